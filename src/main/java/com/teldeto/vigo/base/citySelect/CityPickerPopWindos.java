/*
 * Shows a full-screen popup with linked province, city and optional county wheels, built from the
 * application's shared province map, and writes the chosen names and codes into a given TextView.
 * The constructor fills the province arrays and then seeds the lower wheels from the first
 * province. Change listeners cascade: a new province rebuilds the city list and then the county
 * list, and a new city rebuilds the county list. Each wheel reads name and code arrays held in
 * fields, and the submit handler indexes those arrays by the wheels' current positions.
 */
package com.teldeto.vigo.base.citySelect;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.teldeto.vigo.R;
import com.teldeto.vigo.ViGoApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CityPickerPopWindos extends PopupWindow implements View.OnClickListener {
	private Activity mContext;
	private View mMenuView;
	private WheelView provinceWV,cityWV,countyWV;
	private LinearLayout closeLL;
	private ViewFlipper viewfipper;
	/**
	 * provinceMap maps province code to province JSON and comes from the application. cityMap is a
	 * scratch lookup that is rebuilt on every county refresh.
	 */
	private TreeMap<String, JSONObject> provinceMap,cityMap=new TreeMap<String, JSONObject>();
	Button cancel, submit;
	/**
	 * Name and code arrays are parallel, so wheel position i selects entry i in both.
	 */
	String[] provinceNameArray,provinceCodeArray,cityNameArray=null,cityCodeArray=null;
	String[] countyNameArray=null,countyCodeArray=null;
	ArrayWheelAdapter provinceAdapter,cityAdapter,countyAdapter;
	private  TextView  areaTV;
	/**
	 * A value of 2 shows the county wheel and adds the county to the result; any other value hides
	 * it.
	 */
	int flag;

	public CityPickerPopWindos(Activity context, TextView  areaTV,int flag ){
		super(context);
		this.mContext = context;
		this.areaTV= areaTV;
		this.flag = flag;//判断是否区
		LayoutInflater inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = inflater.inflate(R.layout.city_picker_pop_windows, null);
		viewfipper = new ViewFlipper(context);
		viewfipper.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		provinceWV = (WheelView) mMenuView.findViewById(R.id.province);
		cityWV = (WheelView) mMenuView.findViewById(R.id.city);
		countyWV=(WheelView) mMenuView.findViewById(R.id.county);
		cancel = (Button) mMenuView.findViewById(R.id.cancel);
		submit = (Button) mMenuView.findViewById(R.id.submit);
		closeLL = (LinearLayout) mMenuView.findViewById(R.id.closeLL);
		cancel.setOnClickListener(this);
		submit.setOnClickListener(this);
		closeLL.setOnClickListener(this);
		// The keys are province codes, and TreeMap iteration gives them in ascending order, which
		// fixes the province wheel's order.
		provinceMap = ((ViGoApplication)context.getApplication()).getProvinceMap();
		provinceNameArray=new String[provinceMap.size()];
		provinceCodeArray=new String[provinceMap.size()];
		List<String> keyList=new ArrayList<String>(provinceMap.keySet());
		for (int i = 0; i <keyList.size(); i++) {
			provinceCodeArray[i]=keyList.get(i);
			JSONObject provinceObject=provinceMap.get(keyList.get(i));
			try {
				// If "v" is missing, this name slot stays null.
				provinceNameArray[i]=provinceObject.getString("v");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		provinceAdapter = new ArrayWheelAdapter(mContext,provinceNameArray);
		provinceAdapter.setTextSize(16);
		provinceWV.setViewAdapter(provinceAdapter);
		String province=provinceCodeArray[0];
		if (provinceCodeArray.length>0) {
			initCityAdapter(province);
		}
		// The county list for the first city is built only when the county wheel is shown.
		if (flag==2) {
			countyWV.setVisibility(View.VISIBLE);
			if (cityCodeArray.length>0) {
				initCountyAdapter(province, cityCodeArray[0]);
			}else {
				countyWV.setViewAdapter(null);
			}
		}else {
			countyWV.setVisibility(View.GONE);
		}
		// The city list is rebuilt first, so cityCodeArray belongs to the new province before the
		// county lookup reads it at the city wheel's reset position 0. This rebuilds the county
		// list even when that wheel is hidden.
		provinceWV.addChangingListener(new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				if (provinceCodeArray.length>0) {
					initCityAdapter(provinceCodeArray[wheel.getCurrentItem()]+"");
				}
				if (cityCodeArray.length>0) {
					initCountyAdapter(provinceCodeArray[wheel.getCurrentItem()]+"",cityCodeArray[cityWV.getCurrentItem()]+"");
				}else {
					countyWV.setViewAdapter(null);
				}
			}
		});
		cityWV.addChangingListener(new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				initCountyAdapter(provinceCodeArray[provinceWV.getCurrentItem()]+"",cityCodeArray[wheel.getCurrentItem()]+"");
			}
		});
		// The inflated layout is wrapped in the ViewFlipper, and the flipper becomes the popup
		// content.
		viewfipper.addView(mMenuView);
		this.setContentView(viewfipper);
		this.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
		this.setHeight(ViewGroup.LayoutParams.FILL_PARENT);
		this.setFocusable(true);
		// ColorDrawable with 0x000000 has zero alpha, so the background is transparent.
		this.setBackgroundDrawable(new ColorDrawable(0x000000));
		update();
	}
	
	private void initCityAdapter(String province){
		JSONObject provinceObject=provinceMap.get(province);
		JSONArray jsonArray=null;
		try {
			// Each "cd" entry is a city object with a "v" name and a "k" code.
			jsonArray=provinceObject.getJSONArray("cd");
			cityNameArray=new String[jsonArray.length()];
			cityCodeArray=new String[jsonArray.length()];
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject cityObject=new JSONObject(jsonArray.get(i).toString());
				cityNameArray[i]=cityObject.getString("v");
				cityCodeArray[i]=cityObject.getString("k");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		cityAdapter = new ArrayWheelAdapter(mContext,cityNameArray);
		cityAdapter.setTextSize(16);
		cityWV.setViewAdapter(cityAdapter);
		cityWV.setCurrentItem(0);
	}
	private void initCountyAdapter(String province,String city){
		JSONObject provinceObject=provinceMap.get(province);
		JSONArray jsonArray=null;
		try {
			jsonArray=provinceObject.getJSONArray("cd");
			// The map is cleared so that cities from a previously selected province do not remain.
			cityMap.clear();
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject cityObject=new JSONObject(jsonArray.get(i).toString());
				cityMap.put(cityObject.getString("k"), cityObject);
			}
			JSONArray provinceArray=null;
			JSONObject cityObject=cityMap.get(city);
			// The counties come from the chosen city's own "cd" array.
			provinceArray=cityObject.getJSONArray("cd");
			countyNameArray=new String[provinceArray.length()];
			countyCodeArray=new String[provinceArray.length()];
			for (int i = 0; i < provinceArray.length(); i++) {
				JSONObject countyObject=new JSONObject(provinceArray.get(i).toString());
				countyNameArray[i]=countyObject.getString("v");
				countyCodeArray[i]=countyObject.getString("k");
			}
		} catch (Exception e) {
			// Any failure, such as an unknown city code or a missing "cd", leaves empty county
			// arrays. The wheel then shows nothing, and submit omits the county.
			e.printStackTrace();
			countyNameArray=new String[0];
			countyCodeArray=new String[0];
		}
		countyAdapter = new ArrayWheelAdapter(mContext,countyNameArray);
		countyAdapter.setTextSize(16);
		countyWV.setViewAdapter(countyAdapter);
		countyWV.setCurrentItem(0);
	}
	@Override
	public void showAtLocation(View parent, int gravity, int x, int y) {
		super.showAtLocation(parent, gravity, x, y);
	}

	@Override
	public void onClick(View v) {
		int id=v.getId();
		if (id == R.id.cancel){
			dismiss();
		}else if (id == R.id.closeLL){
			dismiss();
		}
		else if (id == R.id.submit){
				String  provinceStr = provinceNameArray[provinceWV.getCurrentItem()],
						cityStr = cityNameArray[cityWV.getCurrentItem()];
				String  province = provinceCodeArray[provinceWV.getCurrentItem()],
						city = cityCodeArray[cityWV.getCurrentItem()];
				// For example, names P and C with codes p and c give the text "P C" and the tag "p
				// c". With flag 2 and county X/x, they give "P C X" and "p c x".
				String name=provinceStr+" "+cityStr;
				String code=province+" "+city;
				if (flag==2 && countyNameArray.length>0) {
					String countyStr=countyNameArray[countyWV.getCurrentItem()];
					 String county=countyCodeArray[countyWV.getCurrentItem()];
					name=name+" "+countyStr;
					code=code+" "+county;
				}
				areaTV.setText(name);
				areaTV.setTag(code);//省code+市code+区code
			dismiss();
		}
	}
}
