package com.teldeto.vigo.ui.common.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.TextView;

import com.teldeto.vigo.R;
import com.teldeto.vigo.base.activity.NewBaseActivity;
import com.teldeto.vigo.base.util.SharedPreferencesUtil;
import com.teldeto.vigo.base.util.TxImUtil;
import com.teldeto.vigo.db.MessageRecordModel;
import com.teldeto.vigo.db.model.MessageTagModel;
import com.teldeto.vigo.presenter.common.MainPresenter;
import com.teldeto.vigo.ui.common.fragment.HomeFragment;
import com.teldeto.vigo.ui.common.fragment.HomeFragment_;
import com.teldeto.vigo.ui.common.fragment.LoginFragment_;
import com.teldeto.vigo.ui.common.fragment.MyShopFragment;
import com.teldeto.vigo.ui.common.fragment.MyShopFragment_;
import com.teldeto.vigo.ui.common.fragment.UserFragment;
import com.teldeto.vigo.ui.common.fragment.UserFragment_;
import com.teldeto.vigo.ui.common.fragment.UserMessageFragment;
import com.teldeto.vigo.ui.common.fragment.UserMessageFragment_;
import com.teldeto.vigo.ui.common.vo.UserMessageRecordVO;
import com.teldeto.vigo.view.common.MainView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import java.util.List;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * 主界面：首页、消息、我的店铺、我的四个标签；未登录时后三个标签显示登录页
 */
@EActivity(R.layout.activity_main)
public class MainActivity extends NewBaseActivity implements MainView {

    @ViewById
    TextView homeTV, messageTV, myShopTV, userTV;

    MainPresenter mainPresenter;
    SharedPreferencesUtil sp;
    /** 消息标签上的小红点 */
    Badge messageBadge;

    /** 四个标签的页面，未登录时1-3号标签用登录页 */
    private Fragment[] fragments = new Fragment[4];
    private Fragment loginFragment;
    private Fragment currentFragment;
    private int currentCheckedIndex = 0;

    @Override
    @AfterViews
    protected void init() {
        sp = new SharedPreferencesUtil(this);
        mainPresenter = new MainPresenter(this, handler, this);
        messageBadge = new QBadgeView(this).bindTarget(messageTV);
        switchTab(0);
        showMessageRecord();
        if ("Y".equals(sp.getAttribute("login_status"))) {
            mainPresenter.selectMsg();
        }
        // 推送接收器存下消息后发此广播：刷新红点和消息页
        registerReceiver(messageReceiver, new IntentFilter("com.teldeto.vigo.ui.common.fragment.UserMessageFragment"),
                "com.teldeto.vigo.permissions.my_broadcast", null);
    }

    private final BroadcastReceiver messageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showMessageRecord();
            if (fragments[1] instanceof UserMessageFragment && fragments[1].isAdded()) {
                ((UserMessageFragment) fragments[1]).initMessage();
            }
        }
    };

    /**
     * 回到主界面：按本地消息记录刷新红点；已登录则登录IM，已退出则登出IM
     */
    @Override
    protected void onResume() {
        super.onResume();
        showMessageRecord();
        if ("Y".equals(sp.getAttribute("login_status"))) {
            TxImUtil.imUserLogin(this);
        } else {
            TxImUtil.signOut();
        }
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(messageReceiver);
        super.onDestroy();
    }

    @Click
    void homeTV() {
        switchTab(0);
    }

    @Click
    void messageTV() {
        switchTab(1);
    }

    @Click
    void myShopTV() {
        switchTab(2);
    }

    @Click
    void userTV() {
        switchTab(3);
    }

    public int getCurrentCheckedIndex() {
        return currentCheckedIndex;
    }

    /**
     * 登录状态变化(退出或会话失效)：丢弃需要登录的页面，重新显示当前标签
     */
    public void chanagerFragment() {
        dropLoginFragments();
        switchTab(currentCheckedIndex);
        showMessageRecord();
    }

    /**
     * 登录页登录成功：换成当前标签的页面。登录页在调用之后还要用它的Activity(打开申请开店页)，故稍后再换
     */
    public void loginSuccessful() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                dropLoginFragments();
                switchTab(currentCheckedIndex);
                showMessageRecord();
                mainPresenter.selectMsg();
                TxImUtil.imUserLogin(MainActivity.this);
            }
        });
    }

    /**
     * 按本地消息记录显示消息标签的小红点
     */
    public void showMessageRecord() {
        boolean unread = false;
        if ("Y".equals(sp.getAttribute("login_status"))) {
            List<MessageTagModel> list = new MessageRecordModel(this).getMessageCreateId(sp.getAttribute("user_code"));
            if (list != null && list.size() > 0) {
                MessageTagModel model = list.get(0);
                unread = "Y".equals(model.getSystemInformation()) || "Y".equals(model.getOrderMessage())
                        || "Y".equals(model.getChatMessage());
            }
        }
        messageBadge.setBadgeNumber(unread ? -1 : 0);
    }

    @Override
    public void selectMsgSuccess(UserMessageRecordVO userMessageRecordVO) {
        // 1.显示红点
        if ("1".equals(userMessageRecordVO.getOrderMsgStatus())) {
            messageBadge.setBadgeNumber(-1);
        }
    }

    @Override
    public void requestFailed(String msg) {
        if (!"-100".equals(msg)) {
            showShortToast(msg);
        }
    }

    private void dropLoginFragments() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 1; i < fragments.length; i++) {
            if (fragments[i] != null) {
                ft.remove(fragments[i]);
                fragments[i] = null;
            }
        }
        if (loginFragment != null) {
            ft.remove(loginFragment);
            loginFragment = null;
        }
        if (currentFragment != fragments[0]) {
            currentFragment = null;
        }
        ft.commitNowAllowingStateLoss();
    }

    private void switchTab(int index) {
        currentCheckedIndex = index;
        TextView[] tabs = {homeTV, messageTV, myShopTV, userTV};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
        }
        Fragment fragment;
        if (index > 0 && !"Y".equals(sp.getAttribute("login_status"))) {
            if (loginFragment == null) {
                loginFragment = LoginFragment_.builder().build();
            }
            fragment = loginFragment;
        } else {
            if (fragments[index] == null) {
                fragments[index] = newFragment(index);
            }
            fragment = fragments[index];
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null && currentFragment != fragment) {
            ft.hide(currentFragment);
        }
        boolean added = fragment.isAdded();
        if (added) {
            ft.show(fragment);
        } else {
            ft.add(R.id.fragment_body, fragment, fragment.getClass().getName() + index);
        }
        currentFragment = fragment;
        ft.commitNowAllowingStateLoss();
        // 已显示过的页面切回时刷新
        if (added) {
            if (fragment instanceof HomeFragment) {
                ((HomeFragment) fragment).onSwitch();
            } else if (fragment instanceof UserMessageFragment) {
                ((UserMessageFragment) fragment).onSwitch();
            } else if (fragment instanceof MyShopFragment) {
                ((MyShopFragment) fragment).onSwitch();
            } else if (fragment instanceof UserFragment) {
                ((UserFragment) fragment).onSwitch();
            }
        }
    }

    private Fragment newFragment(int index) {
        switch (index) {
            case 1:
                return UserMessageFragment_.builder().build();
            case 2:
                return MyShopFragment_.builder().build();
            case 3:
                return UserFragment_.builder().build();
            default:
                return HomeFragment_.builder().build();
        }
    }
}
