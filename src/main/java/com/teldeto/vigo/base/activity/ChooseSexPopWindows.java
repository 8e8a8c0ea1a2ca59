/*
 * A full-screen popup that offers three sex choices. A tap on a choice reports its display name
 * and its one-letter code to the listener. Every handled tap, including cancel and the outer area,
 * dismisses the popup.
 */
package com.teldeto.vigo.base.activity;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.teldeto.vigo.R;

/**
 * Bottom pop-up to pick a sex: 男 (M), 女 (F) or 保密 (S); the listener gets the name and code.
 */
public class ChooseSexPopWindows extends PopupWindow implements View.OnClickListener {
    private OnClickListener onClickListener;

    public ChooseSexPopWindows(Activity context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.choose_sex_pop_windows, null);
        view.findViewById(R.id.maleTV).setOnClickListener(this);
        view.findViewById(R.id.femaleTV).setOnClickListener(this);
        view.findViewById(R.id.secrecyTV).setOnClickListener(this);
        view.findViewById(R.id.cancelTV).setOnClickListener(this);
        view.findViewById(R.id.closeLL).setOnClickListener(this);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Matching the parent on both axes makes the layout cover the screen, so a tap outside the
        // panel hits closeLL.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable, so the popup takes key input such as back while it is shown.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // With no listener set, a choice still dismisses the popup but reports nothing.
        if (onClickListener != null) {
            if (id == R.id.maleTV) {
                onClickListener.choosed("男", "M");
            } else if (id == R.id.femaleTV) {
                onClickListener.choosed("女", "F");
            } else if (id == R.id.secrecyTV) {
                onClickListener.choosed("保密", "S");
            }
        }
        // Reached for all five ids, so cancelTV and closeLL need no handling of their own.
        dismiss();
    }

    public interface OnClickListener {
        void choosed(String sexName, String sex);
    }
}
