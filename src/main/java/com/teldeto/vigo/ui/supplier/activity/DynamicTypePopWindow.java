/*
 * Shows a full-screen popup offering two choices and reports the picked one as a type code: "1"
 * for the image option and "2" for the video option. The code is passed to
 * OnItemClickListener.choose before the window closes. Tapping either surrounding layout closes
 * the popup without a choice. The inflated layout sits inside a ViewFlipper that serves as the
 * popup's content.
 */
package com.teldeto.vigo.ui.supplier.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.teldeto.vigo.R;

/**
 * dynamic_choose_type_pop_windows
 */
public class DynamicTypePopWindow extends PopupWindow implements OnClickListener {
    private LinearLayout ll1,ll2;
    private View mMenuView;
    private ViewFlipper viewfipper;
    private Activity mContext;
    /**
     * Must be set through setOnItemClickListener before either option is tapped, because onClick
     * calls it directly.
     */
    protected OnItemClickListener onItemClickListener;
    private TextView imgTV;
    private TextView videoTV;
    public interface OnItemClickListener {
        /**
         * Receives "1" or "2", the same codes that NewAddDynamicActivity compares its type
         * against.
         */
        void choose(String type);
    }

    /**
     * 构造函数
     */
    @SuppressWarnings("onCons")
    public DynamicTypePopWindow(Activity context) {
        super(context);
        this.mContext = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.dynamic_choose_type_pop_windows, null);
        viewfipper = new ViewFlipper(context);
        viewfipper.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imgTV = (TextView) mMenuView.findViewById(R.id.imgTV);
        videoTV = (TextView) mMenuView.findViewById(R.id.videoTV);
        ll1 = (LinearLayout) mMenuView.findViewById(R.id.ll1);
        ll2 = (LinearLayout) mMenuView.findViewById(R.id.ll2);
        imgTV.setOnClickListener(this);
        videoTV.setOnClickListener(this);
        ll1.setOnClickListener(this);
        ll2.setOnClickListener(this);
        viewfipper.addView(mMenuView);
        // 6000000 ms is 100 minutes between flips.
        viewfipper.setFlipInterval(6000000);// 毫秒
        this.setContentView(viewfipper);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 实例化一个透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // 刷新状态
        this.update();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onClick(View v) {
        // ll1 and ll2 act as dismiss areas, so a tap there closes the popup without reporting a
        // type.
        if (v.getId() == R.id.ll1 || v.getId() == R.id.ll2) {
            dismiss();
        } else if (v.getId() == R.id.imgTV){
            onItemClickListener.choose("1");
            dismiss();
        } else if (v.getId() == R.id.videoTV){
            onItemClickListener.choose("2");
            dismiss();
        }
    }
}
