/*
 * Shows a full-screen transparent popup where the refund request on one order is accepted or
 * refused. The constructor fills the refund type and remark from the OrderInfoVO, turning null or
 * the text "null" into an empty string, and wires the clicks. Agreeing sends a DataVO with status
 * "1". Refusing first shows the reason field and the second button row, and confirming then sends
 * status "4" with the reason. Every close path hides the soft keyboard, fades out, waits 300 ms on
 * a worker thread and posts to a Handler that dismisses the window.
 */
package com.teldeto.vigo.ui.microbusiness.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.teldeto.vigo.R;
import com.teldeto.vigo.base.DataDictionary;
import com.teldeto.vigo.ui.common.vo.DataVO;
import com.teldeto.vigo.ui.microbusiness.vo.OrderInfoVO;

/**
 * 退单 处理
 */
public class RefundDealWithPopWindows extends PopupWindow implements View.OnClickListener {

	private ViewFlipper viewfipper;

	final Animation animation1, animation2;
	private RelativeLayout rl;
	private LinearLayout ll,denialLL;
	private LinearLayout buttonLL1,buttonLL2;
	private View mMenuView;
	private TextView refundType,refundRemark,refuseTV,agreeTV,cancelTV,insureTV;
	private ImageView closeImg;
	private EditText denialReasonET;
	
	/**
	 * Supplies the order number put into every DataVO sent back, and the refund fields shown when
	 * the window is built.
	 */
	OrderInfoVO orderInfo;
	private OnClickListener onClickListener;// 回调
	private Activity mContext;
	
	
	public RefundDealWithPopWindows(Activity context, OrderInfoVO orderInfo) {
		super(context);
		this.mContext = context;
		this.orderInfo = orderInfo;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = inflater.inflate(R.layout.refund_deal_with_pop_windows, null);

		viewfipper = new ViewFlipper(context);
		viewfipper.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		animation1 = AnimationUtils.loadAnimation(mContext, R.anim.alpha_in);
		animation2 = AnimationUtils.loadAnimation(mContext,R.anim.alpha_out);
		
		rl = (RelativeLayout) mMenuView.findViewById(R.id.rl);
		ll = (LinearLayout) mMenuView.findViewById(R.id.ll);
		denialLL = (LinearLayout) mMenuView.findViewById(R.id.denialLL);
		buttonLL1 = (LinearLayout) mMenuView.findViewById(R.id.buttonLL1);
		buttonLL2 = (LinearLayout) mMenuView.findViewById(R.id.buttonLL2);
		refundType = (TextView) mMenuView.findViewById(R.id.refundType);
		refundRemark = (TextView) mMenuView.findViewById(R.id.refundRemark);
		refuseTV = (TextView) mMenuView.findViewById(R.id.refuseTV);
		agreeTV = (TextView) mMenuView.findViewById(R.id.agreeTV);
		cancelTV = (TextView) mMenuView.findViewById(R.id.cancelTV);
		insureTV = (TextView) mMenuView.findViewById(R.id.insureTV);
		closeImg = (ImageView) mMenuView.findViewById(R.id.closeImg);
		denialReasonET = (EditText) mMenuView.findViewById(R.id.denialReasonET);
		
		refuseTV.setOnClickListener(this);
		agreeTV.setOnClickListener(this);
		cancelTV.setOnClickListener(this);
		insureTV.setOnClickListener(this);
		closeImg.setOnClickListener(this);
		// The raw refund type code is cleaned first, then DataDictionary.refundType turns it into
		// display text; the remark is shown as it is.
		refundType.setText(DataDictionary.refundType(replaceStrNULL(orderInfo.getRefundType())));
		refundRemark.setText(replaceStrNULL(orderInfo.getRefundRemarks()));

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
		closeImg.startAnimation(animation1);
	}
	
	/**
	 * Both a real null and the four-letter string "null" become "", so "null" gives "" and "abc"
	 * gives "abc".
	 */
	protected String replaceStrNULL(String s){
		if(s == null || "null".equals(s)){
			s = "";
		}
		return s;
	}

	public void setOnClickListener(OnClickListener onClickListener) {
		this.onClickListener = onClickListener;
	}

	@Override
	public void onClick(View v) {
		// refuseTV only swaps which parts are visible; nothing reaches the listener until insureTV
		// confirms.
		switch (v.getId()) {
		case R.id.refuseTV:
			denialLL.setVisibility(View.VISIBLE);
			buttonLL1.setVisibility(View.GONE);
			buttonLL2.setVisibility(View.VISIBLE);
			break;
		case R.id.agreeTV:
			DataVO vo = new DataVO();
			vo.setOrderNo(orderInfo.getOrderNo());
			vo.setRefundStatus("1");   //1：同意退单   4：拒绝退单
			// dealWith runs before the close starts. The listener must already be set, or this
			// throws NullPointerException.
			onClickListener.dealWith(vo);
			myDismiss();
			break;
		case R.id.cancelTV:
		case R.id.closeImg:
			myDismiss();
			break;
		case R.id.insureTV:
			String s = denialReasonET.getText().toString().trim();
			// A reason that is empty after trimming stops the refusal with a toast and leaves the
			// popup open for input.
			if("".equals(s)){
				Toast.makeText(mContext, "请输入拒绝退款原因", Toast.LENGTH_SHORT).show();
				return;
			}
			// vo was declared in the agreeTV case; switch cases share one scope, so it is only
			// reassigned here, and each tap gets a fresh object.
			vo = new DataVO();
			vo.setOrderNo(orderInfo.getOrderNo());
			vo.setRefundStatus("4");   //1：同意退单   4：拒绝退单
			vo.setDenialReason(s);
			onClickListener.dealWith(vo);
			myDismiss();
			break;
		default:
			break;
		}
	}
	
	/**
	 * Bound to the thread that created the popup, so dismiss runs there rather than on the
	 * sleeping worker thread.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			RefundDealWithPopWindows.this.dismiss();
		}
	};

	private void myDismiss() {
		//隐藏软键盘
		InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);   
        imm.hideSoftInputFromWindow(denialReasonET.getWindowToken(), 0);   
		
		rl.startAnimation(animation2);
		closeImg.startAnimation(animation2);
		// 等待退出动画播放后再关闭
		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					// Waits for the 300 ms fade before dismissing; an interrupt is printed and the
					// dismiss still happens.
					Thread.sleep(300);
				} catch (Exception e) {
					e.printStackTrace();
				}
				Message m = new Message();
				m.what = 1;
				handler.sendMessage(m);
			}
		}).start();
	}
	
	public interface OnClickListener{
		public void dealWith(DataVO vo);
	}
}
