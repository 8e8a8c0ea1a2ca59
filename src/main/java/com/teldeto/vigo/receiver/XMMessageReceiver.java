/*
 * Receives push callbacks. When a notification arrives, it stores the message using its
 * description and its "key" extra through MessageDateModel. It then raises the per-user tag record
 * through MessageRecordModel, and sends a permission-restricted broadcast so the message screen
 * can refresh. A "register" command result with code 0 keeps the returned registration id, and
 * every register-result callback passes the held id to ThirdPushTokenMgr. Clicking a notification
 * stores null under "timeTask", and pass-through messages are ignored.
 */
package com.teldeto.vigo.receiver;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;
import com.teldeto.vigo.base.util.SharedPreferencesUtil;
import com.teldeto.vigo.base.util.ThirdPushTokenMgr;
import com.teldeto.vigo.db.MessageDateModel;
import com.teldeto.vigo.db.MessageRecordModel;
import com.teldeto.vigo.db.model.MessageModel;
import com.teldeto.vigo.db.model.MessageTagModel;

import java.util.List;
import java.util.Map;

public class XMMessageReceiver extends PushMessageReceiver {
    /**
     * Holds the first argument of the last successful "register" result seen by this instance; it
     * stays null until one arrives.
     */
    private String mRegId;
    /**
     * Assigned on each call to initMessageRecordMode and read only there.
     */
    SharedPreferencesUtil sp;

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage miPushMessage) {
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage miPushMessage) {
        try {
            new SharedPreferencesUtil(context).addAttribute("timeTask",null);
        }catch (Exception e){

        }

    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage miPushMessage) {
        // Neither the store nor the broadcast runs without both a context and a message.
        if(context == null || miPushMessage == null){
            return;
        }
        try{
            MessageModel msgModel = initMessageModel(context, miPushMessage);
            // The tag record is only updated when the message carried a non-empty "key" extra. The
            // broadcast below is sent either way, unless an exception was thrown first.
            if(msgModel != null){
                initMessageRecordMode(context, msgModel.getType());// 消息记录--------消息展示在气泡框中
            }
            Intent intent = new Intent("com.teldeto.vigo.ui.common.fragment.UserMessageFragment");
            // The second argument is a receiver permission, so only receivers holding that
            // permission get this broadcast.
            context.sendBroadcast(intent,"com.teldeto.vigo.permissions.my_broadcast");
        }catch (Exception e){

        }
    }

    /**
     * 根据遗传接受的数据实例化数据库操作的model层
     */
    private MessageModel initMessageModel(Context context, MiPushMessage miPushMessage){
        MessageDateModel messageModel = new MessageDateModel(context);
        MessageModel msgModel = new MessageModel();
        msgModel.setContent(miPushMessage.getDescription());
        Map<String,String> map = miPushMessage.getExtra();
        if(map.isEmpty()){
            return null;
        }
        // The "key" extra carries the type code that initMessageRecordMode branches on.
        String type = map.get("key");
        if(type == null || "".equals(type)){
            return null;
        }
        Log.e("bqt","initMessageModel:");
        msgModel.setType(type);
        // Insertion happens only after both checks pass, so messages without extras or without a
        // "key" are never stored.
        messageModel.insertDB(msgModel); // 消息数据-----插入数据库中
        Log.e("bqt","get custom value:" + type);
        return msgModel;
    }

    /**
     * 根据遗传值,记录消息 1a-交易表单，2a-系统信息，1-普通消息类型
     */
    private boolean initMessageRecordMode(Context context, String type){
        // Without a stored user_code nothing is recorded and false is returned, because records
        // are keyed by user.
        sp = new SharedPreferencesUtil(context);
        String userCode = sp.getAttribute("user_code");
        if(userCode == null || "".equals(userCode)){
            return false;
        }
        MessageRecordModel recordModel = new MessageRecordModel(context);
        MessageTagModel messageTagModel = new MessageTagModel();
        // The comparisons are case-sensitive, so "1a" or "2a" would take the final else branch and
        // only set the order-message flag.
        if("2A".equals(type)){
            messageTagModel.setSystemInformation("Y");
        }else if("1A".equals(type)){
            messageTagModel.setOrderMessage("Y");
            messageTagModel.setHomeOrderMessage("Y");
            messageTagModel.setHomeOrderMessageCount("1"); // 该方法中的类型为1a，因此此处只需要设置为1即可
        }else{
            messageTagModel.setOrderMessage("Y");
        }
        // Only the first returned row is used. An empty list means this user has no record yet,
        // and the insert path runs instead.
        List<MessageTagModel> list = recordModel.getMessageCreateId(userCode); // 这里查询
        if(list.size() > 0){
            // Reusing the existing row's id makes updateDB overwrite that row rather than add one.
            messageTagModel.setId(list.get(0).getId());
            String count = "1";
            if("1A".equals(type)){
                count = list.get(0).getHomeOrderMessageCount();
                // A missing or empty stored count counts as 0. For example, a stored "3" becomes
                // "4", and null becomes "0" and then "1".
                count = (count == null || "".equals(count)) ? "0" : count;
                // A non-numeric stored count makes parseInt throw. The exception reaches the catch
                // in onNotificationMessageArrived, so both the update and the broadcast are
                // skipped.
                count = String.valueOf(Integer.parseInt(count) + 1);
                messageTagModel.setHomeOrderMessageCount(count);
            }
            return recordModel.updateDB(messageTagModel);
        }
        // A new row for type "1A" starts with the count "1" set earlier.
        return recordModel.insertDB(messageTagModel);
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        Log.e("ThirdPushTokenMgr", "onReceiveRegisterResult is called. " + message.toString());
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // The first command argument, or null when there are none; for a register command it is
        // the registration id.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        if ("register".equals(command)) {
            Log.e("ThirdPushTokenMgr", "cmd: " + command + " | arg: " + cmdArg1 + " | result: " + message.getResultCode() + " | reason: " + message.getReason());
            // Only result code 0 replaces mRegId, so a failed registration leaves the earlier
            // value in place.
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
            }
        } else {
            Log.e("ThirdPushTokenMgr", "cmd: " + command + " | arg: " + cmdArg1 + " | result: " + message.getResultCode() + " | reason: " + message.getReason());
        }
        Log.e("ThirdPushTokenMgr", "regId: " + mRegId);
        // Runs for every command, successful or not, so the token manager receives whatever mRegId
        // holds, possibly null.
        ThirdPushTokenMgr.getInstance().setThirdPushToken(mRegId);
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        super.onCommandResult(context, message);
    }

    // 厂家推送结束----------------------------------------------------------------------
}
