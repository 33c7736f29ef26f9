/*
 * Second-level node of an expandable list: it gives the adapter library its Employee list as
 * children and its expanded flag, which setExpanded changes. toString prints the flag, the name
 * and the whole employee list, calling each Employee's toString.
 */
package com.norvivik.smarthome.model.bean;

import com.zaihuishou.expandablerecycleradapter.model.ExpandableListItem;

import java.util.List;

public class Department implements ExpandableListItem {

    public String name;

    public boolean mExpand = false;

    public List<Employee> mEmployees;

    @Override
    public List<?> getChildItemList() {
        return mEmployees;
    }

    @Override
    public boolean isExpanded() {
        return mExpand;
    }

    public void setExpanded(boolean expanded) {
        mExpand = expanded;
    }

    @Override
    public String toString() {
        return "Department{" +
                "mExpand=" + mExpand +
                ", name='" + name + '\'' +
                ", mEmployees=" + mEmployees +
                '}';
    }

}
