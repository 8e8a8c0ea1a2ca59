/*
 * Message tab fragment that shows two pinned entries, system notices with id "0" and order notices
 * with id "1", above the instant-messaging conversation list of a TUIKit ConversationLayout. init
 * creates the presenter, the local record model and preferences, then initConversation builds the
 * pinned entries and the click and long-click handlers. initMessage, called on every resume and
 * from onSwitch, reads the local database to set each pinned entry's unread value and last message
 * and pushes both into the layout. Opening a pinned entry starts MessageListActivity_ and clears
 * that entry's flag through updateMessageRecord. Returning from a chat or deleting a conversation
 * clears the chat record only when the unread total is zero.
 */
package com.teldeto.vigo.ui.common.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.teldeto.vigo.R;
import com.teldeto.vigo.base.activity.NewBaseFragment;
import com.teldeto.vigo.base.util.CommomDialog;
import com.teldeto.vigo.base.util.DateUtils;
import com.teldeto.vigo.base.util.SharedPreferencesUtil;
import com.teldeto.vigo.db.MessageDateModel;
import com.teldeto.vigo.db.MessageRecordModel;
import com.teldeto.vigo.db.model.MessageModel;
import com.teldeto.vigo.db.model.MessageTagModel;
import com.teldeto.vigo.presenter.common.UserMessagePresenter;
import com.teldeto.vigo.ui.common.activity.ChatActivity_;
import com.teldeto.vigo.ui.common.activity.MainActivity_;
import com.teldeto.vigo.ui.common.activity.MessageListActivity_;
import com.teldeto.vigo.ui.common.vo.UserMessageRecordVO;
import com.teldeto.vigo.view.common.UserMessageView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_user_message)
public class UserMessageFragment extends NewBaseFragment implements UserMessageView {

    @ViewById
    LinearLayout sysMessageLL;

    @ViewById
    TextView sysMessagestartDate;

    @ViewById
    TextView sysMessageContent;

    @ViewById
    ImageView sysMessageImage;

    @ViewById
    RelativeLayout SysMessageRL;

    @ViewById
    LinearLayout orderMessageLL;

    @ViewById
    ImageView orderMessageImage;

    @ViewById
    TextView orderMessageStartDate;

    @ViewById
    TextView orderMessageContent;

    @ViewById
    RelativeLayout orderMessageRL;

    private UserMessagePresenter userMessagePresenter;
    private MessageRecordModel recordModel;
    /**
     * Compared with resultCode in onActivityResult. The value -1 equals the platform's
     * Activity.RESULT_OK.
     */
    private int RESULT_OK = -1;
    private SharedPreferencesUtil sp;
    /**
     * Looked up in the activity's view tree rather than the fragment's root in initConversation,
     * so the conversation_layout id must exist in the activity's window.
     */
    ConversationLayout mConversationLayout;
    /**
     * Created in initDefaultSysAndOrderMessage and mutated again on each initMessage call, and
     * initMessage does nothing while it is null.
     */
    private ConversationInfo orderCustomInfo;
    private ConversationInfo sysCustomInfo;

    @Override
    @AfterViews
    protected void init() {
        // Runs after view binding. sp and recordModel have to exist before initConversation, and
        // before the onResume that follows, because initMessage reads user_code from sp.
        userMessagePresenter = new UserMessagePresenter(getActivity(), handler, this);
        recordModel = new MessageRecordModel(getActivity());
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        sp = new SharedPreferencesUtil(getContext());
        setStatusBarFullTransparenNotColor(R.color.transparent);
        initConversation();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume makes flags cleared while MessageListActivity_ was open show
        // up when this fragment returns.
        initMessage();
    }


    public void initMessage() {

        // Both pinned entries are created only in initConversation, so until then there is nothing
        // to fill in or refresh.
        if (sysCustomInfo == null) {
            return;
        }
        if (orderCustomInfo == null) {
            return;
        }
        MessageDateModel dateModel = new MessageDateModel(getContext());
        if (recordModel == null) {
            recordModel = new MessageRecordModel(getContext());
        }
        // Only the first tag record for the stored user_code is consulted. When the list is null
        // or empty, both unread values keep what they had before.
        List<MessageTagModel> messageList = recordModel.getMessageCreateId(sp.getAttribute("user_code"));


        if (messageList != null && messageList.size() > 0) {
            // The exact string "Y" sets -10, and any other value, including null, sets 0. Putting
            // the literal first avoids a NullPointerException on a null flag.
            if ("Y".equals(messageList.get(0).getSystemInformation())) {
                sysCustomInfo.setUnRead(-10);
            } else {
                sysCustomInfo.setUnRead(0);
            }

            if ("Y".equals(messageList.get(0).getOrderMessage())) {
                orderCustomInfo.setUnRead(-10);
            } else {
                orderCustomInfo.setUnRead(0);
            }

        }


        List<MessageModel> list;
        // Order messages are matched against a pre-quoted, comma-separated list of six type codes
        // and system messages against the single code 2A, and only the first row of each result is
        // shown. When no row comes back, the text views and the entry's last message keep their
        // earlier values.
        list = dateModel.findMultipleTypesMessage(replaceStrNULL(sp.getAttribute("user_code")), "'1A','1B','1C','1D','1E','1F'");
        if (list != null && list.size() > 0) {
            orderMessageContent.setText(replaceStrNULL(list.get(0).getContent()));
            orderMessageStartDate.setText(DateUtils.simplifyTime(replaceStrNULL(list.get(0).getCreateTime())));
            MessageInfo messageInfo = new MessageInfo();
            messageInfo.setMsgTimeStr(DateUtils.simplifyTime(replaceStrNULL(list.get(0).getCreateTime())));
            messageInfo.setExtra(replaceStrNULL(list.get(0).getContent()));
            orderCustomInfo.setLastMessage(messageInfo);
        }


        list = dateModel.findMessage(replaceStrNULL(sp.getAttribute("user_code")), "2A");
        if (list != null && list.size() > 0) {
            sysMessageContent.setText(replaceStrNULL(list.get(0).getContent()));
            sysMessagestartDate.setText(DateUtils.simplifyTime(replaceStrNULL(list.get(0).getCreateTime())));
            MessageInfo messageInfo = new MessageInfo();
            messageInfo.setExtra(replaceStrNULL(list.get(0).getContent()));
            messageInfo.setMsgTimeStr(DateUtils.simplifyTime(replaceStrNULL(list.get(0).getCreateTime())));
            sysCustomInfo.setLastMessage(messageInfo);
        }


        // The system entry is always placed before the order entry in the list handed to
        // onRefreshConversation.
        if (mConversationLayout != null) {
            List<ConversationInfo> conversationInfos = new ArrayList<>();
            conversationInfos.add(sysCustomInfo);
            conversationInfos.add(orderCustomInfo);

            mConversationLayout.onRefreshConversation(conversationInfos);
        }


    }

    @Click
    public void SysMessageRL() {
        Intent intent = new Intent(getContext(), MessageListActivity_.class);
        intent.putExtra("majorClass", "2");
        // System notices use request code 11 and order notices use 10. The read flag is cleared as
        // soon as the list is opened, without waiting for a result.
        startActivityForResult(intent, 11);
        updateMessageRecord(1);
    }

    @Click
    public void orderMessageRL() {
        Intent intent = new Intent(getContext(), MessageListActivity_.class);
        intent.putExtra("majorClass", "1");
        startActivityForResult(intent, 10);
        updateMessageRecord(2);

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 12 comes from opening a chat in initConversation. The local chat record is
        // cleared only if TUIKit reports zero unread messages once the chat has closed with
        // RESULT_OK.
        if (requestCode == 10 && resultCode == RESULT_OK || (requestCode == 11 && resultCode == RESULT_OK)) {


        } else if (requestCode == 12 && resultCode == RESULT_OK) {

            if (TUIKit.getNumberOfUnreadMessages() == 0) {
                if (recordModel == null) {
                    recordModel = new MessageRecordModel(getContext());
                }
                String user_code = sp.getAttribute("user_code");
                recordModel.updateChatMessageRecord(user_code);
            }

        }
    }

    public void updateMessageRecord(int majorClass) {

        // This local variable shadows the field, so each call builds its own model. majorClass 1
        // clears systemInformation and any other value clears orderMessage.
        MessageRecordModel recordModel = new MessageRecordModel(getContext());
        List<MessageTagModel> list = recordModel.getMessageCreateId(sp.getAttribute("user_code"));
        MessageTagModel tagModel;
        if (list != null && list.size() > 0) {
            tagModel = list.get(0);
            if (majorClass == 1) {
                tagModel.setSystemInformation("N");
            } else {
                tagModel.setOrderMessage("N");
            }
            recordModel.updateDB(tagModel);
            // The presenter call is made only when a tag record exists. It sends a fixed JSON body
            // whose smallClass is an empty string.
            userMessagePresenter.updateMsgStatus("{\"data\":{ \"smallClass\": \"\"}}");
        }

    }

    @Override
    public void selectMsgSuccess(UserMessageRecordVO vo) {
    }

    @Override
    protected void loginout() {
        ((MainActivity_) getActivity()).chanagerFragment();
    }

    @Override
    public void requestFailed(String msg) {
        // Every failure message is shown as a short toast except the exact string "-100".
        if (!"-100".equals(msg)) {
            showShortToast(msg);
        }
    }

    public void onSwitch() {
        // initMessage uses getContext and the bound views, so it is skipped while the fragment is
        // not attached to an activity.
        if (getActivity() != null) {
            initMessage();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();


    }

    public void initDefaultSysAndOrderMessage() {
        // Both entries use type 1 and are not groups. The ids "0" and "1" must match the checks in
        // the click and long-click listeners and the setConversationTop calls.
        sysCustomInfo = new ConversationInfo();
        sysCustomInfo.setType(1);
        sysCustomInfo.setId("0");
        sysCustomInfo.setGroup(false);
        sysCustomInfo.setTitle("系统通知");


        orderCustomInfo = new ConversationInfo();
        orderCustomInfo.setType(1);
        orderCustomInfo.setId("1");
        orderCustomInfo.setGroup(false);
        orderCustomInfo.setTitle("订单通知");
    }

    public void initConversation() {

        mConversationLayout = getActivity().findViewById(R.id.conversation_layout);
        mConversationLayout.initDefault();
        TitleBarLayout titleBarLayout = mConversationLayout.findViewById(R.id.conversation_title);

        titleBarLayout.setVisibility(View.GONE);
        initDefaultSysAndOrderMessage();
        // Pins both entries to the top of the conversation list by the same ids used above.
        ConversationManagerKit.getInstance().setConversationTop("0", true);
        ConversationManagerKit.getInstance().setConversationTop("1", true);

        mConversationLayout.getConversationList().setOnItemClickListener(new ConversationListLayout.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, ConversationInfo messageInfo) {

                // A clicked item is routed by id: "0" opens system notices, "1" opens order
                // notices, and any other id opens ChatActivity_ with request code 12. For those,
                // the isGroup flag chooses a Group or C2C chat type.
                String userCode = messageInfo.getId();
                if ("0".equals(userCode)) {
                    SysMessageRL();
                } else if ("1".equals(userCode)) {
                    orderMessageRL();

                } else {
                    ChatInfo chatInfo = new ChatInfo();
                    chatInfo.setType(messageInfo.isGroup() ? TIMConversationType.Group : TIMConversationType.C2C);
                    chatInfo.setId(messageInfo.getId());
                    chatInfo.setChatName(messageInfo.getTitle());
                    Intent intent = new Intent(getContext(), ChatActivity_.class);
                    intent.putExtra("chatInfo", chatInfo);
                    startActivityForResult(intent, 12);
                }
            }
        });


        mConversationLayout.getConversationList().setOnItemLongClickListener(new ConversationListLayout.OnItemLongClickListener() {
            @Override
            public void OnItemLongClick(View view, int position, ConversationInfo messageInfo) {

                String userCode = messageInfo.getId();
                // The pinned entries get no delete menu. Other items are highlighted and get a
                // menu placed at the item's bottom edge.
                if ("0".equals(userCode) || "1".equals(userCode)) {
                } else {
                    view.setBackgroundColor(Color.parseColor("#f2f2f2"));
                    showItemPopMenu(view, position, messageInfo, view.getX(), view.getY() + view.getHeight());
                }
            }
        });
    }

    /**
     * 长按列表item后弹出删除菜单
     *
     * @param parentView       被删除item的view
     * @param index            被删除项的下标
     * @param conversationInfo 被删除项的数据
     * @param x                弹出气泡的x值
     * @param y                弹出气泡的y值
     */
    private void showItemPopMenu(final View parentView, final int index, final ConversationInfo conversationInfo, float x, float y) {

        // Inflated without a parent because the popup window hosts the view.
        View itemPop = LayoutInflater.from(getActivity()).inflate(R.layout.pop_menu_layout, null);
        LinearLayout deleteLL = itemPop.findViewById(R.id.deleteLL);
        final PopupWindow popWindow = new PopupWindow(itemPop, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        deleteLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommomDialog commomDialog = new CommomDialog(getContext(), "您是否删除与该与用户聊天？", new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        // After a confirmed deletion with no unread messages left, a "Y" login
                        // status clears the local chat record and tells MainActivity_ to refresh.
                        // Any other status shows a toast and switches fragments through
                        // MainActivity_.
                        if (confirm) {
                            mConversationLayout.deleteConversation(index, conversationInfo);
                            if (mConversationLayout.getUnreadTotal() == 0) {
                                String login_status = sp.getAttribute("login_status");
                                if ("Y".equals(replaceStrNULL(login_status))) {
                                    if (recordModel == null) {
                                        recordModel = new MessageRecordModel(getActivity());
                                    }
                                    String user_code = sp.getAttribute("user_code");
                                    recordModel.updateChatMessageRecord(user_code);
                                    ((MainActivity_) getActivity()).showMessageRecord();

                                } else {
                                    showLongToast("登录超时,请重新登录");
                                    ((MainActivity_) getActivity()).chanagerFragment();
                                }

                            }
                            dialog.dismiss();
                        }
                    }
                }).setTitle("提示");
                commomDialog.show();

                // Closing the popup right away triggers its dismiss listener, which turns the
                // item's background back to white while the dialog stays open.
                popWindow.dismiss();
            }
        });

        // Being focusable and outside-touchable, with a background drawable set, lets a tap
        // outside the popup dismiss it.
        popWindow.setOutsideTouchable(true);
        popWindow.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0xaeeeee00);
        popWindow.setBackgroundDrawable(dw);

        // With top and horizontal-centre gravity, x and y are offsets from the window's top
        // centre. For example, an item at y 200 with height 80 places the popup 280 pixels below
        // the top, and an item at x 0 centres it horizontally.
        popWindow.showAtLocation(itemPop, Gravity.TOP | Gravity.CENTER_HORIZONTAL, (int) x, (int) y);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                parentView.setBackgroundColor(Color.parseColor("#ffffff"));
            }
        });
    }
}
