/*
 * Top-level node of an expandable list: it gives the adapter library its Department list as
 * children and reports whether it is expanded, a flag that setExpanded changes. toString shows
 * only the name.
 */
package com.norvivik.smarthome.model.bean;

import com.zaihuishou.expandablerecycleradapter.model.ExpandableListItem;

import java.util.List;

public class Company implements ExpandableListItem {

    public String name;

    public boolean mExpanded = false;

    public List<Department> mDepartments;

    @Override
    public List<?> getChildItemList() {
        return mDepartments;
    }

    @Override
    public boolean isExpanded() {
        return mExpanded;
    }

    public void setExpanded(boolean expanded) {
        mExpanded = expanded;
    }

    @Override
    public String toString() {
        return "Company{" +
                "name='" + name + '\'' +
                '}';
    }
}
