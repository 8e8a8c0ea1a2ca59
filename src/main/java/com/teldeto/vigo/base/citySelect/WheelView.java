/*
 * A vertical LinearLayout that shows five rows: the current item with two neighbours on each side.
 * Each change rebuilds the rows from the adapter. Vertical drags are turned into whole-row steps
 * through setCurrentItem, which clamps the index and notifies listeners.
 */
package com.teldeto.vigo.base.citySelect;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel that shows the current item of its adapter in the middle row, with two rows above and
 * below. Dragging up or down by one row height moves the current item by one.
 */
public class WheelView extends LinearLayout {
	/**
	 * Rows shown on each side of the current item, so five rows in all.
	 */
	private static final int ROWS_AROUND = 2;
	private WheelViewAdapter viewAdapter;
	private int currentItem;
	/**
	 * The Y of the last applied step. Part of a row left over from a drag is kept here.
	 */
	private float lastY;
	private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void setViewAdapter(WheelViewAdapter adapter) {
		viewAdapter = adapter;
		int count = viewAdapter == null ? 0 : viewAdapter.getItemsCount();
		// Clamps to the new item count without notifying listeners. For an empty adapter the min
		// gives -1 and the max lifts it to 0.
		currentItem = Math.max(0, Math.min(currentItem, count - 1));
		showRows();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/** Moves to index (kept within the items) and tells the changing listeners when it moved. */
	public void setCurrentItem(int index) {
		if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
			return;
		}
		index = Math.max(0, Math.min(index, viewAdapter.getItemsCount() - 1));
		if (index != currentItem) {
			int old = currentItem;
			currentItem = index;
			showRows();
			// Iterates over a copy, so a listener can add listeners during the callback.
			for (OnWheelChangedListener listener : new ArrayList<OnWheelChangedListener>(changingListeners)) {
				listener.onChanged(this, old, currentItem);
			}
		}
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	private void showRows() {
		removeAllViews();
		if (viewAdapter == null) {
			return;
		}
		int count = viewAdapter.getItemsCount();
		for (int i = currentItem - ROWS_AROUND; i <= currentItem + ROWS_AROUND; i++) {
			// Positions outside the items get an empty row, so the current item stays in the
			// middle slot. With current item 0, the first two rows are empty.
			View row = i >= 0 && i < count ? viewAdapter.getItem(i, null, this) : viewAdapter.getEmptyItem(null, this);
			if (row == null) {
				row = new View(getContext());
			}
			// The current row is fully opaque and its neighbours are faded to 40%.
			row.setAlpha(i == currentItem ? 1f : 0.4f);
			addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			lastY = event.getY();
		} else if (event.getAction() == MotionEvent.ACTION_MOVE && getChildCount() > 0) {
			// The first row's height is used, and is at least 1, so there is no division by zero
			// before layout.
			int rowHeight = Math.max(1, getChildAt(0).getHeight());
			// Upward drags give positive steps, which means later items. The value is truncated:
			// with a row height of 40, lastY 100 and y 15, the result is 85/40 = 2.
			int steps = (int) ((lastY - event.getY()) / rowHeight);
			if (steps != 0) {
				// Moves lastY by the whole rows only. In the example it goes to 20, keeping the
				// 5-pixel remainder for the next move.
				lastY -= steps * rowHeight;
				setCurrentItem(currentItem + steps);
			}
		}
		// Claims every event, so the move events after ACTION_DOWN keep arriving.
		return true;
	}
}
