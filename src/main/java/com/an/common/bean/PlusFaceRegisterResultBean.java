/*
 * Holds one face-registration result with plain accessors. It has a picture string, free-text
 * results and remarks, and four integer states: state, checkState, enrollState and qualifiedState.
 */
package com.an.common.bean;

import java.io.Serializable;

public class PlusFaceRegisterResultBean implements Serializable {

    /**
     * picture is kept as a String, and the class neither decodes nor checks its content.
     */
    public String picture;
    /**
     * The int fields default to 0, so an instance whose setters were never called cannot be told
     * apart from one explicitly set to 0.
     */
    public int state;
    public String results;
    public int checkState;
    public String remarks;
    public int enrollState;
    public int qualifiedState;

    public int getCheckState() {
        return checkState;
    }

    public int getEnrollState() {
        return enrollState;
    }

    public String getPicture() {
        return picture;
    }

    public int getQualifiedState() {
        return qualifiedState;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getResults() {
        return results;
    }

    public int getState() {
        return state;
    }

    public void setCheckState(int checkState) {
        this.checkState = checkState;
    }

    public void setEnrollState(int enrollState) {
        this.enrollState = enrollState;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setQualifiedState(int qualifiedState) {
        this.qualifiedState = qualifiedState;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setResults(String results) {
        this.results = results;
    }

    public void setState(int state) {
        this.state = state;
    }
}
