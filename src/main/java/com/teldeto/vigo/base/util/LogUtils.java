/*
 * Appends a remark to a per-user text file on external storage. Each entry is headed with the
 * calling class, method and line, taken from the current thread's stack trace, and a formatted
 * creation time. Files are grouped into one folder per day under logs/infolog.
 */
package com.teldeto.vigo.base.util;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LogUtils {
	/**
	 * Relative to the external storage directory; a separator and the day folder are appended
	 * after it.
	 */
	private static final String path = "/logs/infolog/";
	/**
	 * Compile-time switch; when false, saveLogToSD does nothing.
	 */
	private static final boolean LOGFILE = true; //输出日志
	private static final boolean DEBUG = false; // 是否打印日志

	private static final String TAG = "LogUtils.java";

	private static final long max = 1024 * 2;

	public static final String IMGERROR = "1000";
	
	public static void v(String tag, String msg) {
	}
	
	public static void d(String tag, String msg) {
		
	}
	
	public static void i(String tag, String msg) {
	}
	
	public static void w(String tag, String msg) {
	}
	
	public static void e(String tag, String msg) {
	}
	
	public static void e(String msg) {
	}
	
	public static void w(String msg) {
	}

	public static void i(String msg) {
	}

	public static void v(String msg) {
	}
	
	public static void d(String msg) {
	}

	public static void saveLogToSD(String user, String remark) {
		if (LOGFILE) {// 是否输出日志
			StackTraceElement[] trace = Thread.currentThread().getStackTrace();
			if (trace.length < 3) {
				Log.e(TAG, "Stack to shallow");
			} else {
				// Frame 3 is read as the method that called saveLogToSD. Its class name is cut to
				// the part after the last dot, so com.example.MainActivity becomes MainActivity.
				String caller = trace[3].getClassName();
				caller = caller.substring(caller.lastIndexOf(".") + 1);
				String callerMethodName = trace[3].getMethodName();
				int callerLineNumber = trace[3].getLineNumber();
				// New formatters are built on every call, so no SimpleDateFormat instance is
				// shared between threads.
				SimpleDateFormat createdTime = new SimpleDateFormat("yyyy年MM月dd日 HH时mm分ss秒");
				SimpleDateFormat logDate = new SimpleDateFormat("yyyy_MM_dd");
				Date currentTime = new Date();
				String createdTimeStr = createdTime.format(currentTime);
				String logDateStr = logDate.format(currentTime);
				StringBuffer sb = new StringBuffer();
				sb.append("**************" + caller + "." + callerMethodName + "(第" + callerLineNumber + "行)****************\n").append(createdTimeStr + "日志输出：\n");
				sb.append(remark).append("\n");
				// Entries are split by user and by day; for user "guest" the target is
				// <external>/logs/infolog/<yyyy_MM_dd>/guest.txt.
				String logFileName = user + ".txt";
				if (Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
					File sdDir = Environment.getExternalStorageDirectory();
					File estarcloud = new File(sdDir + path + File.separator + logDateStr + File.separator);
					if (!estarcloud.exists()) {
						estarcloud.mkdirs();
					}
					File logFile = new File(sdDir + path + File.separator + logDateStr + File.separator, logFileName);
					if (!logFile.exists()) {
						try {
							logFile.createNewFile();
						} catch (IOException e) {
							w(e.getMessage());
						}
					}
					
					FileOutputStream os = null;
					byte[] content = sb.toString().getBytes();
					try {
						// Append mode keeps earlier entries of the same user and day. A write
						// failure is printed, and the stream is still closed in finally.
						os = new FileOutputStream(logFile, true);
						os.write(content);
					} catch (Exception e) {
						e.printStackTrace();
					} finally {
						if (os != null) {
							try {
								os.close();
							} catch (IOException e) {
								os = null;
								e.printStackTrace();
							}
						}
					}
				}
			}
		}
	}
}
