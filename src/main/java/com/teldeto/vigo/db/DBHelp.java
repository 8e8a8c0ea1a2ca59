/*
 * Wraps a SQLite database holding two message tables, which the inner SQLiteOpenHelper subclass
 * creates on first open. The read methods run on the db field set by getDB or open and leave that
 * connection open. insert, update and delete each open a fresh connection, run one statement and
 * close it before returning. Writes report success as a boolean and swallow exceptions instead of
 * rethrowing them.
 */
package com.teldeto.vigo.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelp {
	/**
	 * 数据库名称
	 */
	private static final String DB_NAME = "tu11.db";
	/**
	 * 消息表
	 */
	public static final String T_MESSAGE = "t_message";

	/**
	 * 消息标签表
	 */
	public static final String T_MESSAGE_TAG = "t_message_tag";
	/**
	 * 上下文
	 */
	private Context context = null;
	private DataBaseHelpe dataBaseHelpe = null;
	/**
	 * Shared by every query and write method; each open() call replaces it with a new writable
	 * handle.
	 */
	private SQLiteDatabase db = null;

	public DBHelp(Context context) {
		this.context = context;
	}

	/**
	 * 获取可写数据库
	 */
	public SQLiteDatabase getDB() {
		if (this.dataBaseHelpe == null) {
			this.dataBaseHelpe = new DataBaseHelpe(context);
		}
		// getWritableDatabase runs onCreate the first time the database file is built.
		this.db = this.dataBaseHelpe.getWritableDatabase();
		return this.db;
	}

	public void open() {
		// Always builds a new helper, unlike getDB, so a later close() releases only the most
		// recent one.
		this.dataBaseHelpe = new DataBaseHelpe(context);
		this.db = this.dataBaseHelpe.getWritableDatabase();
	}

	/**
	 * Closes the database before its helper; any exception is printed and ignored, so callers in
	 * finally blocks are not interrupted.
	 */
	public void close() {
		try {
			if (this.dataBaseHelpe != null) {
				if (this.db != null && this.db.isOpen()) {
					this.db.close();
				}
				this.dataBaseHelpe.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 查询
	 * 
	 * @param from
	 * @param selection
	 * @return
	 * @throws SQLException
	 */
	public Cursor query(String from, String[] columns, String selection) throws SQLException {
		// No selection arguments are passed, so selection must be a complete WHERE clause with its
		// literal values already escaped.
		Cursor c = db.query(from, columns, selection, null, null, null, null, null);
		// An empty cursor is left unpositioned; callers must check getCount before reading a row.
		if (c.getCount() != 0) {
			c.moveToFirst();
		}
		return c;
	}

	/**
	 * 排序
	 * 
	 * @param from
	 * @param columns
	 * @param selection
	 * @param orderBy
	 * @return
	 * @throws SQLException
	 */
	public Cursor query(String from, String[] columns, String selection, String orderBy) throws SQLException {
		Cursor c = db.query(from, columns, selection, null, null, null, orderBy, null);
		if (c.getCount() != 0) {
			c.moveToFirst();
		}
		return c;
	}

	/**
	 * 排序
	 * 
	 * @param from
	 * @param columns
	 * @param selection
	 * @param limit
	 *            limit 个数 分页参数
	 * @param orderBy
	 * @return
	 * @throws SQLException
	 */

	public Cursor queryByGroupAHaving(String from, String[] columns, String groupBy, String selection, String having,
			String orderBy, String limit) throws SQLException {
		// groupBy, having and limit go straight to SQLite, and a null for any of them omits that
		// clause; for example, limit "1" yields at most one row.
		Cursor c = db.query(from, columns, selection, null, groupBy, having, orderBy, limit);
		if (c.getCount() != 0) {
			c.moveToFirst();
		}
		return c;
	}

	/**
	 * 更新
	 * 
	 * @param from
	 * @param values
	 * @param selection
	 * @return
	 * @throws SQLException
	 */
	synchronized public boolean update(String from, ContentValues values, String selection) throws SQLException {
		boolean ifOk = false;
		try {
			this.open();
			// A count of 0, such as when the selection matches nothing, yields false, just as an
			// exception does.
			ifOk = db.update(from, values, selection, null) > 0;
		} catch (Exception ex) {
			return false;
		} finally {
			this.close();
		}
		return ifOk;
	}

	/**
	 * 插入
	 * 
	 * @param from
	 * @param values
	 * @return
	 * @throws SQLException
	 */
	synchronized public boolean insert(String from, ContentValues values) throws SQLException {
		boolean ifOk = false;
		try {
			this.open();
			// SQLiteDatabase.insert returns the new row id, or -1 on failure, so any positive id
			// means success.
			ifOk = db.insert(from, null, values) > 0;
		} catch (Exception ex) {
			return false;
		} finally {
			this.close();
		}
		return ifOk;
	}

	/**
	 * 执行SQL语句
	 * 
	 * @return
	 * @throws SQLException
	 */
	synchronized public boolean execSQL(String tableName, String sql) throws SQLException {

		try {
			// Runs on whatever connection the db field currently holds and does no open or close
			// of its own.
			db.execSQL(sql);
			return true;
		} catch (Exception e) {
			return false;
		}

	}

	/**
	 * 删除
	 * 
	 * @param from
	 * @param selection
	 * @return
	 */
	synchronized public boolean delete(String from, String selection) {
		// Opened before the try, so a failure here escapes to the caller; once past it, the
		// finally block always closes.
		this.open();
		try {
			int count = 0;
			try {
				count = db.delete(from, selection, null);
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
			if (count >= 1) {
				return true;
			} else {
				return false;
			}

		} finally {
			try {
				this.close();
			} catch (Exception e) {
			}
		}
	}

	private class DataBaseHelpe extends SQLiteOpenHelper {

		DataBaseHelpe(Context context) {
			// Version 1 with a null cursor factory; onUpgrade is empty, so raising this number
			// would leave existing tables as they are.
			super(context, DB_NAME, null, 1);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			// Both tables key their rows on an autoincrement integer id and keep times and user
			// ids as text columns.
			try {
				//我的消息
				db.execSQL("create table " + T_MESSAGE + "(id  integer PRIMARY KEY autoincrement ,"
						+ "content  text," + "type  text," + "create_time  varchar," + "create_id varchar,"
						+ "update_time   varchar," + "update_id varchar," + "mark  varchar " + ")");
				//消息标签
				db.execSQL("create table " + T_MESSAGE_TAG + "(id  integer PRIMARY KEY autoincrement ,"
						+ "system_information  text," + "order_message  text," + "home_order_message  text,"
						+ "home_order_message_count  text," + "create_time  varchar," + "create_id varchar,"
						+ "update_time   varchar," + "update_id varchar," + "mark  varchar,"
						+ "chat_message  text " + ")");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		}
	}
}
