/*
 * Holds the values for a monthly-card lookup: plate, park and ltd codes, a source, a sign, a
 * timestamp and a url. The field and accessor names keep their underscores, as in getCar_no.
 */
package com.an.common.bean;

import java.io.Serializable;

public class PlusCarMonthCardBean implements Serializable {

    public String car_no;
    public String from;
    public String ltd_code;
    public String park_code;
    /**
     * sign and timestamp are only carried here. This class computes nothing, so whoever fills them
     * must keep them consistent.
     */
    public String sign;
    public String timestamp;
    public String url;


    public String getCar_no() {
        return car_no;
    }

    public String getFrom() {
        return from;
    }

    public String getLtd_code() {
        return ltd_code;
    }

    public String getPark_code() {
        return park_code;
    }

    public String getSign() {
        return sign;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getUrl() {
        return url;
    }

    public void setCar_no(String car_no) {
        this.car_no = car_no;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setLtd_code(String ltd_code) {
        this.ltd_code = ltd_code;
    }

    public void setPark_code(String park_code) {
        this.park_code = park_code;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
