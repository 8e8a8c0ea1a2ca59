/*
 * Provides static helpers that build and create a fixed folder tree under external storage and
 * return folder paths ending in a slash. It also provides helpers to write a string to a file,
 * read a file back as one string, and parse a JSON file into an object with Gson. Other helpers
 * list jpg/png files, copy and recursively delete files, and rename a file's extension. readFile
 * is shared by getFile and readData and closes the stream it is given. readData, getFileList,
 * copyDataBase and deleteDir are instance methods, so they need a FileUtils object.
 */
package com.teldeto.vigo.base.util;

import android.os.Environment;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FileUtils {

	/**
	 * Root folder name created directly under the external storage directory by the folder getters
	 * below.
	 */
	public static final String SYS_TU11 = "tu11";
	public static final String CACHE = "cache";
	public static final String CACHE_IMAGE = "cacheimage";
	public static final String COMMODITY_IMAGE = "commodityimage";
	public static final String DYNAMIC_IMAGE = "dynamic";
	public static final String MICRO_IMAGE = "microimage";

	/**
	 * Same folder name as SYS_TU11, but getSysCameraRoad creates it under the public DCIM
	 * directory.
	 */
	public static final String SYS_TEMMD = "tu11";

	/**
	 * File.mkdir creates only the last path element, so each level is checked and created in turn
	 * from the root down. For example, it creates <external>/tu11, then <external>/tu11/cache,
	 * then <external>/tu11/cache/cacheimage, and returns that path with a trailing slash.
	 */
	public static String getCacheImage() {
		String cacheImage = null;
		cacheImage = Environment.getExternalStorageDirectory().toString();
		File estarFile = new File(cacheImage + "/" + SYS_TU11);
		if (!estarFile.exists()) {
			estarFile.mkdir();
		}
		File cacheFile = new File(cacheImage + "/" + SYS_TU11 + "/" + CACHE);
		if (!cacheFile.exists()) {
			cacheFile.mkdir();
		}
		File cacheImageFile = new File(cacheImage + "/" + SYS_TU11 + "/"
				+ CACHE + "/" + CACHE_IMAGE);
		if (!cacheImageFile.exists()) {
			cacheImageFile.mkdir();
		}
		return cacheImage + "/" + SYS_TU11 + "/" + CACHE + "/" + CACHE_IMAGE
				+ "/";
	}

	/**
	 * Same level-by-level creation as getCacheImage, ending in the commodityimage folder under
	 * tu11/cache.
	 */
	public static String getCommoditImage() {
		String commoditImage = null;
		commoditImage = Environment.getExternalStorageDirectory().toString();
		File estarFile = new File(commoditImage + "/" + SYS_TU11);
		if (!estarFile.exists()) {
			estarFile.mkdir();
		}
		File cacheFile = new File(commoditImage + "/" + SYS_TU11 + "/" + CACHE);
		if (!cacheFile.exists()) {
			cacheFile.mkdir();
		}
		File commodityFile = new File(commoditImage + "/" + SYS_TU11 + "/"
				+ CACHE + "/" + COMMODITY_IMAGE);
		if (!commodityFile.exists()) {
			commodityFile.mkdir();
		}
		return commoditImage + "/" + SYS_TU11 + "/" + CACHE + "/"
				+ COMMODITY_IMAGE + "/";
	}

	/**
	 * Same level-by-level creation, ending in the dynamic folder under tu11/cache.
	 */
	public static String getDynamicImage() {
		String cacheImage = null;
		cacheImage = Environment.getExternalStorageDirectory().toString();
		File estarFile = new File(cacheImage + "/" + SYS_TU11);
		if (!estarFile.exists()) {
			estarFile.mkdir();
		}
		File cacheFile = new File(cacheImage + "/" + SYS_TU11 + "/" + CACHE);
		if (!cacheFile.exists()) {
			cacheFile.mkdir();
		}
		File cacheImageFile = new File(cacheImage + "/" + SYS_TU11 + "/"
				+ CACHE + "/" + DYNAMIC_IMAGE);
		if (!cacheImageFile.exists()) {
			cacheImageFile.mkdir();
		}
		return cacheImage + "/" + SYS_TU11 + "/" + CACHE + "/" + DYNAMIC_IMAGE
				+ "/";
	}

	/**
	 * Same level-by-level creation, ending in the microimage folder under tu11/cache.
	 */
	public static String getMicreImage() {
		String cacheImage = null;
		cacheImage = Environment.getExternalStorageDirectory().toString();
		File estarFile = new File(cacheImage + "/" + SYS_TU11);
		if (!estarFile.exists()) {
			estarFile.mkdir();
		}
		File cacheFile = new File(cacheImage + "/" + SYS_TU11 + "/" + CACHE);
		if (!cacheFile.exists()) {
			cacheFile.mkdir();
		}
		File cacheImageFile = new File(cacheImage + "/" + SYS_TU11 + "/"
				+ CACHE + "/" + MICRO_IMAGE);
		if (!cacheImageFile.exists()) {
			cacheImageFile.mkdir();
		}
		return cacheImage + "/" + SYS_TU11 + "/" + CACHE + "/" + MICRO_IMAGE
				+ "/";
	}

	/**
	 * Only one level is created here, because the DCIM directory itself is taken as given; the
	 * result has the form <DCIM>/tu11/.
	 */
	public static String getSysCameraRoad() {
		String tempMDPath = null;
		tempMDPath = Environment
				.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
				.getAbsolutePath();
		File estarFile = new File(tempMDPath + "/" + SYS_TEMMD);
		if (!estarFile.exists()) {
			estarFile.mkdir();
		}
		return tempMDPath + "/" + SYS_TEMMD + "/";
	}

	/**
	 * Replaces any existing content with str encoded in the platform default charset. Any
	 * exception, including one raised by a null str, is printed and turns into false.
	 */
	public static boolean saveFile(String str, String filePath) {
		try {
			File myFile = new File(filePath);
			FileOutputStream out;
			out = new FileOutputStream(myFile);
			try {
				out.write(str.getBytes());
			} finally {
				out.close();
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * A null or empty path returns null without touching the file system. A missing file throws
	 * FileNotFoundException, which is an IOException and so also gives null.
	 */
	public static String getFile(String filePath) {
		if (filePath == null || "".equals(filePath)) {
			return null;
		}
		FileInputStream is = null;
		String content = "";
		try {
			is = new FileInputStream(new File(filePath));
			content = readFile(is);
		} catch (IOException e) {
			return null;
		} finally {
			if (is != null)
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
		}
		return content;
	}

	/**
	 * Lines are joined with their line breaks removed, so a file holding "a", newline, "b" reads
	 * as "ab". A read or decoding error falls through to the final null. The finally block closes
	 * both the reader and the given stream.
	 */
	private static String readFile(FileInputStream is) {
		String res = "";
		BufferedReader br = null;
		try {
			br = new BufferedReader(new InputStreamReader(is, "UTF-8"));
			String line = "";
			while ((line = br.readLine()) != null) {
				res += line;
			}
			return res;
		} catch (UnsupportedEncodingException e) {
		} catch (IOException e) {
		} finally {
			try {
				if (br != null)
					br.close();
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * 返回Bean对象
	 **/
	public Object readData(String filePath, Class clazz) {
		// Returns null in three cases: external storage is not mounted, the file does not exist,
		// or opening it fails. In the last case the file is also deleted. Otherwise the whole file
		// text, joined by readFile, is handed to Gson as JSON for the given class.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			File NoteClasssName = new File(filePath);
			if (NoteClasssName.exists()) {
				FileInputStream is = null;
				try {
					is = new FileInputStream(filePath);
					Gson gson = new Gson();
					return gson.fromJson(readFile(is), clazz);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
					try {
						if (is != null)
							is.close();
						NoteClasssName.delete();
					} catch (IOException e2) {
						e2.printStackTrace();
					}
				} finally {
					if (is != null)
						try {
							is.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
				}
				return null;
			}
			return null;
		}
		return null;
	}

	/**
	 * Collects the paths of the directory's direct children whose extension is jpg or png. A path
	 * that does not exist yields an empty list.
	 */
	public List<String> getFileList(String path) {
		List<String> vFileList = new ArrayList<String>();
		File v = new File(path);
		if (v.exists()) {
			File[] files = v.listFiles();
			for (int i = 0; i < files.length; i++) {
				if (getEstarImageFile(files[i].getPath())) {
					vFileList.add(files[i].getPath());
				}
			}
		}
		// String.compareTo orders by UTF-16 code units, so the sort is case-sensitive; for example
		// "B.png" comes before "a.png".
		Collections.sort(vFileList, new Comparator<String>() {
			/*
			 * int compare(Object o1, Object o2) 返回一个基本类型的整型，
			 * 返回负数表示：o1 小于o2，
			 * 返回0 表示：o1和o2相等，
			 * 返回正数表示：o1大于o2。
			 */
			@Override
			public int compare(String o1, String o2) {
				// 指定排序器按照升序排列
				return o1.compareTo(o2);
			}
		});
		return vFileList;
	}

	/**
	 * Takes the text after the last dot and lowercases it, so "photo.JPG" gives "jpg" and matches.
	 * A path with no dot uses the whole path as its extension and matches only if that whole path
	 * is jpg or png.
	 */
	private boolean getEstarImageFile(String fileAbsolutePath) {
		boolean ret = false;
		String filestr = fileAbsolutePath.substring(
				fileAbsolutePath.lastIndexOf(".") + 1,
				fileAbsolutePath.length());
		filestr = filestr.toLowerCase();
		if (filestr.equals("jpg") || filestr.equals("JPG")
				|| filestr.equals("png") || filestr.equals("PNG")) {
			ret = true;
		}
		return ret;
	}

	/**
	 * Streams the source into outPutName in 1024-byte chunks, replacing any existing target. Both
	 * streams are closed even when a read or write throws, and the IOException then reaches the
	 * caller.
	 */
	public void copyDataBase(String sourcePath, String outPutName)
			throws IOException {
		InputStream myInput = new FileInputStream(new File(sourcePath));
		try {
			OutputStream myOutput = new FileOutputStream(outPutName);
			try {
				byte[] buffer = new byte[1024];
				int length;
				while ((length = myInput.read(buffer)) > 0) {
					myOutput.write(buffer, 0, length);
				}
				myOutput.flush();
			} finally {
				myOutput.close();
			}
		} finally {
			myInput.close();
		}
	}

	/**
	 * Recurses into children first so that each directory is already empty when its own delete
	 * runs. A plain file skips the loop and is deleted directly.
	 */
	public void deleteDir(File dir) {
		if (dir.isDirectory()) {
			String[] children = dir.list();
			for (int i = 0; i < children.length; i++) {
				deleteDir(new File(dir, children[i]));
			}
		}
		dir.delete();
	}
	
	//强制替换文件后缀  
	public static String replaceFileSuffix(String filePath, String suffix) {  
	    // The old extension is cut only when the last dot comes after the last separator. So
	    // /x/p.jpg with suffix "png" becomes /x/p.png, while /a.b/c becomes /a.b/c.png. The new
	    // absolute path is returned whatever renameTo reports.
	    File srcFile = new File(filePath);  
	    String dstFilePath = srcFile.getAbsolutePath();  
	    if (dstFilePath.lastIndexOf(".") > dstFilePath.lastIndexOf(File.separatorChar)) {  
	        dstFilePath = dstFilePath.substring(0,  dstFilePath.lastIndexOf("."));  
	    }  
	    srcFile.renameTo(new File(dstFilePath + "." + suffix));  
	    dstFilePath = dstFilePath + "." + suffix;  
	    return new File(dstFilePath).getAbsolutePath();  
	}
}
