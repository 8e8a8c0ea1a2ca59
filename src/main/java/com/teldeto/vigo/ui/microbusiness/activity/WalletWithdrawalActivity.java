/*
 * Shows the wallet withdrawal screen. It takes the payout type and available balance from the
 * launching Intent, then asks WalletWithdrawalPresenter for the payout account. Only when
 * selectSuccess delivers that data does it fill in the WeChat or bank card section and start
 * watching the amount field. The amount watcher and the withdraw-all row share availableAmoun,
 * isAllIn and rateAmountStr to switch the hint rows and enable or disable the withdraw button.
 * After the user confirms, the presenter submits the request, getSendVO builds the body from the
 * screen, and the outcome comes back through withdrawalSuccess or requestFailed.
 */
package com.teldeto.vigo.ui.microbusiness.activity;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldeto.vigo.R;
import com.teldeto.vigo.base.activity.NewBaseActivity;
import com.teldeto.vigo.base.activity.NewMessageDialog;
import com.teldeto.vigo.presenter.microbusiness.WalletWithdrawalPresenter;
import com.teldeto.vigo.ui.common.vo.DataVO;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.microbusiness.vo.WithdrawalDataVO;
import com.teldeto.vigo.view.microbusiness.WalletWithdrawalView;

import java.math.BigDecimal;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 钱包提现页面
 */
@EActivity(R.layout.activity_wallet_withdrawal_activity)
public class WalletWithdrawalActivity extends NewBaseActivity implements WalletWithdrawalView {

    /**
     * Created in init with this activity as both context and view callback; both server calls on
     * this screen, selectInfo and saveExtraction, go through it.
     */
    WalletWithdrawalPresenter walletWithdrawalPresenter;

    @ViewById
    ImageButton headLeft;//退出

    @ViewById
    LinearLayout wechatTypeLL;//微信标题
    @ViewById
    LinearLayout bankTypeLL;//银行卡标题
    @ViewById
    LinearLayout allLL;//全部提现
    @ViewById
    LinearLayout rateLL;//费率
    @ViewById
    LinearLayout exceedLL;//超出
    @ViewById
    LinearLayout promotionLL;//推广计划必填显示
    @ViewById
    LinearLayout blankLL;//空白占位

    @ViewById
    TextView wechatInfo;//微信信息
    @ViewById
    TextView cardInfo;//银行卡信息
    @ViewById
    TextView walletAmount;//可提现余额
    @ViewById
    TextView allTV;//全部提现
    @ViewById
    TextView rateAmount;//费率

    @ViewById
    EditText amount;//提现金额
    @ViewById
    Button withdrawBtn;//提现按钮

    /**
     * Overwritten in init by the "type" Intent extra, so this default only holds until init runs.
     */
    String type = "1";//类型
    /**
     * Balance kept as text from the Intent; init resets any value containing a minus sign to "0",
     * so the comparisons and BigDecimal math below see a non-negative number.
     */
    String availableAmoun = "0";//可提现余额

    /**
     * Set by allLL just before it writes the amount, so the next watcher call skips the fee
     * recalculation and clears the flag.
     */
    boolean isAllIn = false;//是否全部转入

    /**
     * Fee read by calculationRate, the withdraw-all deduction and the cashfee field in getSendVO.
     */
    double rateAmountStr = 0;//费率
    /**
     * Success text chosen in initData to match the payout type, then shown by withdrawalSuccess.
     */
    String promptMessage = "";//提示信息

    @Override
    @AfterViews
    protected void init() {
        setStatusBarFullTransparent(R.color.backgroundMain);

        walletWithdrawalPresenter = new WalletWithdrawalPresenter(this,handler,this);

        type = getIntent().getStringExtra("type");
        availableAmoun = getIntent().getStringExtra("availableAmoun");
        // Example: an extra of "-3.20" becomes "0", so the balance shown and compared against is
        // zero.
        if(availableAmoun.contains("-")){
            availableAmoun = "0";
        }

        // The rest of the screen is filled only when the presenter answers through selectSuccess
        // or requestFailed.
        walletWithdrawalPresenter.selectInfo();//查询提现信息
        promotionLL.setVisibility(View.GONE);//推广计划必填显示
    }

    /**
     * 初始化数据
     * @param data
     */
    private void initData(WithdrawalDataVO data) {
        // The flag goes through replaceStrNULL first, so only an exact "Y" picks WeChat; anything
        // else, including a missing value, takes the bank card branch.
        if("Y".equals(replaceStrNULL(data.getIsWxChange()))){
            wechatTypeLL.setVisibility(View.VISIBLE);//微信类型显示
            wechatInfo.setText(replaceStrNULL(data.getActualName()));//真实姓名
            promptMessage = "提现到微信钱包成功，请留意您微信到账信息";//微信提现提示
        }else{
            promptMessage = "提现到银行卡申请成功，预计1个工作日内到账！";//银行提现提示

            bankTypeLL.setVisibility(View.VISIBLE);//银行类型显示
            // Asterisks are stripped from the masked number, so "****1234" shows as the tail
            // "1234".
            cardInfo.setText(replaceStrNULL(data.getBankName())
                    +"(尾号"+replaceStrNULL(data.getBankCardNumber()).replace("*","")+")");//银行卡名称
        }

        allLL.setVisibility(View.VISIBLE);//全部输入显示
        walletAmount.setText("当前钱包可提现余额"+availableAmoun+"元，");//可提现余额

        // 设置侦听
        amount.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String amountStr = "0";
                if(!"".equals(getTextStr(amount))){//输入框的值不为空时

                    // A lone "." would make Double.parseDouble throw, so it is rewritten to "0.";
                    // that setText re-enters this method, where "0." parses as 0 and lands in the
                    // zero branch.
                    if(".".equals(getTextStr(amount))){//小数点

                        amount.setText("0.");
                        amount.setSelection("0.".length()); // 设置光标在最后
                        return;
                    } else {
                        amountStr = getTextStr(amount);
                    }
                }

                // Three states: above the balance shows the exceed row and disables the button;
                // above zero enables it and makes blankLL invisible so it keeps its space; zero or
                // empty (empty became "0" above) brings back the withdraw-all row.
                if(Double.parseDouble(amountStr)>Double.parseDouble(availableAmoun)){//超过可提现余额
                    withdrawBtn.setEnabled(false);
                    allLL.setVisibility(View.GONE);
                    rateLL.setVisibility(View.GONE);
                    blankLL.setVisibility(View.GONE);
                    exceedLL.setVisibility(View.VISIBLE);
                }else if(Double.parseDouble(amountStr)>0){//值大于0

                    withdrawBtn.setEnabled(true);
                    allLL.setVisibility(View.GONE);
                    rateLL.setVisibility(View.GONE);
                    blankLL.setVisibility(View.INVISIBLE);
                    exceedLL.setVisibility(View.GONE);
                    // When the text came from allLL the flag is consumed here, so the next manual
                    // edit recalculates the fee.
                    if(!isAllIn)//不是全部转入时
                        calculationRate(amountStr);//计算费率值
                    else
                        isAllIn = false;
                }else{
                    withdrawBtn.setEnabled(false);
                    blankLL.setVisibility(View.GONE);

                    allLL.setVisibility(View.VISIBLE);
                    rateLL.setVisibility(View.GONE);
                    exceedLL.setVisibility(View.GONE);
                }
            }
        });
    }

    @Click
    void headLeft() {
        closeInput();
        this.finish();
    }

    @Click
    void allLL() {
        // Set before any check so the watcher fired by setText below skips its fee calculation.
        isAllIn = true;
        String rate = calculationRate(availableAmoun);//计算费率值

        if(Double.parseDouble(availableAmoun)<=0)//可提现金额为0时直接返回
            return;

        // BigDecimal keeps the subtraction exact; e.g. a balance of "100.5" minus a rate of "0.0"
        // gives 100.50 after scaling to two places with half-up rounding.
        BigDecimal bigAmount = new BigDecimal(availableAmoun);
        BigDecimal bigRate = new BigDecimal(rate);
        bigAmount = bigAmount.subtract(bigRate);
        String amountStr = bigAmount.setScale(2, BigDecimal.ROUND_HALF_UP)+"";
        // setText fires the watcher, which enables the button for a positive result.
        amount.setText(amountStr);
        amount.setSelection(amountStr.length());
    }

    @Click
    void withdrawBtn() {
        if("".equals(getTextStr(amount))){
            showShortToast("请输入要提现的金额");
            return;
        }

        // Both limits are inclusive, so 1 and 20000 pass; "0." parses to 0 and is rejected.
        if(Double.parseDouble(getTextStr(amount))<1||Double.parseDouble(getTextStr(amount))>20000){//小于1元或大于20000元时
            showShortToast("提现金额超出限制.低于最小金额1.00元或当天累计超过20000.00元");
            return;
        }

        // Nothing is submitted until the positive button is pressed; the negative button has no
        // listener.
        showAlertDialog("提示",
                "您要提现的金额为"+getTextStr(amount)+",每天提现只能提取一次，确定要提取吗？",
                "确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        walletWithdrawalPresenter.saveExtraction();//提现申请
                    }
                }, "取消", null);
    }

    /**
     * 计算费率值
     */
    private String calculationRate(String amountStr){
        // Returns the rateAmountStr field as text, so with the 0 default the result is "0.0".
        return rateAmountStr+"";
    }

    @Override
    public SendVO getSendVO() {
        SendVO sendVO = new SendVO();
        DataVO dataVO = new DataVO();
        dataVO.setCashamount(getTextStr(amount));//金额
        dataVO.setCashfee(rateAmountStr+"");//费率
        // The payout code follows whichever section initData made visible, not the type extra.
        dataVO.setTyperemarks(wechatTypeLL.getVisibility()==View.VISIBLE?"6":"5");//类型（5银行卡,6微信）
        sendVO.setData(dataVO);
        return sendVO;
    }

    /**
     * 提现成功
     */
    @Override
    public void withdrawalSuccess() {
        // The dialog cannot be cancelled, so the only way out is the submit button, which reports
        // RESULT_OK to the caller before closing.
        NewMessageDialog newMessageDialog = new NewMessageDialog(this, R.style.dialog,
                new NewMessageDialog.SubmitOnClick() {
                    @Override
                    public void onSubmitOnClick() {
                        setResult(RESULT_OK);
                        finish();
                    }
                }, "提示", promptMessage, "确定", "取消", 0);
        newMessageDialog.setCancelable(false);//点击不消失
        newMessageDialog.show();
    }

    @Override
    public void selectSuccess(WithdrawalDataVO data) {
        initData(data);
    }

    /**
     * The type parameter shadows the field and names which request failed.
     */
    @Override
    public void requestFailed(String errorCode, String type) {//请求失败
        // Code "-100" closes the screen with no message; other codes are shown as a toast, and a
        // failed "select" also closes the screen because the form cannot be built without payout
        // info.
        if(!"-100".equals(errorCode)){
            showShortToast(errorCode);
            if("select".equals(type)){
                finish();
            }
        }else{
            finish();
        }
    }
}
