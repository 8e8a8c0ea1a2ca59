/*
 * Shows a message in a dialog styled by R.style.dialog and laid out from dialog_commom, with an
 * optional title and an optional cancel button. The settings are stored in fields and only applied
 * in onCreate, so they take effect when the dialog is first shown. Both buttons route through
 * onClick to the single OnCloseListener.
 */
package com.teldeto.vigo.base.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.teldeto.vigo.R;

/**
 * Question dialog with 取消 and 确定: the listener hears which one was tapped (确定 leaves the
 * dismissing to it, 取消 closes the dialog). Without the cancel button it is a plain notice.
 */
public class CommomDialog extends Dialog implements View.OnClickListener {
    private String content;
    private String title;
    private boolean showCancel = true;
    private OnCloseListener listener;

    public CommomDialog(Context context, String content, OnCloseListener listener) {
        super(context, R.style.dialog);
        this.content = content;
        this.listener = listener;
    }

    public CommomDialog(Context context, String content, boolean showCancel, OnCloseListener listener) {
        this(context, content, listener);
        this.showCancel = showCancel;
    }

    /**
     * A String argument resolves to this overload rather than Dialog's own setTitle, so the window
     * title is untouched. The value only reaches commomTitle if it is set before onCreate runs.
     */
    public CommomDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_commom);
        // Touching outside does not close the dialog, so only the buttons or Back do.
        setCanceledOnTouchOutside(false);
        TextView titleTV = (TextView) findViewById(R.id.commomTitle);
        if (title != null) {
            titleTV.setText(title);
        } else {
            titleTV.setVisibility(View.GONE);
        }
        ((TextView) findViewById(R.id.commomContent)).setText(content);
        findViewById(R.id.commomSubmit).setOnClickListener(this);
        View cancel = findViewById(R.id.commomCancel);
        cancel.setOnClickListener(this);
        cancel.setVisibility(showCancel ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Any clicked view other than commomSubmit counts as cancel. The listener runs before the
        // dismiss below, and a confirm leaves the dialog open until the listener dismisses it.
        boolean confirm = v.getId() == R.id.commomSubmit;
        if (listener != null) {
            listener.onClick(this, confirm);
        }
        if (!confirm) {
            dismiss();
        }
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}
