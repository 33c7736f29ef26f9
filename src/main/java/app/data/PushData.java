package app.data;

/**
 * 最近一条推送的内容，由推送服务写入，主界面 onResume 时读取并清空。
 * pushType：推送类型（NT 公告、Calling/CT 对讲呼叫、extension 分机报警），
 * content：推送内容，extras：附加字段的JSON，deviceType：智能家居设备类型（IPC、GW）。
 */
public class PushData {
    public static String pushType = "";
    public static String content = "";
    public static String extras = "";
    public static String deviceType = "";
}
