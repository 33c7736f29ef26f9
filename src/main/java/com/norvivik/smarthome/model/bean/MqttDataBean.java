/*
 * Holds a primary address, a list of backup addresses, and a code with msg, where each address is
 * a host, port and secretkey. Only the nested address class implements Serializable, so one
 * address can pass through Java serialization on its own.
 */
package com.norvivik.smarthome.model.bean;

import java.io.Serializable;
import java.util.List;

public class MqttDataBean {

    /**
     * Field and type share the name address; Java separates them by position, and the accessors
     * spell the type MqttDataBean.address.
     */
    public address address;

    public List<address> backupaddress;
    public int code;
    public String msg;

    public MqttDataBean.address getAddress() {
        return address;
    }

    public void setAddress(address address) {
        this.address = address;
    }

    public List<MqttDataBean.address> getBackupaddress() {
        return backupaddress;
    }

    public void setBackupaddress(List<MqttDataBean.address> backupaddress) {
        this.backupaddress = backupaddress;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class address implements Serializable {
        public String host;
        /**
         * port is a String, so a caller needing a number must parse it.
         */
        public String port;
        public String secretkey;

        public String getHost() {
            return host;
        }

        public void setHost(String host) {
            this.host = host;
        }

        public String getPort() {
            return port;
        }

        public void setPort(String port) {
            this.port = port;
        }

        public String getSecretkey() {
            return secretkey;
        }

        public void setSecretkey(String secretkey) {
            this.secretkey = secretkey;
        }
    }
}
