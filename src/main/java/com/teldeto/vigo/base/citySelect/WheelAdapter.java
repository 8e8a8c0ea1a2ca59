/*
 * Text-based wheel data: item string by index, item count and maximum length.
 */
package com.teldeto.vigo.base.citySelect;

public interface WheelAdapter {
	String getItem(int index);
	int getItemsCount();
	int getMaximumLength();
}
