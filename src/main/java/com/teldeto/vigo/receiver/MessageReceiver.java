package com.teldeto.vigo.receiver;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;
import com.teldeto.vigo.base.util.SharedPreferencesUtil;
import com.teldeto.vigo.db.MessageDateModel;
import com.teldeto.vigo.db.MessageRecordModel;
import com.teldeto.vigo.db.model.MessageModel;
import com.teldeto.vigo.db.model.MessageTagModel;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *腾讯推送接受处理消息通知
 */
public class MessageReceiver extends XGPushBaseReceiver {
	public static final String LogTag = "TPushReceiver";
    SharedPreferencesUtil sp;

    private void show(Context context, String text) {
    }

    @Override
	public void onTextMessage(Context context, XGPushTextMessage message) {
    }

    /**
     * 如果还需要在通知栏显示通知时调用该函数接口
     */
    @Override
    public void onNotifactionShowedResult(Context context, XGPushShowedResult notification) {
        if (context == null || notification == null) {
            return;
        }

        try {
            MessageModel tMessageModel = initMessageModel(context, notification);
            if (tMessageModel != null) {
                initMessageRecordMode(context, tMessageModel.getType());
            }
            //发广播通知消息页面
            Intent intents = new Intent("com.teldeto.vigo.ui.common.fragment.UserMessageFragment");
            context.sendBroadcast(intents, "com.teldeto.vigo.permissions.my_broadcast");
        } catch (Exception e) {

        }
    }

    /* 往数据表插入消息提示 */
    private boolean initMessageRecordMode(Context context, String type) {
        sp = new SharedPreferencesUtil(context);
        String userId = sp.getAttribute("user_code");
        if (userId == null || "".equals(userId)) {
            return false;
        }

        MessageTagModel messageTagModel = new MessageTagModel();
        if("2A".equals(type)){
            messageTagModel.setSystemInformation("Y");
        }else if("1A".equals(type)){
            messageTagModel.setOrderMessage("Y");
            messageTagModel.setHomeOrderMessage("Y");
            messageTagModel.setHomeOrderMessageCount("1");
        }else{
            messageTagModel.setOrderMessage("Y");
        }
        MessageRecordModel messageRecordModel = new MessageRecordModel(context);
        //判断有没有本地数据
        List<MessageTagModel> messageCreateId = messageRecordModel.getMessageCreateId(userId);
        boolean bll = false;
        if(messageCreateId.size()>0){
            messageTagModel.setId(messageCreateId.get(0).getId());
            if("1A".equals(type)) {
                String homeOrderMessageCount = messageCreateId.get(0).getHomeOrderMessageCount();
                if(homeOrderMessageCount == null || "".equals(homeOrderMessageCount)){
                    homeOrderMessageCount = "0";
                }
                int intHomeOrderMessageCount = Integer.parseInt(homeOrderMessageCount);
                messageTagModel.setHomeOrderMessageCount((intHomeOrderMessageCount + 1)+"");
            }
            bll = messageRecordModel.updateDB(messageTagModel);
        }else{
            bll = messageRecordModel.insertDB(messageTagModel);
        }
        return bll;
    }

    //初始化消息通知变量数据
    private MessageModel initMessageModel(Context context, XGPushShowedResult notifactionShowedResult) {
        MessageDateModel messageDateModel = new MessageDateModel(context);
        MessageModel messageModel = new MessageModel();
        // 获取通知内容
        messageModel.setContent(notifactionShowedResult.getContent());

        String customContent = notifactionShowedResult.getCustomContent();
        if (customContent != null && customContent.length() != 0) {
            try {
                JSONObject obj = new JSONObject(customContent);
                // key为前台配置的key
                if (!obj.isNull("key")) {
                    String value = obj.getString("key");
                    messageModel.setType(value);
                    messageDateModel.insertDB(messageModel);
                    return messageModel;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

	@Override
	public void onNotifactionClickedResult(Context context, XGPushClickedResult message) {
		try {
			NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			manager.cancelAll();

			if (context == null || message == null) {
				return;
			}
			if (message.getActionType() == XGPushClickedResult.NOTIFACTION_CLICKED_TYPE) {
				// 关闭定时任务
				new SharedPreferencesUtil(context).addAttribute("timeTask", null);
            } else if (message.getActionType() == XGPushClickedResult.NOTIFACTION_DELETED_TYPE) {
				// 通知被清除
            }

			// 获取自定义key-value
			String customContent = message.getCustomContent();
			if (customContent != null && customContent.length() != 0) {
				try {
					JSONObject obj = new JSONObject(customContent);
					// key为前台配置的key
					if (!obj.isNull("key")) {
						obj.getString("key");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {

		}
	}

	@Override
	public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message) {
	}

    @Override
	public void onUnregisterResult(Context context, int errorCode) {
	}

	@Override
	public void onSetTagResult(Context context, int errorCode, String tagName) {
	}

	@Override
	public void onDeleteTagResult(Context context, int errorCode, String tagName) {
	}
}
