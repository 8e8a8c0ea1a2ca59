/*
 * Shows the wallet's total and withdrawable amounts and leads to the details, withdrawal-method
 * setup and withdrawal screens. init reads the user type from shared preferences to choose the
 * title, takes isWithdrawStr from the intent and asks the presenter for the wallet. The wallet
 * arrives in selectWalletSuccess and is kept in wdVO for the withdraw button. A successful
 * withdrawal (request code 10) refreshes the wallet and makes the result sent back on exit
 * RESULT_OK.
 */
package com.teldeto.vigo.ui.microbusiness.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.teldeto.vigo.R;
import com.teldeto.vigo.base.DataDictionary;
import com.teldeto.vigo.base.activity.NewBaseActivity;
import com.teldeto.vigo.base.util.SharedPreferencesUtil;
import com.teldeto.vigo.presenter.microbusiness.WalletPresenter;
import com.teldeto.vigo.ui.microbusiness.vo.WalletDataVO;
import com.teldeto.vigo.view.microbusiness.WalletView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_wallet)
public class WalletActivity extends NewBaseActivity implements WalletView {
    @ViewById
    ImageButton headLeft;
    @ViewById
    TextView totalAmountTV, availableAmounTV, detailsTV, settingTV, titleTV;
    @ViewById
    Button withdrawBtn;
    SharedPreferencesUtil sp;
    WalletPresenter walletPresenter;

    String microType = "2";
    boolean isWithdrawStr = false;
    WalletDataVO wdVO;
    /**
     * Returned by headLeft and by the back key. Stays RESULT_CANCELED until a withdrawal comes
     * back with RESULT_OK.
     */
    int resultCode = Activity.RESULT_CANCELED;

    @Override
    @AfterViews
    protected void init() {
        setStatusBarFullTransparent(R.color.backgroundMain);
        sp = new SharedPreferencesUtil(this);
        microType = sp.getAttribute("user_type");
        isWithdrawStr = getIntent().getBooleanExtra("isWithdrawStr", isWithdrawStr);
        walletPresenter = new WalletPresenter(this, handler, this);
        walletPresenter.selectWallet();
        // Any user type other than "3", including a missing one, gets the first title.
        if (!"3".equals(microType)) {
            titleTV.setText("代理商钱包");
        } else {
            titleTV.setText("供货店钱包");
        }
    }

    @Click
    void headLeft() {
        setResult(resultCode);
        finish();
    }

    @Click
    void detailsTV() {
        startActivity(new Intent(this, WalletDetailActivity_.class));
    }

    @Click
    void withdrawBtn() {
        if (isWithdrawStr) {
            // The output of changePrice is parsed as a double, and an amount of zero or less
            // blocks the withdrawal with a toast.
            double available = Double.parseDouble(DataDictionary.changePrice(wdVO.getAvailableAmount()));
            if (available <=0){
                showShortToast("您的钱包没有可提现余额");
                return;
            }
            Intent intent = new Intent(WalletActivity.this, WalletWithdrawalActivity_.class);
            intent.putExtra("availableAmoun", replaceStrNULL(wdVO.getAvailableAmount()));
            startActivityForResult(intent, 10);
        } else {
            // Without the isWithdrawStr flag from the caller, no amount is checked and the user is
            // asked to set a withdrawal method first.
            showShortToast("请先设置提现方式");
        }
    }

    @Click
    void settingTV() {
        startActivity(new Intent(this, CashWithdrawalActivity_.class));
    }

    @Override
    public void selectWalletSuccess(WalletDataVO walletDataVO) {
        wdVO = walletDataVO;
        String totalStr = "";
        // An empty amount is shown as "￥0". For the available amount, an empty value also disables
        // the withdraw button.
        if(!"".equals(replaceStrNULL(walletDataVO.getTotalAmount()))){
            totalStr = "￥" + DataDictionary.changePrice(walletDataVO.getTotalAmount());
        }else{
            totalStr = "￥0";
        }
        totalAmountTV.setText(totalStr);
        String availStr = "";
        if (!"".equals(replaceStrNULL(walletDataVO.getAvailableAmount()))) {
            availStr = "￥" + DataDictionary.changePrice(walletDataVO.getAvailableAmount());
            withdrawBtn.setEnabled(true);
        } else {
            availStr = "￥0";
            withdrawBtn.setEnabled(false);
        }
        availableAmounTV.setText(availStr);
    }

    @Override
    public void requestFailed(String error) {
        // Both branches close the screen; the code "-100" only suppresses the toast.
        if (!"-100".equals(error)) {
            showShortToast(error);
            finish();
        } else {
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
            walletPresenter.selectWallet();
            // The this. prefix is needed because the parameter of the same name shadows the field.
            this.resultCode = Activity.RESULT_OK;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back sets the same result as headLeft and returns true, consuming the key so the
            // default back handling does not run.
            case KeyEvent.KEYCODE_BACK:
                setResult(resultCode);

                finish();

                return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
