/*
 * Holds keyNum with Brightness, Hue and Saturation values as plain ints, read and written through
 * the accessors or the public fields.
 */
package com.norvivik.smarthome.model.bean;

public class DimmerPanelBean {

    public int keyNum;
    /**
     * Defaults to 0 until set, as do Hue and Saturation; no range is enforced on any of them.
     */
    public int Brightness;
    public int Hue;
    public int Saturation;


    public int getKeyNum() {
        return keyNum;
    }

    public int getBrightness() {
        return Brightness;
    }

    public int getHue() {
        return Hue;
    }

    public int getSaturation() {
        return Saturation;
    }

    public void setKeyNum(int keyNum) {
        this.keyNum = keyNum;
    }

    public void setBrightness(int brightness) {
        this.Brightness = brightness;
    }

    public void setHue(int hue) {
        this.Hue = hue;
    }

    public void setSaturation(int saturation) {
        this.Saturation = saturation;
    }


}
