/*
 * Stores and reads rows of the message tag table, which holds per-category flags and counts. Reads
 * go through selectMessageSql, which maps cursor columns by index into MessageTagModel objects and
 * always returns a list. insertDB writes every field and stamps both times and both user codes.
 * updateDB writes only the fields that are non-null on the model and matches the row by id.
 * updateChatMessageRecord looks up a row by creator and then calls updateDB to set the chat flag
 * to N.
 */
package com.teldeto.vigo.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.teldeto.vigo.base.util.DateUtils;
import com.teldeto.vigo.base.util.LogTools;
import com.teldeto.vigo.base.util.SharedPreferencesUtil;
import com.teldeto.vigo.db.model.MessageTagModel;

import java.util.ArrayList;
import java.util.List;

public class MessageRecordModel {
	/**
	 * The order must stay in step with the getString indexes in selectMessageSql; for example,
	 * index 4 is home_order_message_count.
	 */
	private String message_cols[] = { "id", "system_information", "order_message", "home_order_message",
			"home_order_message_count", "create_time", "create_id", "update_time", "update_id", "mark",
			"chat_message" };
	private Context context;

	public MessageRecordModel(Context context) {
		this.context = context;
	}

	/**
	 * 按create_id查询
	 * 
	 * @param otherUsername
	 * @return
	 */
	public List<MessageTagModel> getMessageCreateId(String otherUsername) {
		// The value is escaped, so a quote in the name cannot end the literal early.
		String where = " create_id = '" + escapeSql(otherUsername) + "' ";
		String orderBy = null;
		String limit = null;
		List<MessageTagModel> lists = selectMessageSql(where, orderBy, limit);
		return lists;
	}

	/**
	 * 是否有该用户的记录
	 * 
	 * @param otherUsername
	 * @return
	 */
	public boolean isEmpty(String otherUsername) {
		List<MessageTagModel> data = getMessageCreateId(otherUsername);
		// True when at least one tag row exists for this creator.
		if (data != null && data.size() > 0) {
			return true;
		}
		return false;
	}

	private List<MessageTagModel> selectMessageSql(String where, String orderBy, String limit) {
		DBHelp db = new DBHelp(context);
		List<MessageTagModel> lists = new ArrayList<MessageTagModel>();
		Cursor c = null;
		try {
			db.open();
			// There is no grouping or having, and the only caller passes null orderBy and limit,
			// so rows return in no guaranteed order.
			c = db.queryByGroupAHaving(DBHelp.T_MESSAGE_TAG, message_cols, null, where, null, orderBy, limit);
			if (c != null && c.getCount() > 0) {
				c.moveToFirst();
				while (!c.isAfterLast()) {
					MessageTagModel model = new MessageTagModel();
					model.setId(c.getString(0));
					model.setSystemInformation(c.getString(1));
					model.setOrderMessage(c.getString(2));
					model.setHomeOrderMessage(c.getString(3));
					model.setHomeOrderMessageCount(c.getString(4));
					model.setCreateTime(c.getString(5));
					model.setCreateId(c.getString(6));
					model.setUpdateTime(c.getString(7));
					model.setUpdateId(c.getString(8));
					model.setMark(c.getString(9));
					model.setChatMessage(c.getString(10));
					lists.add(model);
					c.moveToNext();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (c != null) {
				// The cursor is closed before the helper, so no cursor outlives its connection.
				if (!c.isClosed()) {
					c.close();
				}
			}
			db.close();
		}
		return lists;
	}

	/**
	 * 插入
	 */
	public boolean insertDB(MessageTagModel model) {
		DBHelp db = new DBHelp(context);
		try {
			SharedPreferencesUtil spu = new SharedPreferencesUtil(context);
			ContentValues value = new ContentValues();
			// A null id leaves the key to autoincrement; a duplicate id makes SQLite's insert
			// return -1, so this method returns false.
			value.put("id", model.getId());
			value.put("system_information", model.getSystemInformation());
			value.put("order_message", model.getOrderMessage());
			value.put("home_order_message", model.getHomeOrderMessage());
			value.put("home_order_message_count", model.getHomeOrderMessageCount());
			// Unlike the message table insert, both times always come from the system date, and
			// any times on the model are ignored.
			value.put("create_time", DateUtils.getSysDate());
			value.put("create_id", spu.getAttribute("user_code"));
			value.put("update_time", DateUtils.getSysDate());
			value.put("update_id", spu.getAttribute("user_code"));
			value.put("mark", "Y");
			value.put("chat_message", model.getChatMessage());
			return db.insert(DBHelp.T_MESSAGE_TAG, value);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * 修改
	 */
	public boolean updateDB(MessageTagModel model) {
		DBHelp db = new DBHelp(context);
		SharedPreferencesUtil spu = new SharedPreferencesUtil(context);
		try {
			ContentValues value = new ContentValues();
			// Null fields are skipped, so the update leaves those columns as they are; only
			// update_time and update_id are always written.
			if (model.getSystemInformation() != null) {
				value.put("system_information", model.getSystemInformation());
			}
			if (model.getOrderMessage() != null) {
				value.put("order_message", model.getOrderMessage());
			}
			if (model.getHomeOrderMessage() != null) {
				value.put("home_order_message", model.getHomeOrderMessage());
			}
			if (model.getHomeOrderMessageCount() != null) {
				value.put("home_order_message_count", model.getHomeOrderMessageCount());
			}
			if (model.getMark() != null) {
				value.put("mark", model.getMark());
			}
			if (model.getChatMessage() != null) {
				value.put("chat_message", model.getChatMessage());
			}
			value.put("update_time", DateUtils.getSysDate());
			value.put("update_id", spu.getAttribute("user_code"));
			// Logs the ContentValues text before the write.
			LogTools.writeText("" + value);
			// Matching on the escaped id changes at most one row; the result is false if no row
			// has that id or if the update throws.
			return db.update(DBHelp.T_MESSAGE_TAG, value, "id= '" + escapeSql(model.getId()) + "'");
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	public void updateChatMessageRecord(String user_code) {
		// A null or empty user code returns at once, so no query runs.
		if (user_code == null || "".equals(user_code)) {
			return;
		}
		List<MessageTagModel> list = getMessageCreateId(user_code);
		if (list != null && list.size() > 0) {
			// Only the first row found is changed, in whatever order the unordered query returned
			// it.
			MessageTagModel model = list.get(0);
			// A null flag is treated like Y; a row already at N, or at any other value, is left
			// alone and no write happens.
			if (model.getChatMessage() == null || "Y".equals(model.getChatMessage())) {
				model.setChatMessage("N");
				updateDB(model);
			}
		}
	}

	/**
	 * 转义单引号，防止SQL注入
	 */
	private static String escapeSql(String value) {
		// Uses the same quote doubling as the message table model; for example, it's becomes
		// it''s.
		return value == null ? null : value.replace("'", "''");
	}
}
