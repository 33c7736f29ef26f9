/*
 * Event pairing an int command with a payload; there are no setters, so both stay fixed once the
 * event is constructed.
 */
package com.norvivik.smarthome.model.bean;

/**
 * EventBus 事件（数字命令）：如 10106 进度框超时，obj 携带附加数据。
 */
public class AnyEventTypeSecond {
    private int cmd;
    private Object obj;

    public AnyEventTypeSecond(int cmd, Object obj) {
        this.cmd = cmd;
        this.obj = obj;
    }

    public int getCmd() {
        return cmd;
    }

    public Object getObj() {
        return obj;
    }
}
