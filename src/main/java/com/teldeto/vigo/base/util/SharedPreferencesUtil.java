package com.teldeto.vigo.base.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Every instance reads and writes the same "new_config" file.
 */
public class SharedPreferencesUtil {
	
	private SharedPreferences sp;
	private SharedPreferences.Editor editor;
	public String PREFS_NAME="yunkelive";
	
	public SharedPreferencesUtil(Context context)  {
		// MODE_MULTI_PROCESS reloads the file when it is opened, so writes made by other processes
		// are seen.
		sp = context.getSharedPreferences("new_config", Context.MODE_MULTI_PROCESS);
		editor = sp.edit();
	}
	
	/**
	 * 将数据插入或更新
	 * @param key 键
	 * @param value 值
     */
	public void addAttribute(String key, String value) {
		try {
			editor.putString(key, value);
			// commit() writes to disk synchronously before returning.
			editor.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void addImageRun(String value) {
		try {
			editor.putString("isImageRun", value);
			editor.commit();
		} catch (Exception e) {
		}
	}
	
	/**
	 * 将数据插入或更新
	 * @param key 键
	 * @param value 值
	 * @throws Exception
	 */
	public void addAttribute(String key, boolean value) throws Exception {
		try {
			editor.putBoolean(key, value);
			editor.commit();
		} catch (Exception e) {
			// The original exception is replaced, so its cause and message are lost.
			throw new Exception();
		}
	}
	

	/**
	 * 根据key获取值
	 * @param key 键
	 * @return 查询到的值
     */
	public String getAttribute(String key) {
		try {
			// A missing key returns "", the same as a stored empty string.
			String curVal = sp.getString(key, "");
			return curVal;
		} catch (Exception e) {
			return "";
		}
	}
	
	/**
	 * 根据key获取值
	 * @param key 键
	 * @param defaultValue 默认值
	 * @return 查询到的值
	 */
	public String getAttribute(String key, String defaultValue) {
		try {
			String curVal = sp.getString(key, defaultValue);
			return curVal;
		} catch (Exception e) {
			return defaultValue;
		}
	}
	
	/**
	 * 根据key获取值
	 * @param key 键
	 * @return 查询到的值
	 */
	public boolean getAttributeBoolean(String key) {
		try {
			boolean curVal = sp.getBoolean(key, false);
			return curVal;
		} catch (Exception e) {
			return false;
		}
	}
	
}
