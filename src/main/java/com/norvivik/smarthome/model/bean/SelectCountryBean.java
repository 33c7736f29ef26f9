/*
 * Serializable row for a country picker that holds a display name and the letters the list is
 * sorted and indexed by.
 */
package com.norvivik.smarthome.model.bean;

import java.io.Serializable;
import java.util.List;

public class SelectCountryBean implements Serializable, com.norvivik.smarthome.ui.widgets.Indexable {
    /**
     * getIndex returns this field unchanged, so whatever is stored here is the index key, and null
     * until a setter runs.
     */
    private String sortLetters;
    private String countryName;

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    /** 索引栏用的首字母 */
    @Override
    public String getIndex() {
        return sortLetters;
    }
}
