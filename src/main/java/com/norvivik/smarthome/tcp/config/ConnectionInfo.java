/*
 * Describes one gateway connection: its IP, port, gateway id, prefix and the heartbeat bean used
 * on it. Two infos are equal when this one's gatewayId is set and matches the other's; otherwise
 * they are compared by port and then IP.
 */
package com.norvivik.smarthome.tcp.config;

import java.io.Serializable;

public final class ConnectionInfo implements Serializable, Cloneable {
  public String mIp;
  public String gatewayId;
  public int mPort;

  public PulseSendBean getPulseSendBean() {
    return pulseSendBean;
  }

  public String getPrefix() {
    return prefix;
  }

  public void setPrefix(String prefix) {
    this.prefix = prefix;
  }


  public void setPulseSendBean(PulseSendBean pulseSendBean) {
    this.pulseSendBean = pulseSendBean;
  }

  public PulseSendBean pulseSendBean;
  public String prefix;

  public ConnectionInfo(String ip, int port) {
    mIp = ip;
    mPort = port;
  }
  public void setGatewayId(String gatewayId) {
    this.gatewayId=gatewayId;
  }
  public String getGatewayId() {
    return gatewayId;
  }
  public String getIp() {
    return mIp;
  }

  public int getPort() {
    return mPort;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if(!(obj instanceof ConnectionInfo)){
      return false;
    }
    ConnectionInfo connectionInfo = (ConnectionInfo) obj;
    // A matching non-null id decides at once; if the ids differ, the infos can still be equal. For
    // example, ids "g1" and "g2" with the same IP and port compare equal here.
    if(gatewayId!=null && gatewayId.equals(connectionInfo.gatewayId)){
      return true;
    }
    if(mPort !=  connectionInfo.mPort){
      return false;
    }
    if(!mIp.equals(connectionInfo.mIp)){
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // A shared non-null gatewayId makes infos with different IP and port equal,
    // so no field can feed the hash without breaking the equals contract.
    // A null mIp throws in equals.
    return 0;
  }

  /**
   * Only IP and port are printed; gatewayId, prefix and pulseSendBean are left out.
   */
  @Override public String toString() {
    return "ConnectionInfo{" +
        "mIp='" + mIp + '\'' +
        ", mPort=" + mPort +
        '}';
  }
}
