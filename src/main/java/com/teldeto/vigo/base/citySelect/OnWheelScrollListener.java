/*
 * Pair of callbacks marking when a wheel's scrolling starts and finishes.
 */
package com.teldeto.vigo.base.citySelect;

public interface OnWheelScrollListener {
	void onScrollingStarted(WheelView wheel);
	void onScrollingFinished(WheelView wheel);
}
