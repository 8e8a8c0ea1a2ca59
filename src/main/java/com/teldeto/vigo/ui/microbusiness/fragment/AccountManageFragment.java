/*
 * Shows a shop owner's account-management screen. On startup it asks the presenter for account
 * info and wallet data, and the presenter answers through selectSuccess, selectWalletSuccess or
 * requestFailed, which fill the labels and end pull-to-refresh. Each row opens another screen for
 * a result under its own request code, and onActivityResult reloads account info after codes 10,
 * 12 or 13 return RESULT_OK, or the wallet after 11. resultCodeStr records whether a setting
 * changed, and both the back button and the back key pass it to setResult; isVerifiedStr and
 * isWithdrawStr, set in selectSuccess, gate withdrawal setup and feed the wallet screen.
 */
package com.teldeto.vigo.ui.microbusiness.fragment;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.teldeto.vigo.R;
import com.teldeto.vigo.base.activity.NewBaseActivity;
import com.teldeto.vigo.base.refresh.CustomRefreshFooter;
import com.teldeto.vigo.base.refresh.CustomRefreshHeader;
import com.teldeto.vigo.presenter.microbusiness.AccountManagePresenter;
import com.teldeto.vigo.ui.common.vo.ApplyStoreSendVO;
import com.teldeto.vigo.ui.common.vo.DataVO;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.microbusiness.activity.CashWithdrawalActivity_;
import com.teldeto.vigo.ui.microbusiness.activity.PrivacySettingActivity_;
import com.teldeto.vigo.ui.microbusiness.activity.SettingShopActivity_;
import com.teldeto.vigo.ui.microbusiness.activity.WalletActivity_;
import com.teldeto.vigo.ui.microbusiness.vo.WalletDataVO;
import com.teldeto.vigo.view.microbusiness.AccountManageView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 账户管理页
 */
@EActivity(R.layout.account_manage)
public class AccountManageFragment extends NewBaseActivity implements AccountManageView {

    /**
     * Bound by id once the layout is set, so they are null until then and must not be touched
     * before init runs.
     */
    @ViewById
    RelativeLayout microSettingRL, microWalletRL, microOwnerRL, withdrawSettingRL, privacySettingsRL;
    @ViewById
    TextView walletBalance, isVerified, isWithdraw;
    @ViewById
    SmartRefreshLayout smartRefreshLayout;
    @ViewById
    ImageButton headLeft;

    /**
     * Created in init; every request and refresh goes through it, so it is null before init.
     */
    AccountManagePresenter accountManagePresenter;

    WalletDataVO wdVO;

    /**
     * 回传值
     */
    int resultCodeStr = 0;
    /**
     * Both start false and only selectSuccess turns them true, so if the account query fails or
     * hasn't answered yet, withdrawal setup stays blocked.
     */
    boolean isVerifiedStr = false, isWithdrawStr = false;
    /**
     * 微商类型
     */
    String microType = "2";

    /**
     * Runs once the views are bound, so the presenter must be built here before any request is
     * sent.
     */
    @AfterViews
    @Override
    protected void init() {
        setStatusBarFullTransparent(R.color.backgroundMain);
        accountManagePresenter = new AccountManagePresenter(this, handler, this);
        // Replaces the "2" default with the extra; if the caller passes no "microType", the field
        // becomes null, which is why the check below tests for null.
        microType = this.getIntent().getStringExtra("microType");

        // Builds the same account-info request that onActivityResult sends again after a settings
        // change.
        SendVO sv = new SendVO();
        DataVO dv = new DataVO();
        dv.setUpdateType("1");
        sv.setData(dv);
        accountManagePresenter.selectInfo(sv);
        accountManagePresenter.selectWallet();

        initSmartRefreshLayout();

        // Type "3" hides the privacy row, so a click on it cannot be reached for that type.
        if(microType!=null && "3".equals(microType)){
            privacySettingsRL.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化下拉刷新布局
     */
    private void initSmartRefreshLayout() {
        // 设置刷新头部和底部
        smartRefreshLayout.setRefreshHeader(new CustomRefreshHeader(this));
        smartRefreshLayout.setRefreshFooter(new CustomRefreshFooter(this, "加载中…"));
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);// 加载时列表在moreview上面
        smartRefreshLayout.setEnableFooterFollowWhenLoadFinished(true);// 加载完成跟随moreview结束
        smartRefreshLayout.setEnableLoadmore(false);// 关闭加载更多
        // A pull only reloads the wallet, not account info; the refresh animation ends in
        // selectWalletSuccess or requestFailed.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // 刷新钱包信息
                accountManagePresenter.selectWallet();
            }
        });
    }

    @Click
    void headLeft() {
        // resultCodeStr is 0 (RESULT_CANCELED) unless a shop or withdrawal screen came back with
        // RESULT_OK.
        setResult(resultCodeStr);
        finish();
    }

    /**
     * 进入店铺信息界面:1
     */
    @Click
    void microSettingRL() {
        Intent intent = new Intent(this, SettingShopActivity_.class);
        intent.putExtra("microType", microType);
        intent.putExtra("type", "1");// 店铺信息
        // Request code 10 is one of the codes onActivityResult treats as "settings changed".
        startActivityForResult(intent, 10);
    }

    /**
     * 进入店铺设置界面:2
     */
    @Click
    void microOwnerRL() {
        Intent intent = new Intent(this, SettingShopActivity_.class);
        intent.putExtra("microType", microType);
        intent.putExtra("type", "2");
        startActivityForResult(intent, 12);
    }

    /**
     * 提现设置
     */
    @Click
    void withdrawSettingRL() {
        // Uses the flag from the last account reply, so a tap before that reply arrives shows the
        // toast even for a verified user.
        if (!isVerifiedStr) {
            showShortToast("请先完成实名认证");
        } else {
            Intent intent = new Intent(this, CashWithdrawalActivity_.class);
            startActivityForResult(intent, 13);
        }
    }

    /**
     * 进入我的钱包界面
     */
    @Click
    void microWalletRL() {
        Intent intent = new Intent(this, WalletActivity_.class);
        // Always sends "2" here, whatever the microType field holds.
        intent.putExtra("microType", "2");
        intent.putExtra("isWithdrawStr", isWithdrawStr);
        startActivityForResult(intent, 11);
    }

    /**
     * 点击隐私设置
     */
    @Click
    void privacySettingsRL() {
        Intent intent = new Intent(this, PrivacySettingActivity_.class);
        // Code 14 is not handled in onActivityResult, so coming back from privacy settings reloads
        // nothing.
        startActivityForResult(intent, 14);
    }

    @Override
    public void selectWalletSuccess(WalletDataVO walletDataVO) {
        wdVO = walletDataVO;
        // 钱包余额
        String myMoney = "".equals(replaceStrNULL(walletDataVO.getAvailableAmount())) ? "0" : walletDataVO.getAvailableAmount();
        walletBalance.setText("可用余额:" + myMoney);

        // Ends the pull-down animation on success; requestFailed ends it on failure.
        smartRefreshLayout.finishRefresh(true);
    }

    @Override
    public void selectSuccess(ApplyStoreSendVO applyVO) {
        // 是否实名认证
        if("Y".equals(replaceStrNULL(applyVO.getIsRealName())) &&
                "Y".equals(replaceStrNULL(applyVO.getIsRealNameOk()))){
            isVerifiedStr = true;
            isVerified.setText("已实名");
        }else{
            isVerified.setText("未实名");
        }
        // 是否设置提现账户
        if("Y".equals(replaceStrNULL(applyVO.getIsWxBank()))
                || "Y".equals(replaceStrNULL(applyVO.getIsWxChange()))){
            isWithdraw.setText("已设置");
            isWithdrawStr = true;
        }else{
            isWithdraw.setText("未设置");
        }
    }

    @Override
    public void requestFailed(String failStr) {
        // A failure string of "-100" is shown to no one, but the refresh still ends below.
        if(!"-100".equals(failStr)){
            showShortToast(failStr);
        }
        // Ends the refresh whichever request failed, including the account query.
        smartRefreshLayout.finishRefresh(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 设置有修改时重新查询账户信息
        if ((requestCode == 10 || requestCode == 12 || requestCode == 13) && resultCode == RESULT_OK) {
            resultCodeStr = RESULT_OK;
            SendVO sv = new SendVO();
            DataVO dv = new DataVO();
            dv.setUpdateType("1");
            sv.setData(dv);
            accountManagePresenter.selectInfo(sv);
        }else if (requestCode == 11 && resultCode == RESULT_OK) {
            accountManagePresenter.selectWallet();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key does the same as headLeft; returning true consumes the event so the default
        // back handling does not run as well.
        switch (keyCode) {
            // 拦截返回键
            case KeyEvent.KEYCODE_BACK:
                setResult(resultCodeStr);
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
