/*
 * Full-screen popup holding an order-query form or an earnings-stats form, picked by the type
 * passed to the constructor. The constructor inflates the layout into a ViewFlipper, looks up its
 * views, registers itself as click listener and calls initData, which sets the title, shows one
 * section and fills the spinners. onClick dispatches reset, submit, date picking and taps on the
 * blank area around the form. Submitting in query mode checks the date range, copies non-empty
 * fields into a DataVO, hands it to the listener set through setOnSelectClickListener and closes
 * the popup. Closing plays the exit animations, waits 300 ms on a worker thread and dismisses
 * through a Handler.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.teldeto.vigo.R;
import com.teldeto.vigo.R;
import com.teldeto.vigo.base.util.BaseSpinner;
import com.teldeto.vigo.base.util.SharedPreferencesUtil;
import com.teldeto.vigo.ui.common.vo.DataVO;
import com.teldeto.vigo.ui.microbusiness.vo.SuperiorShopInfoVO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 订单查询
 * 
 */
public class QueryStatsPopWindows extends PopupWindow implements View.OnClickListener {
	private Activity mContext;
	private View mMenuView;
	/**
	 * "1" selects order-query mode; any other value selects stats mode in initData.
	 */
	private String type = "1";
	List<SuperiorShopInfoVO> superiorShopList = new ArrayList<SuperiorShopInfoVO>();
	/**
	 * Parallel to microNoArray, with index 0 a placeholder; both stay null when the shop list is
	 * null or empty.
	 */
	String[] microNameArray = null;//微商名字
	String[] microNoArray = null;//微商编号

	private ViewFlipper viewfipper;
	/**
	 * animation1 and animation3 run on show, animation2 and animation4 on close.
	 */
	final Animation animation1;
	final Animation animation2;
	final Animation animation3;
	final Animation animation4;
	
	private TextView titleTV;
	private Button resetBtn;
	private Button selectBtn;
	private LinearLayout ll;// 查询条件选择的周围空白布局
	private RelativeLayout rl;// 查询条件的主体总布局
	private EditText trackingNumber;
	private EditText orderNo;
	private EditText receiverName;
	private EditText receiverTel;
	private EditText shipName;
	private EditText shipTel;
	private Spinner orderStatus;
	private Spinner sellerName;
	private TextView orderStart;
	private TextView orderEnd;

	private LinearLayout sellerLL;
	private LinearLayout selectLL;
	private LinearLayout statstLL;
	// 数据存储
	SharedPreferencesUtil sp;
	BaseSpinner bs;

	/**
	 * superiorShopList may be null or empty; then the seller spinner is left unfilled.
	 */
	public QueryStatsPopWindows(Activity context, String type, List<SuperiorShopInfoVO> superiorShopList) {
		super(context);
		this.mContext = context;
		this.type = type;
		this.superiorShopList = superiorShopList;
		this.sp = new SharedPreferencesUtil(mContext);
		this.bs = new BaseSpinner(mContext);
		LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = inflater.inflate(R.layout.query_stats_pop_windows, null);

		// The inflated layout is wrapped in this flipper, and the flipper becomes the popup's
		// content.
		viewfipper = new ViewFlipper(mContext);
		viewfipper.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		animation1 = AnimationUtils.loadAnimation(mContext, R.anim.push_right_in);
		animation2 = AnimationUtils.loadAnimation(mContext, R.anim.push_left_out);
		animation3 = AnimationUtils.loadAnimation(mContext, R.anim.alpha_in);
		animation4 = AnimationUtils.loadAnimation(mContext, R.anim.alpha_out);

		titleTV = (TextView) mMenuView.findViewById(R.id.titleTV);// 标题
		resetBtn = (Button) mMenuView.findViewById(R.id.resetBtn);// 重置
		selectBtn = (Button) mMenuView.findViewById(R.id.selectBtn);// 查询或统计按钮
		ll = (LinearLayout) mMenuView.findViewById(R.id.ll);// 查询条件选择的周围空白布局
		rl = (RelativeLayout) mMenuView.findViewById(R.id.rl);// 查询条件的主体总布局

		trackingNumber = (EditText) mMenuView.findViewById(R.id.trackingNumber);// 快递单号
		orderNo = (EditText) mMenuView.findViewById(R.id.orderNo);// 订单编号
		receiverName = (EditText) mMenuView.findViewById(R.id.receiverName);// 收货人姓名
		receiverTel = (EditText) mMenuView.findViewById(R.id.receiverTel);// 收货人电话
		shipName = (EditText) mMenuView.findViewById(R.id.shipName);// 发货人姓名
		shipTel = (EditText) mMenuView.findViewById(R.id.shipTel);// 发货人电话
		orderStatus = (Spinner) mMenuView.findViewById(R.id.orderStatus);// 订单状态
		sellerName = (Spinner) mMenuView.findViewById(R.id.sellerName);// 卖家名称
		orderStart = (TextView) mMenuView.findViewById(R.id.orderStart);// 订单开始时间
		orderEnd = (TextView) mMenuView.findViewById(R.id.orderEnd);// 订单结束时间
		sellerLL = (LinearLayout) mMenuView.findViewById(R.id.sellerLL);// 卖家名称 
		selectLL =(LinearLayout) mMenuView.findViewById(R.id.selectLL);// 搜索框整体布局
		statstLL = (LinearLayout) mMenuView.findViewById(R.id.statstLL);// 统计框整体布局

		resetBtn.setOnClickListener(this);// 重置
		selectBtn.setOnClickListener(this);// 查询或统计
		orderStart.setOnClickListener(this);// 订单开始时间
		orderEnd.setOnClickListener(this);// 订单结束时间
		ll.setOnClickListener(this);
		// Runs before the view is attached, since it only needs the views already found above.
		initData();

		viewfipper.addView(mMenuView);
		setContentView(viewfipper);
		// Fills the whole screen, so the blank layout ll surrounds the form and can catch outside
		// taps.
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		// Focusable so the EditTexts can take keyboard input; the background is a fully
		// transparent ColorDrawable.
		this.setFocusable(true);
		this.setBackgroundDrawable(new ColorDrawable(0));
		this.update();
	}
	
	private void initData(){
		// 1为订单查询、其他为收益统计，默认为订单查询
		if("1".equals(this.type)){
			// 订单查询
			titleTV.setText("查询");
			selectBtn.setText("查询");
			selectLL.setVisibility(View.VISIBLE);
			statstLL.setVisibility(View.GONE);
			// The seller row is hidden only when the stored user_type is "3".
			String currentUserType = sp.getAttribute("user_type");
			if("3".equals(currentUserType)){
				sellerLL.setVisibility(View.GONE);
			}else{
				sellerLL.setVisibility(View.VISIBLE);
			}
			// 商品状态下拉框
			this.bs.initSprinnerByKey(orderStatus, R.array.orderStatusValue, R.array.orderStatusCode, "9");
			// 卖家名称
			if(superiorShopList != null && superiorShopList.size() > 0){
				// One extra slot for the placeholder: with two shops, names become ["请选择", n1, n2]
				// and numbers become ["", no1, no2]; the default key "" means no seller filter on
				// submit.
				microNameArray = new String[superiorShopList.size() + 1];
				microNoArray = new String[superiorShopList.size() + 1];
				microNameArray[0] = "请选择";
				microNoArray[0] = "";
				for (int i = 0; i < superiorShopList.size(); i++) {
					microNameArray[i + 1] = superiorShopList.get(i).getMicroName();
					microNoArray[i + 1] = superiorShopList.get(i).getMicroNo();
				}
				this.bs.initSprinnerByKey(sellerName, microNameArray, microNoArray, "");
			}
		}else{
			// 收益统计
			titleTV.setText("统计");
			selectBtn.setText("统计");
			selectLL.setVisibility(View.GONE);
			statstLL.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void showAtLocation(View parent, int gravity, int x, int y) {
		super.showAtLocation(parent, gravity, x, y);
		// The exit animations in myDismiss mirror these two.
		viewfipper.startFlipping();
		rl.startAnimation(animation1);// 主页面向右移
		ll.startAnimation(animation3);// 透明度变换
	}

	/**
	 * 查询条件选择监听
	 */
	public void setOnSelectClickListener(OnSelectClickListener onSelectClickListener) {
		this.onSelectClickListener = onSelectClickListener;
	}

	/**
	 * Must be set before the query button is pressed, because onSelectClick calls it directly.
	 */
	protected OnSelectClickListener onSelectClickListener;

	/**
	 * 接口
	 */
	public interface OnSelectClickListener {
		/**
		 * 查询条件选择
		 */
		public void select(DataVO dataVO);
	}

	/**
	 * 统计条件选择监听
	 */
	public void onStatsClick(){
		
	}
	@Override
	public void onClick(View v) {
		// Dispatches on the clicked view's id; only the five views registered in the constructor
		// reach here.
		switch (v.getId()) {
		case R.id.resetBtn:// 重置按钮
			trackingNumber.setText("");// 快递单号
			orderNo.setText("");// 订单编号
			orderStart.setText("");// 订单开始时间
			orderEnd.setText("");// 订单结束时间
			receiverName.setText("");// 收货人姓名
			receiverTel.setText("");// 收货人电话
			shipName.setText("");// 发货人姓名
			shipTel.setText("");// 发货人电话
			// Re-filling the seller spinner with the default key "" resets it to the placeholder;
			// the order-status spinner keeps its current selection.
			this.bs.initSprinnerByKey(sellerName, microNameArray, microNoArray, "");//卖家名称
			break;
		case R.id.selectBtn:// 查询或统计
			// The mode is read back from the button text that initData set, so "查询" runs the query
			// and anything else runs the stats path.
			if("查询".equals(selectBtn.getText().toString().trim())){
				onSelectClick();
			}else{
				onStatsClick();
			}
			break;
		case R.id.ll:// 周围空白布局
			myDismiss();
			break;
		case R.id.orderStart:// 订单开始时间
			chooseTime(orderStart);
			break;
		case R.id.orderEnd:// 订单结束时间
			chooseTime(orderEnd);
			break;
		default:
			break;
		}
	}

	/**
	 * 选择日期时间（自定义）
	 * 
	 * @param tv
	 */
	public void chooseTime(final TextView tv) {
		// The dialog opens on today's date; the picked date replaces the calendar fields and is
		// written into tv as text.
		final Calendar c = Calendar.getInstance();
		DatePickerDialog dialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {

			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
				c.set(year, monthOfYear, dayOfMonth);
				CharSequence format = DateFormat.format("yyy-MM-dd", c);
				tv.setText(format);
			}
		}, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
		dialog.show();
	}

	/**
	 * 执行查询结果
	 */
	public void onSelectClick() {
		// Start and end dates must both be set or both be empty; for example a start date with an
		// empty end shows a toast and nothing is submitted.
		if ((!"".equals(getTextStr(orderStart)) && "".equals(getTextStr(orderEnd)))
				|| ("".equals(getTextStr(orderStart)) && !"".equals(getTextStr(orderEnd)))) {
			Toast.makeText(mContext, "开始时间或者结束时间不能为空", Toast.LENGTH_SHORT).show();
			return;
		}
		if (!"".equals(getTextStr(orderStart)) && !"".equals(getTextStr(orderEnd))) {
			// Parses with the same year-month-day pattern; if parsing fails the stack trace is
			// printed and submission goes on without the order check.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			try {
				Date orderStartDate = sdf.parse(getTextStr(orderStart));
				Date orderEndDate = sdf.parse(getTextStr(orderEnd));
				if (orderStartDate.getTime() > orderEndDate.getTime()) {
					Toast.makeText(mContext, "开始时间不能大于结束时间", Toast.LENGTH_SHORT).show();
					return;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Only non-empty inputs are copied, so blank fields keep whatever DataVO starts with.
		DataVO vo = new DataVO();
		if(!"".equals(getTextStr(trackingNumber))){
			// 快递单号
			vo.setTrackingNumber(getTextStr(trackingNumber));
		}
		if(!"".equals(getTextStr(orderNo))){
			// 订单编号
			vo.setOrderNo(getTextStr(orderNo));
		}
		// Key "" is treated as no status filter.
		if(!"".equals(this.bs.getSpinnerKey(orderStatus))){
			// 订单状态
			vo.setStatus(this.bs.getSpinnerKey(orderStatus));
		}
		if(!"".equals(this.bs.getSpinnerKey(sellerName))){
			// 卖家名称
			vo.setSellerShopName(this.bs.getSpinnerValue(sellerName));
			vo.setSellerMicroNo(this.bs.getSpinnerKey(sellerName));
		}
		// The check above guarantees the end date is non-empty whenever the start date is, so both
		// are set together.
		if(!"".equals(getTextStr(orderStart))){
			// 订单时间
			vo.setOrderStart(getTextStr(orderStart));
			vo.setOrderEnd(getTextStr(orderEnd));
		}
		if(!"".equals(getTextStr(receiverName))){
			// 收货人姓名
			vo.setReceiverName(getTextStr(receiverName));
		}
		if(!"".equals(getTextStr(receiverTel))){
			// 收货人电话
			vo.setReceiverTel(getTextStr(receiverTel));
		}
		if(!"".equals(getTextStr(shipName))){
			// 发货人姓名
			vo.setSupplierName(getTextStr(shipName));
		}
		if(!"".equals(getTextStr(shipTel))){
			// 发货人电话
			vo.setSupplierTel(getTextStr(shipTel));
		}
		
		// Closes only after the listener returns.
		this.onSelectClickListener.select(vo);
		myDismiss();
	}

	/**
	 * 将textView转成String类型，并去空格
	 */
	protected String getTextStr(TextView textView) {
		// Trimming makes whitespace-only input count as empty in every check above.
		return textView.getText().toString().trim();
	}

	/**
	 * 自己实现dismiss，先执行动画，延时后再使页面消失
	 */
	private void myDismiss() {
		// Starts the exit animations first; the window itself is removed only after the delay
		// below.
		rl.startAnimation(animation2);// 主页面向左移
		ll.startAnimation(animation4);// 透明度变换
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// The 300 ms delay lets the exit animations play before the window disappears.
					Thread.sleep(300);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// dismiss must run on the popup's thread, so the worker sends a message instead of
				// calling it directly; msg.what is not read by the handler.
				Message msg = new Message();
				msg.what = 1;
				mHandler.sendMessage(msg);
			}
		}).start();
	}

	/**
	 * A Handler built without a Looper binds to the thread that constructs this popup, so
	 * dismiss() runs on that thread.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			dismiss();
		};
	};
}
