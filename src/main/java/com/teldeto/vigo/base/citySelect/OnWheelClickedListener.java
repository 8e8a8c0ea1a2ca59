/*
 * Callback for a tap on a wheel item, receiving that item's index.
 */
package com.teldeto.vigo.base.citySelect;

public interface OnWheelClickedListener {
	void onItemClicked(WheelView wheel, int itemIndex);
}
