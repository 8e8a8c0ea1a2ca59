/*
 * Dialog built from the version_update_dialog2 layout, showing only a message body with a confirm
 * button and an optional cancel button. onCreate binds the views and then attaches the listeners.
 * Confirm runs SubmitOnClick and closes the dialog, while cancel runs the Dismiss callback set via
 * setDismiss and closes it. Passing indexSize 0 hides the cancel button and its divider view.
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
public class VersionUpdateDialog extends Dialog {

	private String messageBodyStr = "";
	private TextView messageBodyTV;
	private Button submitBtn;
	private SubmitOnClick submitOnClick;
	private Dismiss dismiss;
	private Button exit_Btn;
	private View view1;
	/**
	 * 0 hides the cancel button and divider; any other value shows them.
	 */
	private int indexSize=1;
	public VersionUpdateDialog(Context context, int theme, SubmitOnClick submitOnClickImpl, String messageBodyStrImpl, int indexSize) {
		super(context, theme);
		this.submitOnClick = submitOnClickImpl;
		this.messageBodyStr = messageBodyStrImpl;
		this.indexSize=indexSize;
	}
	public void setDismiss(Dismiss dismissImpl){
		this.dismiss = dismissImpl;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.version_update_dialog2);
		// initViews relies on setContentView having run, since it looks views up in that content.
		initViews();
		btnOnClick();
	}
	public void initViews() {
		messageBodyTV = (TextView) findViewById(R.id.message_body);
		submitBtn = (Button) findViewById(R.id.submit);
		exit_Btn = (Button) findViewById(R.id.exit_);
		view1 = findViewById(R.id.view1);
		messageBodyTV.setText(messageBodyStr);
		if(indexSize==0){
			exit_Btn.setVisibility(View.GONE);
			view1.setVisibility(View.GONE);
		}
	}
	/**
	 * 初始化按钮事件
	 */
	public void btnOnClick() {
		// SubmitOnClick runs before the dialog closes; dismiss() here is the Dialog method, not
		// the Dismiss field.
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
				// Without a prior setDismiss call this only closes the dialog.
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


	public  interface   Dismiss {
		public void  dismiss();
	}

}
