/*
 * Shows one of two fragments for a commodity's price adjustment, chosen by a pair of radio
 * buttons, and reports a result code to its caller on exit. init reads the SupplierCommodityVO and
 * type extras, rejects a commodity with an empty code, and checks one radio button. The
 * checked-change handlers then swap the fragment in R.id.fragment_body through switchFragment.
 * currentFragment is the state those swaps depend on, and onCreate recovers it after recreation.
 */
package com.teldeto.vigo.ui.supplier.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.teldeto.vigo.R;
import com.teldeto.vigo.base.activity.NewBaseActivity;
import com.teldeto.vigo.ui.supplier.fragment.AddAdjustmentFragment_;
import com.teldeto.vigo.ui.supplier.fragment.AdjustmentRecordFragment_;
import com.teldeto.vigo.ui.supplier.vo.SupplierCommodityVO;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.CheckedChange;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_price_adjustment)
public class PriceAdjustmentActivity extends NewBaseActivity {

    SupplierCommodityVO scVO;
    String type;

    /**
     * Code returned by both exit paths (headLeft and the back key); it stays RESULT_CANCELED
     * unless initResultCode is called before leaving.
     */
    int resultCodeStr = RESULT_CANCELED;
    @ViewById
    ImageButton headLeft;
    @ViewById
    LinearLayout viewLL1;
    @ViewById
    LinearLayout viewLL2, tabLL;
    @ViewById
    RadioButton inStock;
    @ViewById
    RadioButton notStock;
    @ViewById
    TextView titleTV;

    private Fragment currentFragment ;

    public void initResultCode() {
        resultCodeStr = RESULT_OK;
    }

    @Override
    protected void onCreate(Bundle saveInstanceState){
        super.onCreate(saveInstanceState);
        if(saveInstanceState != null){
            // After recreation the fragment manager restores the previously shown fragment under
            // its class-name tag. Finding it here lets the next switchFragment remove it instead
            // of stacking a second fragment on top.
            currentFragment = getSupportFragmentManager().findFragmentByTag(AddAdjustmentFragment_.class.getName());
            if(currentFragment ==null){
                currentFragment = getSupportFragmentManager().findFragmentByTag(AdjustmentRecordFragment_.class.getName());
            }
        }
    }

    @Override
    @AfterViews
    protected void init() {
        setStatusBarFullTransparent(R.color.backgroundMain);
        scVO = (SupplierCommodityVO) getIntent().getSerializableExtra("SupplierCommodityVO");
        type = getIntent().getStringExtra("type");
        // The result of replaceStrNULL is compared with the empty string, so a missing commodity
        // code shows a toast and closes the screen before any tab is selected.
        if("".equals(replaceStrNULL(scVO.getCommodityCode()))){
            showShortToast("商品代码不能为空,请联系管理员");
            this.finish();
            return;
        }
        // Type "2" opens directly on the record fragment and hides tabLL so the other tab cannot
        // be chosen; any other value, including null, starts on the add fragment.
        if("2".equals(type)) {
            notStock.setChecked(true);
            tabLL.setVisibility(View.GONE);
            titleTV.setText("调整代理价格记录");
        }else{
            inStock.setChecked(true);
            titleTV.setText("调整代理价格");
        }
    }

    @Click
    void headLeft() {
        this.setResult(resultCodeStr);
        this.finish();
    }


    @CheckedChange
    void inStock(RadioButton b, boolean checked) {
        // Only a true checked value acts, so a call reporting an uncheck is ignored here.
        // INVISIBLE, unlike GONE, keeps the hidden view's space so the layout does not shift
        // between tabs.
        if (checked == true) {
            viewLL1.setVisibility(View.VISIBLE);
            viewLL2.setVisibility(View.INVISIBLE);
            switchFragment(new AddAdjustmentFragment_(), R.id.fragment_body);
        }
    }

    @CheckedChange
    void notStock(RadioButton b, boolean checked) {
        if (checked == true) {
            viewLL1.setVisibility(View.INVISIBLE);
            viewLL2.setVisibility(View.VISIBLE);
            switchFragment(new AdjustmentRecordFragment_(), R.id.fragment_body);
        }
    }


    /**
     * 切换fragment
     *
     * @param target    目标fragment
     * @param container 容器ID
     */
    protected void switchFragment(Fragment target, int container) {
        // Each call discards the current fragment and adds a fresh instance, so the replaced
        // fragment's state is not kept; the tag is the class name, matching the lookups in
        // onCreate.
        if (target != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

            if (currentFragment != null) {
                transaction.remove(currentFragment);
            }
            transaction.add(container, target, target.getClass().getName());
            currentFragment = target;
            transaction.commit();
        }
    }


    @Override
    public boolean onKeyDown(int KeyCode, KeyEvent event) {
        // Back is handled like headLeft so the caller receives resultCodeStr; other keys keep
        // their default handling.
        switch (KeyCode) {
            case KeyEvent.KEYCODE_BACK: //监控/拦截/屏蔽返回键
                this.setResult(resultCodeStr);
                this.finish();
                return true;
            default:
                return super.onKeyDown(KeyCode, event);
        }
    }

}
