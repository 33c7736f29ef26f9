/*
 * Keeps one process-wide integer log level in a static field, read and written through static
 * accessors. The four tagged logging methods each read that current level when called.
 */
package app.config3;

public class LogUtil2 {
	
	public static int logLevel;
	
	public static void logInfo(String tag, String msg) {
		int level = LogUtil2.logLevel;
	}

	public static void logWarn(String tag, String msg) {
		int level = LogUtil2.logLevel;
	}

	public static void logError(String tag, String msg) {
		int level = LogUtil2.logLevel;
	}

	public static void logDebug(String tag, String msg) {
		int level = LogUtil2.logLevel;
	}

	public static int getLogLevel() {
		return logLevel;
	}

	public static void setLogLevel(int logLevel) {
		LogUtil2.logLevel = logLevel;
	}

}
