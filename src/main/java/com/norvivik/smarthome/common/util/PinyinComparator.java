/*
 * Orders SelectCountryBean items by their sort letters, putting "@" before all others and "#"
 * after all others.
 */
package com.norvivik.smarthome.common.util;

import com.norvivik.smarthome.model.bean.SelectCountryBean;

import java.util.Comparator;

/**
 * <p>Description:自定义比较方法</p>
 */
public class PinyinComparator implements Comparator<SelectCountryBean> {

    @Override
    public int compare(SelectCountryBean o1, SelectCountryBean o2) {
        if (o1.getSortLetters().equals(o2.getSortLetters())) {
            return 0;
        } else if (o1.getSortLetters().equals("@") || o2.getSortLetters().equals("#")) {
            return -1;
        } else if (o1.getSortLetters().equals("#") || o2.getSortLetters().equals("@")) {
            return 1;
        } else {
            return o1.getSortLetters().compareTo(o2.getSortLetters());
        }
    }
}
