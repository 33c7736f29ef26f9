/*
 * List cell for one air-box condition whose label is computed when it is bound. onBindViewHolder
 * turns value into a double through toString and passes it, with property_type, to getSubtitle and
 * isLeft. It then shows name and subtitle and picks the background from check. The two helpers use
 * the same per-type thresholds, so an in-range subtitle always comes with isSelectLeft true.
 */
package com.norvivik.smarthome.listbean;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.Cell;
import com.norvivik.smarthome.common.base.RVBaseViewHolder;

import java.io.Serializable;

/**
 * @Description 空气盒子配置Bean
 */
public class AirBoxConfigBean<T> extends Cell implements Cloneable, Serializable {
    public String name;
    /**
     * Generic, but onBindViewHolder needs it non-null, with a toString that Double.parseDouble can
     * parse.
     */
    public T value;
    public String unit;
    public String subtitle;
    public int property_type;
    /**
     * Chooses the comparison sign in getSubtitle: 0 gives ">", 1 gives "=", and any other value
     * gives "<".
     */
    public int method;
    public boolean isEvent = false;
    public boolean isSelectLeft = true;
    /**
     * Sets the selected state of the name view and chooses which of the two backgrounds is used.
     */
    public boolean check = false;
    public int index;

    public AirBoxConfigBean(int property_type, T value, int index) {
        this.index = index;
        this.property_type = property_type;
        this.value = value;
    }

    @Override
    public int getItemType() {
        return 0;
    }


    public int getMethod() {
        return method;
    }

    public void setMethod(int method) {
        this.method = method;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getProperty_type() {
        return property_type;
    }

    public void setProperty_type(int property_type) {
        this.property_type = property_type;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    @NonNull
    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone makes a shallow copy, so the copy shares the same value reference.
        return (AirBoxConfigBean) super.clone();
    }

    @Override
    public void onBindViewHolder(RVBaseViewHolder holder, int position) {
        // Both fields are recomputed on every bind, which overwrites any value set through
        // setSubtitle.
        subtitle = getSubtitle(property_type, Double.parseDouble(value.toString()));
        isSelectLeft = isLeft(property_type, Double.parseDouble(value.toString()));
        RelativeLayout p = holder.getView(R.id.itemP);

        holder.setText(R.id.name, name);
        holder.setText(R.id.subtitle, subtitle);
        holder.getTextView(R.id.name).setSelected(check);
        //未选中
        if (!check) {
            p.setBackgroundResource(R.drawable.shape_rectangle_4circle_5_white_bg_50);
        } else {//选中
            p.setBackgroundResource(R.drawable.shape_rectangle_4circle_5_white_bg);
        }
    }

    @Override
    public RVBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RVBaseViewHolder(R.layout.item_air_box_config_layout, parent);
    }

    private String getSubtitle(int property_type, double value) {
        String str = "";
        String cao = ">";
        // Only property types 6 and 7 use this sign.
        if (method == 0) {
            cao = ">";
        } else if (method == 1) {
            cao = "=";
        } else {
            cao = "<";
        }
        // Example: type 9 with value 42 gives "优良", and with value 60 gives "污染". Types not listed
        // keep the empty string.
        switch (property_type) {
            case 8:
                if (value <= 115) {
                    str = "优良";
                } else {
                    str = "污染";
                }
                break;
            case 9:
                if (value <= 50) {
                    str = "优良";
                } else {
                    str = "污染";
                }
                break;
            case 10:
                if (value <= 100) {
                    str = "优良";
                } else {
                    str = "污染";
                }
                break;
            case 13:
                if (value <= 0.1) {
                    str = "合格";
                } else {
                    str = "超标";
                }
                break;
            case 12:
                if (value <= 0.6) {
                    str = "合格";
                } else {
                    str = "超标";
                }
                break;
            case 11:
                if (value <= 0.35) {
                    str = "正常";
                } else {
                    str = "浓度高";
                }
                break;
            case 6:
                // Example: method 1 with value 25.7 gives "=25℃", because the int cast drops the
                // fraction.
                str = cao + (int) value + "℃";
                break;
            case 7:
                str = cao + (int) value + "%";
                break;
            case 3:
                str = "低电量报警";
                break;
        }
        return str;
    }

    private boolean isLeft(int property_type, double value) {
        boolean left = true;
        // The thresholds match getSubtitle case by case, and values at or below them return true.
        // Types 6, 7 and 3, like every other unlisted type, reach default and return false.
        switch (property_type) {
            case 8:
                if (value <= 115) {
                    left = true;
                } else {
                    left = false;
                }
                break;
            case 9:
                if (value <= 50) {
                    left = true;
                } else {
                    left = false;
                }
                break;
            case 10:
                if (value <= 100) {
                    left = true;
                } else {
                    left = false;
                }
                break;
            case 13:
                if (value <= 0.1) {
                    left = true;
                } else {
                    left = false;
                }
                break;
            case 12:
                if (value <= 0.6) {
                    left = true;
                } else {
                    left = false;
                }
                break;
            case 11:
                if (value <= 0.35) {
                    left = true;
                } else {
                    left = false;
                }
                break;
            default:
                left = false;
                break;
        }
        return left;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

}
