/*
 * Reads and sets the intercom library's log level by passing both calls to LogUtil2, so this class
 * keeps no level of its own.
 */
package core.app.lib.util;

import app.config3.LogUtil2;

/**
 * 对讲库的日志级别设置：调试模式把级别设为 6，KeepAliveService 由此把日志另写到文件。
 */
public class LogUtil {

    public static void setLogLevel(int logLevel) {
        LogUtil2.setLogLevel(logLevel);
    }

    public static int getLogLevel() {
        return LogUtil2.getLogLevel();
    }
}
