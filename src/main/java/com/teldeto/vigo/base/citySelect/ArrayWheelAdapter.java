package com.teldeto.vigo.base.citySelect;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Wheel items from a string array, each shown as a centred text row. A null array has no items.
 */
public class ArrayWheelAdapter implements WheelViewAdapter {
	private final Context context;
	private final String[] items;
	private int textSize = 18;

	public ArrayWheelAdapter(Context context, String[] items) {
		this.context = context;
		this.items = items;
	}

	/** Text size in sp. */
	public void setTextSize(int textSize) {
		this.textSize = textSize;
	}

	@Override
	public View getItem(int index, View cachedView, ViewGroup parent) {
		TextView row = textRow(cachedView);
		row.setText(items[index]);
		return row;
	}

	@Override
	public int getItemsCount() {
		return items == null ? 0 : items.length;
	}

	@Override
	public View getEmptyItem(View cachedView, ViewGroup parent) {
		TextView row = textRow(cachedView);
		row.setText("");
		return row;
	}

	private TextView textRow(View cachedView) {
		TextView row = cachedView instanceof TextView ? (TextView) cachedView : new TextView(context);
		row.setGravity(Gravity.CENTER);
		row.setSingleLine(true);
		row.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
		int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
		row.setPadding(0, padding, 0, padding);
		return row;
	}

	/** The items never change, so there is nothing to observe. */
	@Override
	public void registerDataSetObserver(DataSetObserver observer) {
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
	}
}
