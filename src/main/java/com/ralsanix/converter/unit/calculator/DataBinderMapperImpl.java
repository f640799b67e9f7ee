/*
 * Maps layout resource ids to generated binding classes for the data binding framework. A static
 * SparseIntArray gives each of 30 layouts an index from 1 to 30. getDataBinder(View, int) looks
 * the layout up, checks the root view's tag against the string "layout/<name>_0" and builds the
 * matching binding. The array overload only checks tags and never builds a binding. getLayoutId
 * resolves a tag string through LayoutIdLookup, and collectDependencies lists the library's
 * base-adapters mapper.
 */
package com.ralsanix.converter.unit.calculator;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.List;

import callback.BindingCallback;
import app.databinding.FragmentCalculatorBindingImpl;
import app.databinding.CalculatorContentBinding;
import app.databinding.FragmentPowerConverterBindingImpl;
import app.databinding.FragmentLengthConverterBindingImpl;
import app.databinding.FragmentDataTransferConverterBindingImpl;
import app.databinding.FragmentVolumeConverterBindingImpl;
import app.databinding.FragmentForceConverterBindingImpl;
import app.databinding.FragmentTemperatureConverterBindingImpl;
import app.databinding.FragmentFuelConverterBindingImpl;
import app.databinding.FragmentDigitalStorageConverterBindingImpl;
import app.databinding.FragmentFrequencyConverterBindingImpl;
import app.databinding.FragmentTimeConverterBindingImpl;
import app.databinding.FragmentWeightConverterBindingImpl;
import app.databinding.FragmentEnergyConverterBindingImpl;
import app.databinding.FragmentPlanAngleConverterBindingImpl;
import app.databinding.FragmentSpeedConverterBindingImpl;
import app.databinding.LanguageItemBindingImpl;
import app.databinding.FragmentSplashLanguageBindingImpl;
import app.databinding.LanguageSelectionBindingImpl;
import app.databinding.FragmentHomeBindingImpl;
import app.databinding.LoadingAdBannerBindingImpl;
import app.databinding.LoadingAdBindingImpl;
import app.databinding.FragmentSplashBindingImpl;
import app.databinding.FragmentSplashStartBindingImpl;
import app.databinding.ActivityMainBindingImpl;
import app.databinding.NavDrawerContentBindingImpl;
import app.databinding.ActivitySplashBindingImpl;
import app.databinding.FragmentAreaConverterBindingImpl;
import app.databinding.FragmentPressureConverterBindingImpl;
import app.databinding.UnitToolItemBindingImpl;
import lookup.LayoutIdLookup;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are R.layout ids and values are the indexes switched on in getDataBinder.
     * SparseIntArray.get returns 0 for a missing key, so 0 means the layout is not handled here
     * and real indexes start at 1.
     */
    public static final SparseIntArray layoutIdMap;

    static {
        // The initial capacity of 30 equals the number of entries put below, so filling the table
        // never forces the array to grow.
        SparseIntArray sparseIntArray = new SparseIntArray(30);
        layoutIdMap = sparseIntArray;
        // Entries are in alphabetical order by layout name. A new layout needs both an entry here
        // and a case with the same index in getDataBinder; an entry without a case falls through
        // the switch and returns null.
        sparseIntArray.put(R.layout.activity_main, 1);
        sparseIntArray.put(R.layout.activity_splash, 2);
        sparseIntArray.put(R.layout.content_fragment, 3);
        sparseIntArray.put(R.layout.fragment_area_converter, 4);
        sparseIntArray.put(R.layout.fragment_calculator, 5);
        sparseIntArray.put(R.layout.fragment_data_transfer_converter, 6);
        sparseIntArray.put(R.layout.fragment_digital_storage_converter, 7);
        sparseIntArray.put(R.layout.fragment_energy_converter, 8);
        sparseIntArray.put(R.layout.fragment_force_converter, 9);
        sparseIntArray.put(R.layout.fragment_frequency_converter, 10);
        sparseIntArray.put(R.layout.fragment_fuel_converter, 11);
        sparseIntArray.put(R.layout.fragment_home, 12);
        sparseIntArray.put(R.layout.fragment_language, 13);
        sparseIntArray.put(R.layout.fragment_length_converter, 14);
        sparseIntArray.put(R.layout.fragment_plan_angle_converter, 15);
        sparseIntArray.put(R.layout.fragment_power_converter, 16);
        sparseIntArray.put(R.layout.fragment_pressure_converter, 17);
        sparseIntArray.put(R.layout.fragment_speed_converter, 18);
        sparseIntArray.put(R.layout.fragment_splash, 19);
        sparseIntArray.put(R.layout.fragment_splash_language, 20);
        sparseIntArray.put(R.layout.fragment_splash_start, 21);
        sparseIntArray.put(R.layout.fragment_temperature_converter, 22);
        sparseIntArray.put(R.layout.fragment_time_converter, 23);
        sparseIntArray.put(R.layout.fragment_volume_converter, 24);
        sparseIntArray.put(R.layout.fragment_weight_converter, 25);
        sparseIntArray.put(R.layout.item_language, 26);
        sparseIntArray.put(R.layout.item_unit_tool, 27);
        sparseIntArray.put(R.layout.loading_ad, 28);
        sparseIntArray.put(R.layout.loading_ad_banner, 29);
        sparseIntArray.put(R.layout.nav_drawer_content, 30);
    }

    @Override // androidx.databinding.DataBinderMapper
    public final List collectDependencies() {
        ArrayList arrayList = new ArrayList(1);
        // Fully qualified because the base-adapters mapper has the same simple name as this class.
        // A new list is built on every call.
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(View view, int layoutId) {
        // For example, R.layout.fragment_home gives 12, and a layout missing from the table gives
        // 0.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        // Layouts missing from the table skip all tag checks and return null.
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // The tag check comes before the switch, so a known layout with an untagged root fails
            // here whatever its index.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // The binding is chosen by index, not by name. For example, index 4
            // (fragment_area_converter) yields FragmentAreaConverterBindingImpl. A view whose tag
            // names a different layout gets IllegalArgumentException carrying the received tag.
            switch (localizedLayoutId) {
                // Each case compares the tag with exactly one literal. Calling equals on the
                // literal returns false for a tag of any other type, so such a tag also ends in
                // the exception below.
                case 1:
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                case 2:
                    if ("layout/activity_splash_0".equals(tag)) {
                        return new ActivitySplashBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                case 3:
                    if ("layout/content_fragment_0".equals(tag)) {
                        // Here the class name does not follow the layout name: content_fragment is
                        // bound by CalculatorContentBinding.
                        return new CalculatorContentBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for content_fragment is invalid. Received: " + tag);
                case 4:
                    if ("layout/fragment_area_converter_0".equals(tag)) {
                        return new FragmentAreaConverterBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_area_converter is invalid. Received: " + tag);
                case 5:
                    if ("layout/fragment_calculator_0".equals(tag)) {
                        return new FragmentCalculatorBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_calculator is invalid. Received: " + tag);
                case 6:
                    if ("layout/fragment_data_transfer_converter_0".equals(tag)) {
                        return new FragmentDataTransferConverterBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_data_transfer_converter is invalid. Received: " + tag);
                case 7:
                    if ("layout/fragment_digital_storage_converter_0".equals(tag)) {
                        return new FragmentDigitalStorageConverterBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_digital_storage_converter is invalid. Received: " + tag);
                case 8:
                    if ("layout/fragment_energy_converter_0".equals(tag)) {
                        return new FragmentEnergyConverterBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_energy_converter is invalid. Received: " + tag);
                case 9:
                    if ("layout/fragment_force_converter_0".equals(tag)) {
                        return new FragmentForceConverterBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_force_converter is invalid. Received: " + tag);
                case 10:
                    if ("layout/fragment_frequency_converter_0".equals(tag)) {
                        return new FragmentFrequencyConverterBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_frequency_converter is invalid. Received: " + tag);
                case 11:
                    if ("layout/fragment_fuel_converter_0".equals(tag)) {
                        return new FragmentFuelConverterBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_fuel_converter is invalid. Received: " + tag);
                case 12:
                    if ("layout/fragment_home_0".equals(tag)) {
                        return new FragmentHomeBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                case 13:
                    if ("layout/fragment_language_0".equals(tag)) {
                        // fragment_language is bound by LanguageSelectionBindingImpl, a class name
                        // that does not follow the layout name.
                        return new LanguageSelectionBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_language is invalid. Received: " + tag);
                case 14:
                    if ("layout/fragment_length_converter_0".equals(tag)) {
                        return new FragmentLengthConverterBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_length_converter is invalid. Received: " + tag);
                case 15:
                    if ("layout/fragment_plan_angle_converter_0".equals(tag)) {
                        return new FragmentPlanAngleConverterBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_plan_angle_converter is invalid. Received: " + tag);
                case 16:
                    if ("layout/fragment_power_converter_0".equals(tag)) {
                        return new FragmentPowerConverterBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_power_converter is invalid. Received: " + tag);
                case 17:
                    if ("layout/fragment_pressure_converter_0".equals(tag)) {
                        return new FragmentPressureConverterBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_pressure_converter is invalid. Received: " + tag);
                case 18:
                    if ("layout/fragment_speed_converter_0".equals(tag)) {
                        return new FragmentSpeedConverterBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_speed_converter is invalid. Received: " + tag);
                case 19:
                    if ("layout/fragment_splash_0".equals(tag)) {
                        return new FragmentSplashBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
                case 20:
                    if ("layout/fragment_splash_language_0".equals(tag)) {
                        return new FragmentSplashLanguageBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_splash_language is invalid. Received: " + tag);
                case 21:
                    if ("layout/fragment_splash_start_0".equals(tag)) {
                        return new FragmentSplashStartBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_splash_start is invalid. Received: " + tag);
                case 22:
                    if ("layout/fragment_temperature_converter_0".equals(tag)) {
                        return new FragmentTemperatureConverterBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_temperature_converter is invalid. Received: " + tag);
                case 23:
                    if ("layout/fragment_time_converter_0".equals(tag)) {
                        return new FragmentTimeConverterBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_time_converter is invalid. Received: " + tag);
                case 24:
                    if ("layout/fragment_volume_converter_0".equals(tag)) {
                        return new FragmentVolumeConverterBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_volume_converter is invalid. Received: " + tag);
                case 25:
                    if ("layout/fragment_weight_converter_0".equals(tag)) {
                        return new FragmentWeightConverterBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_weight_converter is invalid. Received: " + tag);
                case 26:
                    if ("layout/item_language_0".equals(tag)) {
                        // item_language is bound by LanguageItemBindingImpl, with the words in a
                        // different order than the layout name.
                        return new LanguageItemBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for item_language is invalid. Received: " + tag);
                case 27:
                    if ("layout/item_unit_tool_0".equals(tag)) {
                        // Map the card, icon and title views, then set up the binding in place.
                        Object[] boundViews = ViewDataBinding.q(view, 3, null, null);
                        // The casts expect positions 0, 1 and 2 of the returned array to hold a
                        // MaterialCardView, an ImageView and a TextView. Any other type in those
                        // slots throws ClassCastException.
                        UnitToolItemBindingImpl unitToolItemBinding = new UnitToolItemBindingImpl(null, view, (MaterialCardView) boundViews[0], (ImageView) boundViews[1], (TextView) boundViews[2]);
                        // The callback takes the binding itself as its argument, so it can only be
                        // created after the constructor has returned.
                        unitToolItemBinding.textWatcherSource = new BindingCallback(unitToolItemBinding);
                        // -1L sets all 64 bits of the dirty mask, so every bound value counts as
                        // changed.
                        unitToolItemBinding.dirtyFlags = -1L;
                        // The child tags are cleared only after the views have been collected into
                        // the array above.
                        unitToolItemBinding.cardView.setTag(null);
                        unitToolItemBinding.iconImage.setTag(null);
                        unitToolItemBinding.titleText.setTag(null);
                        int dataBindingTagId = R.id.dataBinding;
                        // setTag with a key stores the binding apart from the plain tag read by
                        // getTag above, so the layout tag string stays in place.
                        view.setTag(dataBindingTagId, unitToolItemBinding);
                        // invalidateAll runs last, once the callback, flags and tags are set, so
                        // the first rebind works on a fully built binding.
                        unitToolItemBinding.invalidateAll();
                        return unitToolItemBinding;
                    }
                    throw new IllegalArgumentException("The tag for item_unit_tool is invalid. Received: " + tag);
                case 28:
                    if ("layout/loading_ad_0".equals(tag)) {
                        return new LoadingAdBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for loading_ad is invalid. Received: " + tag);
                case 29:
                    if ("layout/loading_ad_banner_0".equals(tag)) {
                        return new LoadingAdBannerBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for loading_ad_banner is invalid. Received: " + tag);
                case 30:
                    if ("layout/nav_drawer_content_0".equals(tag)) {
                        return new NavDrawerContentBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for nav_drawer_content is invalid. Received: " + tag);
            }
        }
        // Reached only for layouts missing from the table, because every case from 1 to 30 either
        // returns a binding or throws.
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(View[] views, int layoutId) {
        // An empty array returns null without any check.
        if (views.length != 0) {
            // Only views[0] is examined. An unknown layout or a tagged first view returns null, so
            // no multi-root input ever yields a binding, even with a valid tag.
            if (layoutIdMap.get(layoutId) <= 0 || views[0].getTag() != null) {
                return null;
            }
            // Reached only when the layout is in the table and the first view has no tag.
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final int getLayoutId(String tag) {
        Integer num;
        // The short-circuit means the lookup runs only for a non-null tag. A null tag and an
        // unknown tag both return 0, the same value the table uses for a missing layout. The cast
        // expects LayoutIdLookup.keys to hold Integer values.
        if (tag == null || (num = (Integer) LayoutIdLookup.keys.get(tag)) == null) {
            return 0;
        }
        return num.intValue();
    }
}
