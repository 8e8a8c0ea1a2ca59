/*
 * View-based wheel data source that builds views for items and for empty slots, each call given a
 * cached view and a parent. It also reports the item count and lets DataSetObservers register and
 * unregister.
 */
package com.teldeto.vigo.base.citySelect;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public interface WheelViewAdapter {
	View getItem(int index, View cachedView, ViewGroup parent);
	int getItemsCount();
	View getEmptyItem(View cachedView, ViewGroup parent);
	void registerDataSetObserver(DataSetObserver observer);
	void unregisterDataSetObserver(DataSetObserver observer);
}
