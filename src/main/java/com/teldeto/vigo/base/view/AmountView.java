/*
 * Inflates amount_view and shows an integer quantity that the decrease and increase buttons step
 * by one, within 1 to goods_storage. Only button clicks notify the listener. Neither
 * setGoods_storage nor setInitAmount checks the current amount against that range.
 */
package com.teldeto.vigo.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldeto.vigo.R;

/**
 * Quantity with − and + buttons, kept from 1 to the goods storage; each change by a button is
 * passed to the listener.
 */
public class AmountView extends LinearLayout implements View.OnClickListener {
    private int amount = 1;
    private int goods_storage = 1;
    private OnAmountChangeListener onAmountChangeListener;
    private TextView amountTV;

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.amount_view, this);
        amountTV = (TextView) findViewById(R.id.amountTV);
        findViewById(R.id.decreaseBtn).setOnClickListener(this);
        findViewById(R.id.increaseBtn).setOnClickListener(this);
        amountTV.setText(String.valueOf(amount));
    }

    public void setOnAmountChangeListener(OnAmountChangeListener onAmountChangeListener) {
        this.onAmountChangeListener = onAmountChangeListener;
    }

    public void setGoods_storage(int goods_storage) {
        this.goods_storage = goods_storage;
    }

    /** Shows amount without telling the listener. */
    public void setInitAmount(String amount, int goods_storage) {
        this.goods_storage = goods_storage;
        // Integer.parseInt throws NumberFormatException for non-numeric text. The raw string is
        // what gets displayed, so "05" shows as 05 while amount holds 5.
        this.amount = Integer.parseInt(amount);
        amountTV.setText(amount);
    }

    @Override
    public void onClick(View v) {
        // Any clicked view other than decreaseBtn counts as an increase. With goods_storage 3 and
        // amount 3, + gives 4 and is ignored; with amount 1, − gives 0 and is ignored, and the
        // listener hears nothing.
        int next = v.getId() == R.id.decreaseBtn ? amount - 1 : amount + 1;
        if (next < 1 || next > goods_storage) {
            return;
        }
        amount = next;
        amountTV.setText(String.valueOf(amount));
        if (onAmountChangeListener != null) {
            onAmountChangeListener.onAmountChange(this, amount);
        }
    }

    public interface OnAmountChangeListener {
        void onAmountChange(View view, int amount);
    }
}
