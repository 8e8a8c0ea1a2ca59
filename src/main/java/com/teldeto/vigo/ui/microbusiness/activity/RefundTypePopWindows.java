/*
 * Full-screen popup for picking one refund reason from five check boxes and writing it into a
 * TextView the caller passes in. Every check box click goes through initCheck, which keeps at most
 * one box ticked. Confirming copies the ticked row's label into the target's text and the row's
 * tag into the target's tag, then dismisses. With no box ticked, a toast asks for a choice and the
 * popup stays open; tapping ll closes it at once.
 */
package com.teldeto.vigo.ui.microbusiness.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.teldeto.vigo.R;

/**
 * 退单-退款类型   选择
 */
public class RefundTypePopWindows extends PopupWindow implements View.OnClickListener {

	private ViewFlipper viewfipper;

	final Animation animation1, animation2;
	private RelativeLayout rl;
	private LinearLayout ll;
	private View mMenuView;
	private TextView insureBtn;
	private CheckBox check1,check2,check3,check4,check5;
	private TextView typeTV1,typeTV2,typeTV3,typeTV4,typeTV5;
	
	private Activity mContext;
	/**
	 * Caller-owned view that receives the chosen label as its text and the chosen code as its tag.
	 */
	private TextView textView;
	
	
	public RefundTypePopWindows(Activity context,TextView textView) {
		super(context);
		this.mContext = context;
		this.textView = textView;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = inflater.inflate(R.layout.refund_type_pop_windows, null);

		viewfipper = new ViewFlipper(context);
		viewfipper.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		animation1 = AnimationUtils.loadAnimation(mContext, R.anim.push_bottom_in);
		animation2 = AnimationUtils.loadAnimation(mContext,R.anim.push_bottom_out);
		
		insureBtn = (TextView) mMenuView.findViewById(R.id.insureBtn);
		ll = (LinearLayout) mMenuView.findViewById(R.id.ll);
		rl = (RelativeLayout) mMenuView.findViewById(R.id.rl);
		check1 = (CheckBox) mMenuView.findViewById(R.id.check1);
		check2 = (CheckBox) mMenuView.findViewById(R.id.check2);
		check3 = (CheckBox) mMenuView.findViewById(R.id.check3);
		check4 = (CheckBox) mMenuView.findViewById(R.id.check4);
		check5 = (CheckBox) mMenuView.findViewById(R.id.check5);
		typeTV1 = (TextView) mMenuView.findViewById(R.id.typeTV1);
		typeTV2 = (TextView) mMenuView.findViewById(R.id.typeTV2);
		typeTV3 = (TextView) mMenuView.findViewById(R.id.typeTV3);
		typeTV4 = (TextView) mMenuView.findViewById(R.id.typeTV4);
		typeTV5 = (TextView) mMenuView.findViewById(R.id.typeTV5);
		
		insureBtn.setOnClickListener(this);
		ll.setOnClickListener(this);
		check1.setOnClickListener(this);
		check2.setOnClickListener(this);
		check3.setOnClickListener(this);
		check4.setOnClickListener(this);
		check5.setOnClickListener(this);

		viewfipper.addView(mMenuView);
		// 设置弹出窗体的View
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

		this.update();
	}


	@Override
	public void showAtLocation(View parent, int gravity, int x, int y) {
		super.showAtLocation(parent, gravity, x, y);
		viewfipper.startFlipping();
		rl.startAnimation(animation1);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.ll:
			// dismiss is called right after the exit animation starts, without waiting for it to
			// finish.
			rl.startAnimation(animation2);
			RefundTypePopWindows.this.dismiss();
			break;
		case R.id.insureBtn:
			onInsureClick();
			break;
		case R.id.check1:
			initCheck(check1);
			break;
		case R.id.check2:
			initCheck(check2);
			break;
		case R.id.check3:
			initCheck(check3);
			break;
		case R.id.check4:
			initCheck(check4);
			break;
		case R.id.check5:
			initCheck(check5);
			break;
		default:
			break;
		}
	}
	
	// 单选：选中一项时取消其余各项
	public void initCheck(CheckBox checkBox){
		// A CheckBox toggles itself before onClick runs. If this box is now ticked, every box is
		// cleared and this one ticked again; if it was just unticked, it stays off, so no
		// selection at all is possible. Example: with check2 ticked, tapping check4 leaves only
		// check4 ticked.
		if(checkBox.isChecked()){
			check1.setChecked(false);
			check2.setChecked(false);
			check3.setChecked(false);
			check4.setChecked(false);
			check5.setChecked(false);
			checkBox.setChecked(true);
		}else{
			checkBox.setChecked(false);
		}
	}

	public void onInsureClick(){
		// Boxes are tested in order 1 to 5 and the first ticked one wins; initCheck keeps at most
		// one ticked.
		String orderType = "";
		String orderValue = "";
		if(check1.isChecked()){
			orderType = typeTV1.getText().toString().trim();
			// Each typeTV must carry a tag in the layout, since toString is called on it; the tag
			// holds the value code, and the text holds the label shown.
			orderValue = typeTV1.getTag().toString().trim();
		}else if(check2.isChecked()){
			orderType = typeTV2.getText().toString().trim();
			orderValue = typeTV2.getTag().toString().trim();
		}else if(check3.isChecked()){
			orderType = typeTV3.getText().toString().trim();
			orderValue = typeTV3.getTag().toString().trim();
		}else if(check4.isChecked()){
			orderType = typeTV4.getText().toString().trim();
			orderValue = typeTV4.getTag().toString().trim();
		}else if(check5.isChecked()){
			orderType = typeTV5.getText().toString().trim();
			orderValue = typeTV5.getTag().toString().trim();
		}else{
			Toast.makeText(mContext, "请选择退款原因", Toast.LENGTH_SHORT).show();
			return;
		}
		// The label and its code go back together on the caller's view, so the caller reads the
		// display text and the value code from one place.
		textView.setText(orderType);
		textView.setTag(orderValue);
		dismiss();
		rl.startAnimation(animation2);
	}
}
