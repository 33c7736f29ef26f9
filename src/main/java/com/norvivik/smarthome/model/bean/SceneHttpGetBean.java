/*
 * Mutable, Serializable holder for one scene entry made of string, int and boolean fields, each
 * public and each with a plain getter and setter. The accessors add no checks or conversions, so
 * reading or writing a field directly has the same effect as going through them. Nothing sets a
 * value on construction: the ints start at 0, check starts false and every String starts null. All
 * fields are non-transient, so Java serialization writes each one.
 */
package com.norvivik.smarthome.model.bean;

import java.io.Serializable;

public class SceneHttpGetBean implements Serializable {


    public String roomname;
    public String ishomedisplay;
    /**
     * scene_type and sencetype are separate fields, as are scene_name and sencename, and setting
     * one leaves its counterpart unchanged.
     */
    public int scene_type;
    public String gwno;
    public String id;
    public String scene_uuid;
    public String scene_colour;
    public String presetsenceid;
    /**
     * A boolean property, so its getter follows the bean is-prefix as isCheck while the setter
     * stays setCheck.
     */
    public boolean check;
    public int gwtype;
    public String sencename;
    public int sencetype;
    public String scene_name;
    public String scene_picture;


    public String getGwno() {
        return gwno;
    }

    public int getGwtype() {
        return gwtype;
    }

    public String getId() {
        return id;
    }

    public String getIshomedisplay() {
        return ishomedisplay;
    }

    public String getPresetsenceid() {
        return presetsenceid;
    }

    public String getRoomname() {
        return roomname;
    }

    public String getScene_colour() {
        return scene_colour;
    }

    public String getScene_name() {
        return scene_name;
    }

    public String getScene_picture() {
        return scene_picture;
    }

    public int getScene_type() {
        return scene_type;
    }

    public String getScene_uuid() {
        return scene_uuid;
    }

    public String getSencename() {
        return sencename;
    }

    public int getSencetype() {
        return sencetype;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setGwno(String gwno) {
        this.gwno = gwno;
    }

    public void setGwtype(int gwtype) {
        this.gwtype = gwtype;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIshomedisplay(String ishomedisplay) {
        this.ishomedisplay = ishomedisplay;
    }

    public void setPresetsenceid(String presetsenceid) {
        this.presetsenceid = presetsenceid;
    }

    public void setRoomname(String roomname) {
        this.roomname = roomname;
    }

    public void setScene_colour(String scene_colour) {
        this.scene_colour = scene_colour;
    }

    public void setScene_name(String scene_name) {
        this.scene_name = scene_name;
    }

    public void setScene_picture(String scene_picture) {
        this.scene_picture = scene_picture;
    }

    public void setScene_type(int scene_type) {
        this.scene_type = scene_type;
    }

    public void setScene_uuid(String scene_uuid) {
        this.scene_uuid = scene_uuid;
    }

    public void setSencename(String sencename) {
        this.sencename = sencename;
    }

    public void setSencetype(int sencetype) {
        this.sencetype = sencetype;
    }
}
