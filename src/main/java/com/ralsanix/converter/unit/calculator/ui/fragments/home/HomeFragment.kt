/*
 * Fills the home screen's RecyclerView with a fixed list of seventeen tools the first time the
 * fragment loads, each made from a localized title, an icon and a color resource. The adapter is
 * created and attached in onFirstLoad, then given the whole list through submitList, and taps are
 * routed through an OnUnitToolClickListener built around this fragment. Pressing home opens the
 * drawer of the hosting MainActivity, and clearing navigation unregisters that activity's
 * back-press handling.
 */
package com.ralsanix.converter.unit.calculator.ui.fragments.home

import adapters.ToolAdapter
import com.ralsanix.converter.unit.calculator.R
import com.ralsanix.converter.unit.calculator.helpers.datamodel.UnitToolItem
import com.ralsanix.converter.unit.calculator.ui.activity.MainActivity
import com.ralsanix.converter.unit.calculator.ui.fragments.base.BaseFragment
import app.databinding.ActivityMainBinding
import app.databinding.FragmentHomeBinding
import listeners.OnUnitToolClickListener

class HomeFragment : BaseFragment<FragmentHomeBinding>(R.layout.fragment_home){

    /**
     * Assigned only in onFirstLoad, so any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mAdapter : ToolAdapter

    override fun onViewReady() {

    }

    override fun onFirstLoad() {
        // The adapter gets the diff callback so that submitList can compare the old and new lists
        // item by item.
        mAdapter = ToolAdapter(ToolAdapter.diffCallback)
        (binding as FragmentHomeBinding).recyclerView.adapter = mAdapter
        val items = ArrayList<UnitToolItem>()

        // If the fragment has no context, this block is skipped and an empty list is submitted;
        // inside run, getString resolves against that context.
        context?.run {
            items.add(UnitToolItem(getString(R.string.calculator), R.drawable.ic_calculate, R.color.item_color1))
            items.add(UnitToolItem(getString(R.string.length_converter), R.drawable.ic_length, R.color.item_color2))
            items.add(UnitToolItem(getString(R.string.weight_converter), R.drawable.ic_weight, R.color.item_color3))
            items.add(UnitToolItem(getString(R.string.area_converter), R.drawable.ic_area, R.color.item_color4))
            items.add(UnitToolItem(getString(R.string.volume_converter), R.drawable.ic_volume, R.color.item_color5))
            items.add(UnitToolItem(getString(R.string.time_converter), R.drawable.ic_time, R.color.item_color6))
            items.add(UnitToolItem(getString(R.string.temperature_converter), R.drawable.ic_temperature, R.color.item_color7))
            items.add(UnitToolItem(getString(R.string.force_converter), R.drawable.ic_force, R.color.item_color8))
            items.add(UnitToolItem(getString(R.string.frequency_converter), R.drawable.ic_frequency, R.color.item_color9))
            items.add(UnitToolItem(getString(R.string.fuel_converter), R.drawable.ic_fuel, R.color.item_color10))
            items.add(UnitToolItem(getString(R.string.plan_angle_converter), R.drawable.ic_plan_angle, R.color.item_color11))
            items.add(UnitToolItem(getString(R.string.energy_converter), R.drawable.ic_energy, R.color.item_color12))
            items.add(UnitToolItem(getString(R.string.power_converter), R.drawable.ic_power, R.color.item_color13))
            items.add(UnitToolItem(getString(R.string.pressure_converter), R.drawable.ic_pressure, R.color.item_color14))
            items.add(UnitToolItem(getString(R.string.speed_converter), R.drawable.ic_speed, R.color.item_color15))
            items.add(UnitToolItem(getString(R.string.data_transfer_converter), R.drawable.ic_data_transfer, R.color.item_color16))
            items.add(UnitToolItem(getString(R.string.digital_storage_converter), R.drawable.ic_data_storage, R.color.item_color17))
        }
        mAdapter.submitList(items)

        // The listener is built around this fragment, so a tap on any item goes back through it.
        mAdapter.onItemClickListener = OnUnitToolClickListener(this)
    }

    /**
     * Assumes the host is MainActivity; any other host makes this cast throw ClassCastException.
     */
    override fun onHomePressed() {
        ((activity as MainActivity).binding as ActivityMainBinding).drawerLayout.open()
    }

    override fun onNavigationCleared() {
        (activity as MainActivity).unRegisterOnBackPress()
    }

}
