/*
 * Builds a full-screen transparent popup for choosing statistics query conditions. The constructor
 * inflates the layout, wraps it in a ViewFlipper, wires clicks and shows or hides the seller row
 * from the stored user_type. showAtLocation plays the entry animations, and onClick sends taps to
 * the date pickers, the reset, the stats callback or the animated close. Closing plays the exit
 * animations, waits 300 ms on a worker thread, then posts to a Handler so dismiss runs on the
 * thread that built the window. setOnSelectClickListener must be called before the stats button is
 * tapped.
 */
package com.teldeto.vigo.ui.microbusiness.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.teldeto.vigo.R;
import com.teldeto.vigo.base.util.BaseSpinner;
import com.teldeto.vigo.base.util.SharedPreferencesUtil;
import com.teldeto.vigo.ui.common.vo.DataVO;

import java.util.Calendar;

/**
 * 统计条件查询
 */
public class QueryStatsPopWindows2 extends PopupWindow implements View.OnClickListener {

	private ViewFlipper viewfipper;

	/**
	 * animation1 and animation3 play on show (rl slides in from the left, ll fades in); animation2
	 * and animation4 play on close.
	 */
	final Animation animation1, animation2, animation3, animation4;

	private View mMenuView;
	private Button resetBtn, statsBtn;
	private LinearLayout ll;
	private RelativeLayout rl;
	private Spinner commoditySp, sellerNameSp, buyerNameSp;
	private LinearLayout sellerLL;
	private TextView orderStart, orderEnd;
	
	
	protected OnSelectClickListener onSelectClickListener;// 回调
	private Activity mContext;
	
	String[] microNameArray = null, microNoArray = null,commodityNameArray = null, commodityNoArray = null,buyerNameArray = null, buyerNoArray = null;
	SharedPreferencesUtil sp;
	BaseSpinner bs;
	public QueryStatsPopWindows2(Activity context) {
		super(context);
		this.mContext = context;
		sp = new SharedPreferencesUtil(mContext);
		bs = new BaseSpinner(mContext);
		
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with a null parent drops the root's XML layout params, so the window's size
		// comes from setWidth and setHeight below.
		mMenuView = inflater.inflate(R.layout.query_stats_pop_windows2, null);

		viewfipper = new ViewFlipper(context);
		viewfipper.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		animation1 = AnimationUtils
				.loadAnimation(mContext, R.anim.push_left_in);
		animation2 = AnimationUtils.loadAnimation(mContext,
				R.anim.push_right_out);
		animation3 = AnimationUtils.loadAnimation(mContext, R.anim.alpha_in);
		animation4 = AnimationUtils.loadAnimation(mContext, R.anim.alpha_out);
		
		resetBtn = (Button) mMenuView.findViewById(R.id.resetBtn);
		statsBtn = (Button) mMenuView.findViewById(R.id.statsBtn);
		ll = (LinearLayout) mMenuView.findViewById(R.id.ll);
		rl = (RelativeLayout) mMenuView.findViewById(R.id.rl);
		commoditySp = (Spinner) mMenuView.findViewById(R.id.commoditySp);
		sellerNameSp = (Spinner) mMenuView.findViewById(R.id.sellerNameSp);
		buyerNameSp = (Spinner) mMenuView.findViewById(R.id.buyerNameSp);
		orderStart = (TextView) mMenuView.findViewById(R.id.orderStart);
		orderEnd = (TextView) mMenuView.findViewById(R.id.orderEnd);
		sellerLL = (LinearLayout) mMenuView.findViewById(R.id.sellerLL);
		
		resetBtn.setOnClickListener(this);
		statsBtn.setOnClickListener(this);
		orderStart.setOnClickListener(this);
		orderEnd.setOnClickListener(this);
		ll.setOnClickListener(this);
		
		// initData needs sellerLL, so it must run after the findViewById lookups above.
		initData();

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
	

	private void initData() {
		// Calling equals on the literal means a null attribute takes the else branch and shows the
		// seller row instead of throwing.
		if("3".equals(sp.getAttribute("user_type"))){
			sellerLL.setVisibility(View.GONE);
		}else{
			sellerLL.setVisibility(View.VISIBLE);
		}
	}


	@Override
	public void showAtLocation(View parent, int gravity, int x, int y) {
		super.showAtLocation(parent, gravity, x, y);
		viewfipper.startFlipping();
		rl.startAnimation(animation1);
		ll.startAnimation(animation3);
	}

	public void setOnSelectClickListener(
			OnSelectClickListener onSelectClickListener) {
		this.onSelectClickListener = onSelectClickListener;
	}

	@Override
	public void onClick(View v) {

		// A tap on ll closes the window through the animated exit; reset clears only the two date
		// fields and leaves the spinners as they are.
		switch (v.getId()) {
		case R.id.orderStart:
			chooseTime(orderStart);
			break;
		case R.id.orderEnd:
			chooseTime(orderEnd);
			break;
		case R.id.ll:
			myDismiss();
			break;
		case R.id.resetBtn:
			orderStart.setText("");
			orderEnd.setText("");
			break;
		case R.id.statsBtn:
			onStatsClick();
			break;
		default:
			break;
		}
	}

	/**
	 * 选择时间
	 */
	public void chooseTime(final TextView tv) {

		// The Calendar starts at now, so the picker opens on today. The same instance is reused in
		// the callback, where set replaces year, month and day but keeps the time of day.
		final Calendar c = Calendar.getInstance();
		new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {

			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
				// monthOfYear is zero-based like Calendar's own field, so it passes straight
				// through: picking 5 March gives 2 here and "03" for the MM part of the text.
				c.set(year, monthOfYear, dayOfMonth);
				CharSequence format = DateFormat.format("yyy-MM-dd", c);
				tv.setText(format);
			}
		},c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
	}

	public void onStatsClick(){
		DataVO vo = new DataVO();
		// The listener is not null-checked, so if setOnSelectClickListener was never called this
		// line throws NullPointerException.
		onSelectClickListener.stats(vo);
	}

	/**
	 * 获取textview中的文字
	 */
	protected String getTextStr(TextView view) {
		// Trimming means a field holding only spaces reads back as an empty string.
		return view.getText().toString().trim();
	}

	public interface OnSelectClickListener {
		public void stats(DataVO vo);
	}

	/**
	 * A Handler built without a Looper binds to the thread that creates this window, normally the
	 * UI thread, so dismiss runs there; msg.what is never checked.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			QueryStatsPopWindows2.this.dismiss();
		}
	};

	/**
	 * The 300 ms sleep lets the exit animations play before dismiss removes the views. If the
	 * sleep is interrupted, the exception is only printed and the dismiss still goes ahead.
	 */
	private void myDismiss() {
		rl.startAnimation(animation2);
		ll.startAnimation(animation4);
		// 等待退出动画播放后再关闭
		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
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
}
