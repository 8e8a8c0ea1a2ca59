package com.teldeto.vigo.base.util;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.util.Arrays;

/**
 * Fills a Spinner with names and keeps the matching keys (same index) on it, so the chosen entry
 * can be read back as name or key.
 */
public class BaseSpinner {
	private Context context;

	public BaseSpinner(Context context) {
		this.context = context;
	}

	/** Selects the entry whose key is selectedKey (the first when none has it). */
	public void initSprinnerByKey(Spinner spinner, String[] values, String[] keys, String selectedKey) {
		fill(spinner, values, keys, Arrays.asList(keys).indexOf(selectedKey));
	}

	public void initSprinnerByKey(Spinner spinner, int valuesId, int keysId, String selectedKey) {
		initSprinnerByKey(spinner, context.getResources().getStringArray(valuesId),
				context.getResources().getStringArray(keysId), selectedKey);
	}

	/** Selects the entry named selectedValue (the first when none has it). */
	public void initSprinnerByValue(Spinner spinner, int valuesId, int keysId, String selectedValue) {
		String[] values = context.getResources().getStringArray(valuesId);
		fill(spinner, values, context.getResources().getStringArray(keysId), Arrays.asList(values).indexOf(selectedValue));
	}

	private void fill(Spinner spinner, String[] values, String[] keys, int selected) {
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, values);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setTag(keys);
		spinner.setAdapter(adapter);
		spinner.setSelection(Math.max(selected, 0));
	}

	/** The key of the chosen entry, "" when nothing is chosen. */
	public String getSpinnerKey(Spinner spinner) {
		String[] keys = (String[]) spinner.getTag();
		int position = spinner.getSelectedItemPosition();
		return keys != null && position >= 0 && position < keys.length ? keys[position] : "";
	}

	/** The name of the chosen entry, "" when nothing is chosen. */
	public String getSpinnerValue(Spinner spinner) {
		Object item = spinner.getSelectedItem();
		return item == null ? "" : item.toString();
	}
}
