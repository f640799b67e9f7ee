/*
 * Builds a fixed table from each data-binding layout's root tag to its generated layout resource
 * id. A static initializer fills the table once, when the class is first used. Lookups are plain
 * HashMap gets, so a tag that is not in the table returns null. Unboxing that null into an int
 * would throw.
 */
package lookup;

import com.ralsanix.converter.unit.calculator.R;

import java.util.HashMap;

/**
 * Root tag of each binding layout ("layout/<name>_0") to its layout id, for the app mapper's
 * getLayoutId.
 */
public final class LayoutIdLookup {
    /**
     * Keys are unique per layout, and each value is the R.layout constant of the same name.
     */
    public static final HashMap<String, Integer> keys;

    static {
        // The capacity of 30 matches the 30 entries below. With the default load factor of 0.75
        // the table still resizes once, past 24 entries, which changes nothing a caller can see.
        HashMap<String, Integer> map = new HashMap<>(30);
        // Each key is "layout/" plus the layout's resource entry name plus "_0". For example,
        // R.layout.fragment_home is stored under "layout/fragment_home_0".
        map.put("layout/activity_main_0", R.layout.activity_main);
        map.put("layout/activity_splash_0", R.layout.activity_splash);
        map.put("layout/content_fragment_0", R.layout.content_fragment);
        map.put("layout/fragment_area_converter_0", R.layout.fragment_area_converter);
        map.put("layout/fragment_calculator_0", R.layout.fragment_calculator);
        map.put("layout/fragment_data_transfer_converter_0", R.layout.fragment_data_transfer_converter);
        map.put("layout/fragment_digital_storage_converter_0", R.layout.fragment_digital_storage_converter);
        map.put("layout/fragment_energy_converter_0", R.layout.fragment_energy_converter);
        map.put("layout/fragment_force_converter_0", R.layout.fragment_force_converter);
        map.put("layout/fragment_frequency_converter_0", R.layout.fragment_frequency_converter);
        map.put("layout/fragment_fuel_converter_0", R.layout.fragment_fuel_converter);
        map.put("layout/fragment_home_0", R.layout.fragment_home);
        map.put("layout/fragment_language_0", R.layout.fragment_language);
        map.put("layout/fragment_length_converter_0", R.layout.fragment_length_converter);
        map.put("layout/fragment_plan_angle_converter_0", R.layout.fragment_plan_angle_converter);
        map.put("layout/fragment_power_converter_0", R.layout.fragment_power_converter);
        map.put("layout/fragment_pressure_converter_0", R.layout.fragment_pressure_converter);
        map.put("layout/fragment_speed_converter_0", R.layout.fragment_speed_converter);
        map.put("layout/fragment_splash_0", R.layout.fragment_splash);
        map.put("layout/fragment_splash_language_0", R.layout.fragment_splash_language);
        map.put("layout/fragment_splash_start_0", R.layout.fragment_splash_start);
        map.put("layout/fragment_temperature_converter_0", R.layout.fragment_temperature_converter);
        map.put("layout/fragment_time_converter_0", R.layout.fragment_time_converter);
        map.put("layout/fragment_volume_converter_0", R.layout.fragment_volume_converter);
        map.put("layout/fragment_weight_converter_0", R.layout.fragment_weight_converter);
        map.put("layout/item_language_0", R.layout.item_language);
        map.put("layout/item_unit_tool_0", R.layout.item_unit_tool);
        map.put("layout/loading_ad_0", R.layout.loading_ad);
        map.put("layout/loading_ad_banner_0", R.layout.loading_ad_banner);
        map.put("layout/nav_drawer_content_0", R.layout.nav_drawer_content);
        // The field is assigned only after every entry is in, so code that reads it after class
        // initialization sees the whole table.
        keys = map;
    }
}
