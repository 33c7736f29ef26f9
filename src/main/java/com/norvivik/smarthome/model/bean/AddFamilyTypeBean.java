/*
 * Selectable entry holding a name string; the check flag and its accessors come from CheckBean and
 * start false.
 */
package com.norvivik.smarthome.model.bean;

import java.io.Serializable;
import java.util.List;

public class AddFamilyTypeBean extends CheckBean implements Serializable {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
