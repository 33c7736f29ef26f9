/*
 * Wraps a code, an int msg_id and a list of LocalListBean entries, each pairing an index with a
 * select flag, as Serializable public fields with pass-through accessors.
 */
package com.norvivik.smarthome.model.bean;

import java.io.Serializable;
import java.util.List;

public class LocalListGetBean implements Serializable {

    public int code;
    public int msg_id;
    public List<LocalListBean> subdev_indexs;

    public int getCode() {
        return code;
    }

    public int getMsg_id() {
        return msg_id;
    }

    /**
     * Returns the stored list itself, which is null until set.
     */
    public List<LocalListBean> getSubdev_indexs() {
        return subdev_indexs;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg_id(int msg_id) {
        this.msg_id = msg_id;
    }

    public void setSubdev_indexs(List<LocalListBean> subdev_indexs) {
        this.subdev_indexs = subdev_indexs;
    }

    /**
     * Implementing Cloneable lets Object.clone copy an entry field by field instead of throwing
     * CloneNotSupportedException. With only an int and a boolean, the copy shares no state with
     * the original.
     */
    public static class LocalListBean implements Serializable,Cloneable {

        public int index;
        public boolean select;

        public int getIndex() {
            return index;
        }

        public boolean isSelect() {
            return select;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
