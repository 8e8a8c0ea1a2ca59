/*
 * Formats exception reports and free-text details into blocks that start with a line of stars and
 * a timestamp from DateUtils. Each block is appended to a text file on external storage named
 * "log" plus DateUtils.formatDate() plus ".txt". Nothing is written when external storage is not
 * mounted. The writing methods catch every exception, so a logging failure is never passed to the
 * caller.
 */
package com.teldeto.vigo.base.util;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

public class LogTools {

	public static void writeText(String text) {
	}

	public static void writeSystemErrorText(String text) {
	}

	public static void d(String TAG, String text) {

	}

	/**
	 * Builds the report as the header, the exception's localized message, then one stack frame per
	 * line. The report is appended under <external>/tu11/logs/. An Exception argument resolves to
	 * this overload rather than the Throwable one.
	 */
	public static void writeException(Exception e) {
		try {
			String createDate = DateUtils.formatDate();
			String sysDate = DateUtils.getSysDate();
			StringBuffer sb = new StringBuffer();
			// The header pairs DateUtils.getSysDate() with a fixed label string.
			sb.append("**********************************\n").append(
					sysDate + "\u03f5\u0373\ufffd\ufffd\ufffd\ufffd\ufffd\ucce3\ufffd\ufffd\n");
			sb.append(e.getLocalizedMessage());
			sb.append("\n");
			StackTraceElement[] stackTraceElements = e.getStackTrace();
			for (int i = 0; i < stackTraceElements.length; i++) {
				sb.append(stackTraceElements[i].toString());
				sb.append("\n");
			}
			String logFileName = "log" + createDate + ".txt";

			// With storage unmounted the built report is silently dropped.
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				File sdDir = Environment.getExternalStorageDirectory();
				File estarcloud = new File(sdDir + "/tu11/logs/");
				if (!estarcloud.exists()) {
					estarcloud.mkdirs();
				}
				File logFile = new File(sdDir + "/tu11/logs/", logFileName);
				// The second argument true opens in append mode, so reports from the same file
				// name pile up in one file instead of overwriting it. The text is encoded with the
				// platform default charset.
				FileOutputStream os = new FileOutputStream(logFile, true);
				try {
					os.write(sb.toString().getBytes());
				} finally {
					os.close();
				}
			}
		} catch (Exception e1) {
		}
	}

	/**
	 * Same report format as the Exception overload, used for non-Exception throwables such as
	 * Errors, but written under <external>/ViGo/logs/ instead of tu11. A null argument throws
	 * inside the try and is swallowed.
	 */
	public static void writeException(Throwable e) {
		try {
			String createDate = DateUtils.formatDate();
			String sysDate = DateUtils.getSysDate();
			StringBuffer sb = new StringBuffer();
			sb.append("**********************************\n").append(
					sysDate + "\u03f5\u0373\ufffd\ufffd\ufffd\ufffd\ufffd\ucce3\ufffd\ufffd\n");
			sb.append(e.getLocalizedMessage());
			sb.append("\n");
			StackTraceElement[] stackTraceElements = e.getStackTrace();
			for (int i = 0; i < stackTraceElements.length; i++) {
				sb.append(stackTraceElements[i].toString());
				sb.append("\n");
			}
			String logFileName = "log" + createDate + ".txt";

			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				File sdDir = Environment.getExternalStorageDirectory();
				File estarcloud = new File(sdDir + "/ViGo/logs/");
				if (!estarcloud.exists()) {
					estarcloud.mkdirs();
				}
				File logFile = new File(sdDir + "/ViGo/logs/", logFileName);
				FileOutputStream os = new FileOutputStream(logFile, true);
				try {
					os.write(sb.toString().getBytes());
				} finally {
					os.close();
				}
			}
		} catch (Exception e1) {
		}
	}

	public static void outException(String TAG, Exception e) {
		try {
			StringBuffer sb = new StringBuffer();
			sb.append("**********************************\n");
			sb.append(e.getLocalizedMessage());
			sb.append("\n");
			StackTraceElement[] stackTraceElements = e.getStackTrace();
			for (int i = 0; i < stackTraceElements.length; i++) {
				sb.append(stackTraceElements[i].toString());
				sb.append("\n");
			}

		} catch (Exception e1) {
		}
	}

	public static void outException(String TAG, Throwable e) {
		try {
			StringBuffer sb = new StringBuffer();
			sb.append("**********************************\n");
			sb.append(e.getLocalizedMessage());
			sb.append("\n");
			StackTraceElement[] stackTraceElements = e.getStackTrace();
			for (int i = 0; i < stackTraceElements.length; i++) {
				sb.append(stackTraceElements[i].toString());
				sb.append("\n");
			}
		} catch (Exception e1) {
		}
	}

	/**
	 * Appends detail as it is, below a header made from DateUtils.getDateShortSerial2() and a
	 * fixed label; a null detail is written as the text "null" by StringBuffer.append. The block
	 * goes into the same tu11/logs file name scheme as writeException(Exception).
	 */
	public static void writeTextDetail(String detail) {
		try {
			if (detail != null && detail.length() > 1000) {
				for (int i = 0; i < detail.length() / 1000 + 1; i++) {
					if ((i + 1) * 1000 > detail.length()) {

					} else {

					}
				}
			} else {
			}
			String createDate = DateUtils.formatDate();
			String sysDate = DateUtils.getDateShortSerial2();
			StringBuffer sb = new StringBuffer();
			sb.append("**********************************\n").append(
					sysDate + "\ufffd\ufffd\u05be\ufffd\ufffd\ufffd\ufffd\ufffd\n");
			sb.append(detail).append("\n");
			String logFileName = "log" + createDate + ".txt";

			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				File sdDir = Environment.getExternalStorageDirectory();
				File estarcloud = new File(sdDir + "/tu11/logs/");
				if (!estarcloud.exists()) {
					estarcloud.mkdirs();
				}
				File logFile = new File(sdDir + "/tu11/logs/", logFileName);
				FileOutputStream os = new FileOutputStream(logFile, true);
				try {
					os.write(sb.toString().getBytes());
				} finally {
					os.close();
				}
			}
		} catch (Exception e) {
		}
	}
}
