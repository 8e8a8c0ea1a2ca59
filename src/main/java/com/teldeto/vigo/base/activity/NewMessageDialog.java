/*
 * Custom confirm dialog with a title, message body, confirm button and optional cancel button,
 * built from the message_dialog layout. The constructors only store texts and options, and
 * onCreate then binds the views and attaches the button listeners, in that order. Confirm runs
 * SubmitOnClick and closes the dialog, while cancel runs the Dismiss callback and closes it. Only
 * the first constructor takes a Dismiss callback and uses a fixed cancel label, so the other
 * constructors need setDismiss for a cancel callback.
 */
package com.teldeto.vigo.base.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.teldeto.vigo.R;
import com.teldeto.vigo.base.util.LogTools;

/**
 * 对话框 可通过配置传不同参数样式
 *
 */
public class NewMessageDialog  extends Dialog {
	private String titleStr = "";
	private String messageBodyStr = "";
	private String submitStr = "";
	private TextView messageBodyTV;
	private Button submitBtn;
	private TextView titleHendTV;
	private SubmitOnClick submitOnClick;
	private Dismiss dismiss;
	private Button exit_Btn;
	private String exitStr = "";
	private View view1;
	/**
	 * 0 hides the cancel button and its divider view; any other value keeps them.
	 */
	private int indexSize=1;
	/**
	 * 0 keeps the layout's text sizes; for example 14 makes the body 14 and the title and confirm
	 * button 15, while the cancel button keeps its layout size.
	 */
	private int textSize=0;
	public NewMessageDialog(Context context, int theme,
			SubmitOnClick submitOnClickImpl,String titleStrImpl,String messageBodyStrImpl,String submitStrImpl,Dismiss dismissImpl) {
		super(context, theme);
		this.submitOnClick = submitOnClickImpl;
		this.titleStr = titleStrImpl;
		this.messageBodyStr = messageBodyStrImpl;
		this.submitStr = submitStrImpl;
		this.exitStr = "取消";
		this.dismiss = dismissImpl;
	}
	public NewMessageDialog(Context context, int theme,
							SubmitOnClick submitOnClickImpl,String titleStrImpl,String messageBodyStrImpl,String submitStrImpl,String exitStrImpl) {
		super(context, theme);
		this.submitOnClick = submitOnClickImpl;
		this.titleStr = titleStrImpl;
		this.messageBodyStr = messageBodyStrImpl;
		this.submitStr = submitStrImpl;
		this.exitStr = exitStrImpl;
	}
	public NewMessageDialog(Context context, int theme,
							SubmitOnClick submitOnClickImpl,String titleStrImpl,String messageBodyStrImpl,String submitStrImpl,String exitStrImpl,int indexSize) {
		super(context, theme);
		this.submitOnClick = submitOnClickImpl;
		this.titleStr = titleStrImpl;
		this.messageBodyStr = messageBodyStrImpl;
		this.submitStr = submitStrImpl;
		this.exitStr = exitStrImpl;
		this.indexSize=indexSize;
	}
	public NewMessageDialog(Context context, int theme,
							SubmitOnClick submitOnClickImpl,String titleStrImpl,String messageBodyStrImpl,String submitStrImpl,String exitStrImpl,int indexSize,int textSize) {
		super(context, theme);
		this.submitOnClick = submitOnClickImpl;
		this.titleStr = titleStrImpl;
		this.messageBodyStr = messageBodyStrImpl;
		this.submitStr = submitStrImpl;
		this.exitStr = exitStrImpl;
		this.indexSize=indexSize;
		this.textSize=textSize;
	}
	/**
	 * Can be called any time before the cancel button is pressed, since the listener reads the
	 * field at click time.
	 */
	public void setDismiss(Dismiss dismissImpl){
		this.dismiss = dismissImpl;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.message_dialog);
		// initViews must follow setContentView, because findViewById looks up views in the content
		// just set.
		initViews();
		btnOnClick();
	}
	public void initViews() {
		messageBodyTV = (TextView) findViewById(R.id.message_body);
		titleHendTV = (TextView) findViewById(R.id.title_hend);
		submitBtn = (Button) findViewById(R.id.submit);
		exit_Btn = (Button) findViewById(R.id.exit_);
		view1 = findViewById(R.id.view1);
		messageBodyTV.setText(messageBodyStr);
		if(textSize!=0){
			messageBodyTV.setTextSize(textSize);
			titleHendTV.setTextSize(textSize+1);
			submitBtn.setTextSize(textSize+1);
		}
		titleHendTV.setText(titleStr);
		submitBtn.setText(submitStr);
		exit_Btn.setText(exitStr);
		if(indexSize==0){
			exit_Btn.setVisibility(View.GONE);
			view1.setVisibility(View.GONE);
		}
	}
	/**
	 * 初始化按钮事件
	 */
	public void btnOnClick() {
		// The callback runs before the dialog closes; the unqualified dismiss() inside the
		// listener is the Dialog's own method, not the Dismiss field.
		submitBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				LogTools.writeTextDetail("btnOnClick:"+messageBodyStr + submitBtn.getText());
				if(submitOnClick!=null)submitOnClick.onSubmitOnClick();
				dismiss();
			}
		});
		exit_Btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				LogTools.writeTextDetail("btnOnClick:"+messageBodyStr + exit_Btn.getText());
				// The Dismiss callback is only invoked from this button; closing the dialog by
				// other means does not call it.
				if(dismiss!=null)dismiss.dismiss();
				dismiss();
			}
		});
	}


	/**
	 * 确定按钮接口返回
	 */
	public  interface   SubmitOnClick {
		public void  onSubmitOnClick();
	}


	/**
	 * Cancel-button callback, set by the first constructor or by setDismiss.
	 */
	public  interface   Dismiss {
		public void  dismiss();
	}

}
