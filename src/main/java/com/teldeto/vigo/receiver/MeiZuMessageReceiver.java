package com.teldeto.vigo.receiver;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.meizu.cloud.pushsdk.MzPushMessageReceiver;
import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;
import com.teldeto.vigo.base.util.SharedPreferencesUtil;
import com.teldeto.vigo.base.util.ThirdPushTokenMgr;
import com.teldeto.vigo.db.MessageDateModel;
import com.teldeto.vigo.db.MessageRecordModel;
import com.teldeto.vigo.db.model.MessageModel;
import com.teldeto.vigo.db.model.MessageTagModel;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MeiZuMessageReceiver extends MzPushMessageReceiver {

    SharedPreferencesUtil sp;

    /**
     * 应用收到消息
     *
     * @param context 应用的上下文
     * @param message 消息内容
     */
    @Override
    public void onMessage(Context context, String message) {
        Log.e("ThirdPushTokenMgr", "魅族【onMessage】" + message);
    }

    @Override
    public void onMessage(Context context, Intent intent) {
        Log.e("ThirdPushTokenMgr", "魅族【onMessage】" + intent.getExtras().toString());
    }

    @Override
    public void onUpdateNotificationBuilder(PushNotificationBuilder pushNotificationBuilder) {

    }

    /**
     * 应用通知栏显示通知栏消息
     *
     * @param context 应用的上下文
     * @param message 消息内容
     */
    @Override
    public void onNotificationArrived(Context context, MzPushMessage message) {
        // 处理通知消息送达事件
        Log.e("ThirdPushTokenMgr", "mzPushMessage");
        if (context != null && message != null) {
            try {
                MessageModel tMessageModel = initMessageModel(context, message);
                if (tMessageModel != null) {
                    initMessageRecordMode(context, tMessageModel.getType());
                }
                Intent intents = new Intent("com.teldeto.vigo.ui.common.fragment.UserMessageFragment");
                context.sendBroadcast(intents, "com.teldeto.vigo.permissions.my_broadcast");
            } catch (Exception e) {

            }
        }
    }

    private MessageModel initMessageModel(Context context, MzPushMessage message) {
        MessageDateModel messageDateModel = new MessageDateModel(context);
        MessageModel messageModel = new MessageModel();
        messageModel.setContent(message.getContent());
        String selfContent = message.getSelfDefineContentString();
        if (selfContent != null && selfContent.length() != 0) {
            try {
                JSONObject jsonObject = new JSONObject(selfContent);
                if (!jsonObject.isNull("key")) {
                    Log.e("bqt", "initMessageModel:");
                    String key = jsonObject.getString("key");
                    messageModel.setType(key);
                    messageDateModel.insertDB(messageModel);
                    Log.e("bqt", "get custom value:" + key);
                    return messageModel;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /* 往数据表插入消息提示 */
    private boolean initMessageRecordMode(Context context, String type) {
        sp = new SharedPreferencesUtil(context);
        String userId = sp.getAttribute("user_code");
        if (userId == null || "".equals(userId)) {
            return false;
        }

        MessageTagModel messageTagModel = new MessageTagModel();
        if ("2A".equals(type)) {
            messageTagModel.setSystemInformation("Y");
        } else if ("1A".equals(type)) {
            messageTagModel.setOrderMessage("Y");
            messageTagModel.setHomeOrderMessage("Y");
            messageTagModel.setHomeOrderMessageCount("1");
        } else {
            messageTagModel.setOrderMessage("Y");
        }
        MessageRecordModel messageRecordModel = new MessageRecordModel(context);
        //判断有没有本地数据
        List<MessageTagModel> messageCreateId = messageRecordModel.getMessageCreateId(userId);
        boolean bll = false;
        if (messageCreateId.size() > 0) {
            messageTagModel.setId(messageCreateId.get(0).getId());
            if ("1A".equals(type)) {
                String homeOrderMessageCount = messageCreateId.get(0).getHomeOrderMessageCount();
                if (homeOrderMessageCount == null || "".equals(homeOrderMessageCount)) {
                    homeOrderMessageCount = "0";
                }
                int intHomeOrderMessageCount = Integer.parseInt(homeOrderMessageCount);
                messageTagModel.setHomeOrderMessageCount((intHomeOrderMessageCount + 1) + "");
            }
            bll = messageRecordModel.updateDB(messageTagModel);
        } else {
            bll = messageRecordModel.insertDB(messageTagModel);
        }
        return bll;
    }

    /**
     * 应用通知消息栏点击事件
     *
     * @param context 应用上下文
     * @param message 消息内容
     */
    @Override
    public void onNotificationClicked(Context context, MzPushMessage message) {
        try {
            new SharedPreferencesUtil(context).addAttribute("timeTask", null);
        } catch (Exception e) {

        }
    }

    /**
     * 应用删除通知栏消息回调
     *
     * @param context
     * @param messageId 消息
     */
    @Override
    public void onNotificationDeleted(Context context, MzPushMessage messageId) {

    }

    /**
     * 新版本订阅状态返回 订阅与反订阅都为同接口
     */
    @Override
    public void onSubTagsStatus(Context context, SubTagsStatus subTagsStatus) {

    }

    /**
     * 新版本别名订阅与反订阅都为同接口
     */
    @Override
    public void onSubAliasStatus(Context context, SubAliasStatus subAliasStatus) {

    }

    /**
     * 注册结果回调
     *
     * @param context
     * @param registerId 注册ID
     */
    @Override
    public void onRegister(Context context, String registerId) {

    }

    /**
     * 注册结果回调（新）
     *
     * @param context
     * @param registerStatus 注册状态
     */
    @Override
    public void onRegisterStatus(Context context, RegisterStatus registerStatus) {
        Log.e("ThirdPushTokenMgr", "onRegisterStatus token = " + registerStatus.getPushId());
        ThirdPushTokenMgr.getInstance().setThirdPushToken(registerStatus.getPushId());
    }

    /**
     * 订阅状态
     *
     * @param context
     * @param pushSwitchStatus 订阅状态
     */
    @Override
    public void onPushStatus(Context context, PushSwitchStatus pushSwitchStatus) {

    }

    /**
     * 反注册结果回调
     *
     * @param context
     * @param success
     */
    @Override
    public void onUnRegister(Context context, boolean success) {

    }

    /**
     * 反注册回调（新）
     *
     * @param context
     * @param unRegisterStatus 反注册状态
     */
    @Override
    public void onUnRegisterStatus(Context context, UnRegisterStatus unRegisterStatus) {

    }

}
