/*
 * Stores and reads rows of the message table through DBHelp, creating a new DBHelp for each call.
 * Inserts stamp the row with the user code from shared preferences as both creator and updater,
 * and fill missing times with the system date. Every read goes through selectMessageSql. It builds
 * a WHERE string from escaped values, maps each cursor row onto a MessageModel by column index,
 * and returns an empty list rather than null when nothing matches or an error occurs.
 */
package com.teldeto.vigo.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.teldeto.vigo.base.util.DateUtils;
import com.teldeto.vigo.base.util.SharedPreferencesUtil;
import com.teldeto.vigo.db.model.MessageModel;

import java.util.ArrayList;
import java.util.List;

public class MessageDateModel {
	/**
	 * The order must match the index reads in selectMessageSql: index 0 is id and index 7 is mark.
	 */
	private String message_cols[] = { "id", "content", "type", "create_time", "create_id", "update_time", "update_id",
			"mark" };
	private Context context;

	public MessageDateModel(Context context) {
		this.context = context;
	}

	/**
	 * 插入
	 */
	public boolean insertDB(MessageModel model) {
		DBHelp db = new DBHelp(context);
		try {
			SharedPreferencesUtil spu = new SharedPreferencesUtil(context);
			ContentValues value = new ContentValues();
			// Putting the model id sets the primary key explicitly; a null id lets SQLite assign
			// the next autoincrement value.
			value.put("id", model.getId());
			value.put("content", model.getContent());
			value.put("type", model.getType());
			if (model.getCreateTime() != null) {
				value.put("create_time", model.getCreateTime());
			} else {
				value.put("create_time", DateUtils.getSysDate());
			}
			if (model.getUpdateTime() != null) {
				value.put("update_time", model.getUpdateTime());
			} else {
				value.put("update_time", DateUtils.getSysDate());
			}
			// Rows are tagged with the user code stored in preferences, which the create_id
			// lookups below filter on.
			value.put("create_id", spu.getAttribute("user_code"));
			value.put("update_id", spu.getAttribute("user_code"));
			value.put("mark", "Y");
			return db.insert(DBHelp.T_MESSAGE, value);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * 按用户编号查询消息
	 * 
	 * @param username
	 * @return
	 */
	public List<MessageModel> getMessageByUserCode(String username) {
		// escapeSql doubles quotes, so a name like o'k becomes 'o''k' inside the literal.
		String where = " create_id = '" + escapeSql(username) + "'";
		String orderBy = "create_time DESC";
		List<MessageModel> lists = selectMessageSql(where, orderBy, null);
		return lists;
	}

	/**
	 * 是否有该用户的消息
	 * 
	 * @param otherUsername
	 * @return
	 */
	public boolean isEmpty(String otherUsername) {
		List<MessageModel> data = getMessageByUserCode(otherUsername);
		// True means at least one message row exists for that creator.
		if (data != null && data.size() > 0) {
			return true;
		}
		return false;
	}

	/**
	 * 过滤查询
	 * 
	 * @param otherUsername
	 * @return
	 */
	public List<MessageModel> findMessage(String otherUsername, String type) {
		String where = " create_id = '" + escapeSql(otherUsername) + "' and type='" + escapeSql(type) + "'";
		String orderBy = "create_time DESC";
		// Newest first with limit 1, so the list holds at most the latest message of that type.
		String limit = "1";
		List<MessageModel> lists = selectMessageSql(where, orderBy, limit);
		return lists;
	}

	/**
	 * 找到多种类型的数据
	 * 
	 * @param otherUsername
	 * @param type
	 * @return
	 */
	public List<MessageModel> findMultipleTypesMessage(String otherUsername, String type) {
		// type is inserted as-is into the IN list, so the caller must pass values that are already
		// quoted, such as '1','2'.
		String where = " create_id = '" + escapeSql(otherUsername) + "' and type in(" + type + ")";
		String orderBy = "create_time DESC";
		String limit = "1";
		List<MessageModel> lists = selectMessageSql(where, orderBy, limit);
		return lists;
	}

	/**
	 * 查询所有数据
	 */
	public List<MessageModel> getAllMessage() {

		String orderBy = null;
		String limit = null;
		String where = null;
		// With all three null there is no WHERE, no ordering and no limit, so every row comes back
		// in no guaranteed order.
		List<MessageModel> lists = selectMessageSql(where, orderBy, limit);
		return lists;
	}

	/**
	 * 查询语句
	 * 
	 * @param where
	 * @param orderBy
	 * @param limit
	 * @return
	 */
	private List<MessageModel> selectMessageSql(String where, String orderBy, String limit) {
		DBHelp db = new DBHelp(context);
		List<MessageModel> lists = new ArrayList<MessageModel>();
		Cursor c = null;
		try {
			db.open();
			c = db.queryByGroupAHaving(DBHelp.T_MESSAGE, message_cols, null, where, null, orderBy, limit);
			// The null and count check skips the loop for an empty result, leaving the list empty.
			if (c != null && c.getCount() > 0) {
				c.moveToFirst();
				while (!c.isAfterLast()) {
					MessageModel model = new MessageModel();
					model.setId(c.getString(0));
					model.setContent(c.getString(1));
					model.setType(c.getString(2));
					model.setCreateTime(c.getString(3));
					model.setCreateId(c.getString(4));
					model.setUpdateTime(c.getString(5));
					model.setUpdateId(c.getString(6));
					model.setMark(c.getString(7));
					lists.add(model);
					c.moveToNext();
				}
			}
		} catch (Exception e) {
			// Errors are printed, and the partly filled list is still returned.
			e.printStackTrace();
		} finally {
			if (c != null) {
				if (!c.isClosed()) {
					c.close();
				}
			}
			db.close();
		}
		return lists;
	}

	/**
	 * 转义单引号，防止SQL注入
	 */
	private static String escapeSql(String value) {
		// Doubling single quotes keeps a value inside its quoted SQL literal; null stays null and
		// turns into the text null once concatenated into the clause.
		return value == null ? null : value.replace("'", "''");
	}
}
