/*
 * Callback fired when a wheel's selection changes, giving the old and new indices.
 */
package com.teldeto.vigo.base.citySelect;

public interface OnWheelChangedListener {
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
