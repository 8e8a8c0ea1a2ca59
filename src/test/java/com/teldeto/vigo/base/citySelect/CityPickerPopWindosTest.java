/*
 * Checks CityPickerPopWindos's three wheels against the bundled region data: the province list,
 * how choosing a province refills the city and county wheels, and what submit writes to the target
 * TextView. itemsOf reads a wheel by turning it one step at a time, so each call also leaves that
 * wheel on its last item.
 */
package com.teldeto.vigo.base.citySelect;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.teldeto.vigo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The city picker over ViGoApplication's region data (res/raw/region.json). */
@RunWith(RobolectricTestRunner.class)
public class CityPickerPopWindosTest {

    @Test
    public void listsProvincesAndFollowsAProvinceToItsCities() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextView area = new TextView(activity);
        CityPickerPopWindos picker = new CityPickerPopWindos(activity, area, 2);
        View content = picker.getContentView();
        WheelView province = (WheelView) content.findViewById(R.id.province);
        WheelView city = (WheelView) content.findViewById(R.id.city);
        WheelView county = (WheelView) content.findViewById(R.id.county);

        assertEquals(Arrays.asList("北京市", "浙江省", "广东省"), itemsOf(province));
        // itemsOf(province) left the province wheel on its last item, 广东省, so the city wheel
        // already shows that province's cities.
        assertEquals(Arrays.asList("广州市", "深圳市"), itemsOf(city));

        // Index 1 is 浙江省; the city and county wheels reset to their first entries.
        province.setCurrentItem(1);
        assertEquals("杭州市", shown(city));
        assertEquals("上城区", shown(county));
        // itemsOf(city) leaves the city wheel on its last city, 温州市, so the county wheel follows.
        assertEquals(Arrays.asList("杭州市", "宁波市", "温州市"), itemsOf(city));
        assertEquals("鹿城区", shown(county));

        content.findViewById(R.id.submit).performClick();
        assertEquals("浙江省 温州市 鹿城区", area.getText().toString());
        // The tag holds the codes of the three choices in the same order, space-separated.
        assertEquals("330000 330300 330302", area.getTag());
    }

    /** Turns the wheel from its first item to its last, collecting the item shown in the middle. */
    private static List<String> itemsOf(WheelView wheel) {
        List<String> items = new ArrayList<String>();
        wheel.setCurrentItem(0);
        // The loop ends once the wheel does not land on the requested index; e.g. with three
        // items, asking for index 3 leaves it on 2, giving three entries.
        for (int i = 0; wheel.getCurrentItem() == i; i++) {
            items.add(shown(wheel));
            wheel.setCurrentItem(i + 1);
        }
        return items;
    }

    private static String shown(WheelView wheel) {
        // Child 2 is read as the shown item, so a change in the wheel's row order or count would
        // break this.
        return ((TextView) wheel.getChildAt(2)).getText().toString();
    }
}
