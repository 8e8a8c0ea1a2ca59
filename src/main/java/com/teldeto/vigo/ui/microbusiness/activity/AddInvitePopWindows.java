/*
 * Dialog asking for a line of text: submit passes the trimmed text to the registered
 * OnClickListener, if one is set, and then closes, while the exit button only closes.
 */
package com.teldeto.vigo.ui.microbusiness.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.teldeto.vigo.R;

public class AddInvitePopWindows extends Dialog {
	private Button submitBtn;
	private Button exit_Btn;
	private Activity mContext;
	// 点击事件监听
	private OnClickListener onClickListener;

	private EditText message_body;

	public AddInvitePopWindows(Activity context) {
		super(context, R.style.dialog);
		this.mContext = context;
	}

	/**
	 * The layout is set before initViews because findViewById returns null until then, which would
	 * break the listener wiring in btnOnClick.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_invite_pop_windows);

		initViews();

		btnOnClick();
	}

	public void initViews() {
		submitBtn = (Button) findViewById(R.id.submit);
		exit_Btn = (Button) findViewById(R.id.exit_);

		message_body = (EditText) findViewById(R.id.message_body);
	}

	public void btnOnClick() {
		submitBtn.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (onClickListener != null) {
					onClickListener.mark(message_body.getText().toString()
							.trim());
				}
				dismiss();
			}
		});
		exit_Btn.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	/**
	 * Turns null or the literal "null" into ""; anything else, "NULL" included, comes back
	 * unchanged.
	 */
	protected String replaceStrNULL(String str) {

		if (null == str || "null".equals(str)) {
			return "";
		} else {
			return str;
		}

	}

	/**
	 * This nested interface hides the inherited DialogInterface.OnClickListener name, hence the
	 * fully qualified View listener type used in btnOnClick.
	 */
	public interface OnClickListener {
		public void mark(String str);

	}

	public void setOnClickListener(OnClickListener onClickListener) {
		this.onClickListener = onClickListener;
	}
}
