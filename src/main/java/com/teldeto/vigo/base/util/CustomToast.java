/*
 * Shows one short, centered custom toast at a time through the INSTANCE singleton. Each show first
 * cancels the previous toast, then inflates the prompt layout, shows one of its two panels chosen
 * by id, and puts msg in its text view.
 */
package com.teldeto.vigo.base.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.teldeto.vigo.R;

public enum CustomToast {

    INSTANCE;

    /**
     * Both fields are set together on a show and cleared together by cancelToast.
     */
    private Toast mToast;
    private TextView mTvToast;

    public void showToast(Context context, String msg) {
        showToast(context, msg, 800, 220, 0, -300, 1);
    }

    public void showToastTwo(Context context, String msg) {
        showToast(context, msg, 0, 0, 0, -100, 2);
    }

    /**
     * Because cancelToast always nulls mToast, every call builds a new Toast and view here. Id 1
     * sizes the first panel to weight by height pixels, and id 2 shows only the second panel. Any
     * other id leaves both panels as the layout defines them.
     */
    public void showToast(Context context, String msg, int weight, int height, int xOffset, int yOffset, int id) {
        cancelToast();
        if (mToast == null) {
            mToast = new Toast(context);
            mToast.setGravity(Gravity.CENTER, xOffset, yOffset);
            mToast.setDuration(Toast.LENGTH_SHORT);
            View view = null;
            LayoutInflater inflate = null;

            inflate = LayoutInflater.from(context);
            view = inflate.inflate(R.layout.prompt_toast, null);
            LinearLayout linearOne = (LinearLayout) view.findViewById(R.id.toastLinearOne);
            RelativeLayout linearTwo = (RelativeLayout) view.findViewById(R.id.toastLinearTwo);
            if (id == 1) {
                RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(weight, height);
                linearOne.setLayoutParams(param);
                linearOne.setVisibility(View.VISIBLE);
                linearTwo.setVisibility(View.GONE);
            } else if (id == 2) {
                linearOne.setVisibility(View.GONE);
                linearTwo.setVisibility(View.VISIBLE);
            }
            mTvToast = (TextView) view.findViewById(R.id.tipsInfo);
            mToast.setView(view);
        }
        mTvToast.setText(msg);
        mToast.show();
    }

    public void cancelToast() {
        if (mToast != null) {
            mToast.cancel();
            mToast = null;
            mTvToast = null;
        }
    }
}
