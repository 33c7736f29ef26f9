/*
 * Holds one gateway record: its identity and model strings, firmware version, wired and wireless
 * address strings, the home and zone it is filed under, its Wi-Fi settings and a nested
 * coordinator block. Fields are public and the accessors add no checks, so any field may be null,
 * or 0 for ints, when the source leaves it out. The nested CoordinatorBean implements Serializable
 * but the outer class does not, so only the coordinator part can go through Java serialization on
 * its own.
 */
package com.norvivik.smarthome.model.bean;

import java.io.Serializable;

/**通过WAN查询已绑定网关bean**/
public class BindWanBean {

    public String gwno;
    public String gwtype;
    public String gwmodule;
    public String gwfactory;
    public String gwname;
    public String iversion;
    /**
     * The two address strings are kept as plain text, one per interface, and are never parsed or
     * checked.
     */
    public String ipeth0;
    public String ipwlan0;
    public String homeId;
    public String zonename;
    public String ssid;
    /**
     * The encryption kind is stored as an int code; no mapping to names exists in this class, and
     * 0 is also what an unset value reads as.
     */
    public int encrypttype;
    /**
     * The Wi-Fi password sits in a public String field next to ssid and bssid, and getPassword
     * returns it as stored.
     */
    public String password;
    public String bssid;
    /**
     * Stays null unless it is set or filled by a deserializer, so code that reads coordinator
     * fields must handle a missing block.
     */
    public CoordinatorBean coordinator;

    /**
     * Leaves every string and the coordinator null and encrypttype at 0, so a new bean reads as
     * empty.
     */
    public BindWanBean() {
    }

    public String getBssid() {
        return bssid;
    }

    /**
     * Returns the nested object itself, so changes made through it show in this bean.
     */
    public CoordinatorBean getCoordinator() {
        return coordinator;
    }

    public int getEncrypttype() {
        return encrypttype;
    }

    public String getGwfactory() {
        return gwfactory;
    }

    public String getGwmodule() {
        return gwmodule;
    }

    public String getGwname() {
        return gwname;
    }

    public String getGwno() {
        return gwno;
    }

    public String getGwtype() {
        return gwtype;
    }

    public String getHomeId() {
        return homeId;
    }

    public String getIpeth0() {
        return ipeth0;
    }

    public String getIpwlan0() {
        return ipwlan0;
    }

    public String getIversion() {
        return iversion;
    }

    public String getPassword() {
        return password;
    }

    public String getSsid() {
        return ssid;
    }

    public String getZonename() {
        return zonename;
    }

    public void setBssid(String bssid) {
        this.bssid = bssid;
    }

    public void setCoordinator(CoordinatorBean coordinator) {
        this.coordinator = coordinator;
    }

    public void setEncrypttype(int encrypttype) {
        this.encrypttype = encrypttype;
    }

    public void setGwfactory(String gwfactory) {
        this.gwfactory = gwfactory;
    }

    public void setGwmodule(String gwmodule) {
        this.gwmodule = gwmodule;
    }

    public void setGwname(String gwname) {
        this.gwname = gwname;
    }

    public void setGwno(String gwno) {
        this.gwno = gwno;
    }

    public void setGwtype(String gwtype) {
        this.gwtype = gwtype;
    }

    public void setHomeId(String homeId) {
        this.homeId = homeId;
    }

    public void setIpeth0(String ipeth0) {
        this.ipeth0 = ipeth0;
    }

    public void setIpwlan0(String ipwlan0) {
        this.ipwlan0 = ipwlan0;
    }

    public void setIversion(String iversion) {
        this.iversion = iversion;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setZonename(String zonename) {
        this.zonename = zonename;
    }

    /**
     * Groups five descriptive strings for the coordinator (module, type, factory, version, mac)
     * with three int settings; it implements Serializable, so it can be written out without its
     * parent.
     */
    public static class CoordinatorBean implements Serializable {
        public String module;
        public String type;
        public String factory;
        public String version;
        public String mac;
        /**
         * panid16, channel and autoset are plain ints with no range check here, so any int that is
         * set is kept as is.
         */
        public int panid16;
        public int channel;
        public int autoset;

        public CoordinatorBean() {
        }

        public int getAutoset() {
            return autoset;
        }

        public int getChannel() {
            return channel;
        }

        public String getFactory() {
            return factory;
        }

        public String getMac() {
            return mac;
        }

        public String getModule() {
            return module;
        }

        public int getPanid16() {
            return panid16;
        }

        public String getType() {
            return type;
        }

        public String getVersion() {
            return version;
        }

        public void setAutoset(int autoset) {
            this.autoset = autoset;
        }

        public void setChannel(int channel) {
            this.channel = channel;
        }

        public void setFactory(String factory) {
            this.factory = factory;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public void setModule(String module) {
            this.module = module;
        }

        public void setPanid16(int panid16) {
            this.panid16 = panid16;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }
}
