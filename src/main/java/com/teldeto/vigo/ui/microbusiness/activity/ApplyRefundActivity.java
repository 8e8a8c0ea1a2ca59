/*
 * Screen for requesting a refund on the order whose number arrives as the "orderNo" intent extra.
 * The user picks a reason through RefundTypePopWindows, which is handed the refundType view, and
 * types a description; submit checks both, asks for confirmation and then calls the presenter.
 * getSendVO builds the request data for the presenter, and refundSuccess or requestFailed report
 * the outcome back to this screen.
 */
package com.teldeto.vigo.ui.microbusiness.activity;

import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.teldeto.vigo.R;
import com.teldeto.vigo.base.activity.NewBaseActivity;
import com.teldeto.vigo.base.activity.NewMessageDialog;
import com.teldeto.vigo.base.util.Des3;
import com.teldeto.vigo.presenter.microbusiness.ApplyRefundPresenter;
import com.teldeto.vigo.ui.common.vo.DataVO;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.view.microbusiness.ApplyRefundView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 
 * @Description: 申请退款界面
 * 
 */
@EActivity(R.layout.activity_apply_refund)
public class ApplyRefundActivity extends NewBaseActivity implements ApplyRefundView {

    @ViewById
    ImageButton headLeft;
    @ViewById
    TextView refundType;
    @ViewById
    EditText refundRemarks;
    @ViewById
    Button submitRefundBtn;
    
    String orderNo;
    
    ApplyRefundPresenter applyRefundPresenter; 

    /**
     * Runs once views are bound; without an order number the screen closes and returns before the
     * presenter is created.
     */
    @Override
    @AfterViews
    protected void init() {
    	//设置沉浸式的状态栏
    	setStatusBarFullTransparent(R.color.backgroundMain);
    	
    	//获取传递的参数
    	orderNo = getIntent().getStringExtra("orderNo");
    	//如果传递的参数为空那么弹出窗口并关闭
    	if(orderNo == null || "".equals(orderNo)){
    		showShortToast("订单号为空");
    		finish();
    		
    		return;
    	}
    	
    	applyRefundPresenter = new ApplyRefundPresenter(ApplyRefundActivity.this, handler, ApplyRefundActivity.this);
    }
    
    @Click
    void headLeft(){
    	finish();
    }
    
    /**
     * 退款原因
     */
    @Click
    void refundType(){
    	new RefundTypePopWindows(ApplyRefundActivity.this, refundType).showAtLocation(
				(android.view.View) findViewById(R.id.body), Gravity.LEFT, 0, 0);
    }
    
    @Click
    void submitRefundBtn(){
    	closeInput();
    	
    	// The || stops at an empty reason text, so the tag is only read when text is present; in
    	// that case refundType must carry a non-null tag, since getTag() is dereferenced directly.
    	if("".equals(getTextStr(refundType)) || "".equals(refundType.getTag().toString().trim())){
    		showShortToast("请选择退款原因");
    		return;
    	}
    	if("".equals(getTextStr(refundRemarks))){
    		showShortToast("请输入详细描述");
    		return;
    	}
    	new NewMessageDialog(ApplyRefundActivity.this, R.style.dialog,
				new NewMessageDialog.SubmitOnClick() {
					@Override
					public void onSubmitOnClick() {
						applyRefundPresenter.refundApplication();
					}
				}, "提示", "您确定申请退款吗？", "确定", "取消").show();
    }

	/**
	 * If Des3.encode throws, it does so before any field is set, so the returned SendVO holds a
	 * DataVO with none of the three fields filled and only a printed stack trace.
	 */
	@Override
	public SendVO getSendVO() {
		// 创建发送给服务器的数据
		SendVO sendVO = new SendVO();
		
		DataVO dataVO=new DataVO();
		try {
			dataVO.setOrderNo(Des3.encode(orderNo));
			dataVO.setRefundType(refundType.getTag().toString().trim());
			dataVO.setRefundRemarks(getTextStr(refundRemarks));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		sendVO.setData(dataVO);
		//返回发送给服务器的数据
    	return sendVO;
	}

	@Override
	public void refundSuccess() {
		setResult(RESULT_OK);
		finish();
	}
	
	/**
	 * 通讯故障弹窗
	 * @param result
	 */
	@Override
	public void requestFailed(String result){
		// A "-100" result produces no toast; every other result text is shown to the user as it
		// is.
		if(!"-100".equals(result)){
			showShortToast(result);
		}
	}
}
