package com.teldeto.vigo;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.TreeMap;

/**
 * Sets up the image loader and holds the province, city and area data of res/raw/region.json.
 * Each node has its code under "k", its name under "v" and its children under "cd"; a city also
 * has the map service's city code under "m".
 */
public class ViGoApplication extends Application {

    private TreeMap<String, JSONObject> provinceMap = new TreeMap<String, JSONObject>();

    @Override
    public void onCreate() {
        super.onCreate();
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        try {
            InputStream in = getResources().openRawResource(R.raw.region);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            in.close();
            JSONArray provinces = new JSONArray(out.toString("UTF-8"));
            for (int i = 0; i < provinces.length(); i++) {
                JSONObject province = provinces.getJSONObject(i);
                provinceMap.put(province.getString("k"), province);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Province code to province node. */
    public TreeMap<String, JSONObject> getProvinceMap() {
        return provinceMap;
    }

    /** The app's city code for the map service's city code, or null when no city has it. */
    public String getCityCodeByMapCityCode(String mapCityCode) {
        for (JSONObject province : provinceMap.values()) {
            JSONArray cities = province.optJSONArray("cd");
            for (int i = 0; cities != null && i < cities.length(); i++) {
                JSONObject city = cities.optJSONObject(i);
                if (city != null && city.optString("m").equals(mapCityCode)) {
                    return city.optString("k");
                }
            }
        }
        return null;
    }
}
