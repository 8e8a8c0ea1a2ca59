/*
 * Hosts AddAdjustmentFragment_ in the fragment_body container and keeps the "SupplierCommodityVO"
 * extra in scVO. updatRecordSuccess sets RESULT_OK and closes the screen, so the activity that
 * started it can react.
 */
package com.teldeto.vigo.ui.supplier.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.ImageButton;

import com.teldeto.vigo.R;
import com.teldeto.vigo.base.activity.NewBaseActivity;
import com.teldeto.vigo.ui.supplier.fragment.AddAdjustmentFragment_;
import com.teldeto.vigo.ui.supplier.vo.SupplierCommodityVO;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_update_adjustment)
public class UpdateAdjustmentActivity extends NewBaseActivity {

    @ViewById
    ImageButton headLeft;

    SupplierCommodityVO scVO;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager has already restored the fragment. Finding it by
        // the class-name tag lets init's switchFragment remove it instead of stacking a second
        // copy.
        if (savedInstanceState != null) {
            //System Crash后的销毁重建工作
            currentFragment = getSupportFragmentManager().findFragmentByTag(AddAdjustmentFragment_.class.getName());
        }
    }

    @AfterViews
    @Override
    protected void init() {
        setStatusBarFullTransparent(R.color.backgroundMain);
        scVO = (SupplierCommodityVO) getIntent().getSerializableExtra("SupplierCommodityVO");
        switchFragment(new AddAdjustmentFragment_(), R.id.fragment_body);
    }

    @Click
    void headLeft() {
        finish();
    }

    private Fragment currentFragment;

    /**
     * Removes the current fragment and adds the new one, tagged with its class name, in a single
     * transaction. A null fragment does nothing.
     */
    protected void switchFragment(Fragment to, int containerViewId) {
        if (to != null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            if (currentFragment != null) {
                fragmentTransaction.remove(currentFragment);
            }
            fragmentTransaction.add(containerViewId, to, to.getClass().getName());
            currentFragment = to;
            fragmentTransaction.commit();
        }
    }

    /**
     * Reports RESULT_OK to the caller before closing.
     */
    public void updatRecordSuccess() {
        setResult(RESULT_OK);
        finish();
    }

}
