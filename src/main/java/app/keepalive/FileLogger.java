package app.keepalive;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;

/** Logs strings to file
 */
public class FileLogger {
	public static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("[HH:mm:ss] ");
	public String filePath;
	public Writer writer;

	public FileLogger(String name) throws IOException {
		super();

		open(name);
	}

	/**
	 * @return the filename timestamp for the current date/time
	 */
	public static String fileTimestamp() {
		return new SimpleDateFormat("yyyyMMdd-HHmmss").format(new Date());
	}

	/**
	 * Initialise the FileLogger object by opening the file.
	 */
	public void open(String name) throws IOException {
		String filename = name + "-" + fileTimestamp() + ".txt";

		File file = new File(filename);
		filePath = file.getAbsolutePath();
		writer = new BufferedWriter(new FileWriter(filePath), 2048);

		writeLine("Opened log.");
	}

	/**
	 * Write a line to the file
	 */
	public void writeLine(String line) throws IOException {
		writer.write(TIME_FORMAT.format(new Date()));

		writer.write(line);
		writer.write('\n');

		writer.flush();
	}

	/**
	 * @return the full path to the log file
	 */
	public String getFilePath() {
		return filePath;
	}
}
