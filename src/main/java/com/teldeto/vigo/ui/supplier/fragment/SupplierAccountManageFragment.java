/*
 * Shows a supplier's account screen with the wallet balance, links to merchant verification,
 * individual business, withdrawal settings and wallet pages, and pull-to-refresh. init creates an
 * AccountManagePresenter with this fragment as its view and requests the wallet. The presenter
 * answers through selectWalletSuccess or requestFailed, which update the balance text and end the
 * refresh animation. Each row tap starts another activity for a result, and onActivityResult uses
 * the request code to choose between querying account info and reloading the wallet. wdVO holds
 * the last wallet result and is passed on to the wallet page.
 */
package com.teldeto.vigo.ui.supplier.fragment;

import android.app.Activity;
import android.content.Intent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.teldeto.vigo.R;
import com.teldeto.vigo.base.activity.NewBaseFragment;
import com.teldeto.vigo.base.refresh.CustomRefreshFooter;
import com.teldeto.vigo.base.refresh.CustomRefreshHeader;
import com.teldeto.vigo.presenter.microbusiness.AccountManagePresenter;
import com.teldeto.vigo.ui.common.vo.ApplyStoreSendVO;
import com.teldeto.vigo.ui.common.vo.DataVO;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.microbusiness.activity.CashWithdrawalActivity_;
import com.teldeto.vigo.ui.microbusiness.activity.SettingShopActivity_;
import com.teldeto.vigo.ui.microbusiness.activity.WalletActivity_;
import com.teldeto.vigo.ui.microbusiness.vo.WalletDataVO;
import com.teldeto.vigo.view.microbusiness.AccountManageView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.supplier_account_manage)
public class SupplierAccountManageFragment extends NewBaseFragment implements AccountManageView {

    @ViewById
    RelativeLayout microSettingRL; //验证商家
    @ViewById
    RelativeLayout microWalletRL; //钱包
    @ViewById
    RelativeLayout microOwnerRL;// 个体工商户
    @ViewById
    RelativeLayout withdrawSettingRL;//提现设置
    @ViewById
    TextView walletBalance; //可用余额
    @ViewById
    TextView isVerified; //是否已经认证
    @ViewById
    TextView isWithdraw; //是否已经设置
    @ViewById
    SmartRefreshLayout smartRefreshLayout;

    AccountManagePresenter accountManagePresenter;

    /**
     * Null until the first selectWalletSuccess, so tapping the wallet row before then passes a
     * null WalletDataVO extra.
     */
    WalletDataVO wdVO;

    @Override
    @AfterViews
    protected void init() {
        setStatusBarFullTransparent(R.color.supplierMain);
        // Created before initSmartRefreshLayout installs the refresh listener, since that listener
        // calls it on every pull.
        accountManagePresenter = new AccountManagePresenter(getActivity(), handler, this);
        accountManagePresenter.selectWallet();
        initSmartRefreshLayout();
    }

    private void initSmartRefreshLayout() {
        smartRefreshLayout.setRefreshHeader(new CustomRefreshHeader(getActivity()));

        smartRefreshLayout.setRefreshFooter(new CustomRefreshFooter(getActivity(), "加载中…"));
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        smartRefreshLayout.setEnableFooterFollowWhenLoadFinished(true);//是否在全部加载完成时 Footer 跟随内容
        // Only pull-down refresh is used. Each pull reloads the wallet and must be ended by
        // finishRefresh in one of the two presenter callbacks.
        smartRefreshLayout.setEnableLoadmore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                accountManagePresenter.selectWallet();
            }
        });
    }

    @Override
    protected void loginout() {

    }

    @Click
    void microSettingRL() {
        Intent intent = new Intent(getActivity(), SettingShopActivity_.class);
        // This row and microOwnerRL open the same settings page with microType "3"; only type
        // differs, "1" here and "2" there. Both use request code 10, so either result triggers the
        // info query.
        intent.putExtra("microType", "3");
        intent.putExtra("type", "1");
        startActivityForResult(intent, 10);
    }

    @Click
    void microOwnerRL() {
        Intent intent = new Intent(getActivity(), SettingShopActivity_.class);
        intent.putExtra("microType", "3");
        intent.putExtra("type", "2");
        startActivityForResult(intent, 10);
    }

    @Click
    void withdrawSettingRL() {
        Intent intent = new Intent(getActivity(), CashWithdrawalActivity_.class);
        // Request code 13 is handled the same way as 10 in onActivityResult.
        startActivityForResult(intent, 13);
    }

    @Click
    void microWalletRL() {
        Intent intent = new Intent(getActivity(), WalletActivity_.class);
        intent.putExtra("microType", "3");
        intent.putExtra("WalletDataVO", wdVO);
        startActivityForResult(intent, 11);
    }


    @Override
    public void selectWalletSuccess(WalletDataVO wdVO) {
        this.wdVO = wdVO;
        String balance;
        //设置可用余额
        if ("".equals(replaceStrNULL(wdVO.getAvailableAmount()))) {
            balance = "0";
        } else {
            balance = wdVO.getAvailableAmount();
        }
        walletBalance.setText("可用余额:" + balance);
        // Passing true ends the pull-down animation as a success.
        smartRefreshLayout.finishRefresh(true);
    }

    @Override
    public void requestFailed(String msg) {
        // The refresh is ended before any toast so a failed pull does not leave the header
        // spinning; the message "-100" ends it silently.
        smartRefreshLayout.finishRefresh(true);
        if (!"-100".equals(msg))
            showShortToast(msg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Codes 10, 12 and 13 with RESULT_OK send an info query whose data has updateType "1".
        // Code 11 reloads the wallet, which refreshes the balance through selectWalletSuccess. A
        // canceled result or any other code does nothing.
        if ((requestCode == 10 || requestCode == 12 || requestCode == 13) && resultCode == Activity.RESULT_OK) {
            SendVO sendVO = new SendVO();
            DataVO data = new DataVO();
            data.setUpdateType("1");
            sendVO.setData(data);
            accountManagePresenter.selectInfo(sendVO);
        } else if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
            accountManagePresenter.selectWallet();
        }
    }

    @Override
    public void selectSuccess(ApplyStoreSendVO applyStoreSendVO) {
    }
}
