/*
 * Handles a tap on one row of the tool list. At click time it reads the row's adapter position,
 * takes that item's toolName from the listener fragment's adapter and compares it with localized
 * tool titles. The first matching title picks an action from the home destination, which is
 * wrapped in ActionOnlyNavDirections and passed to the fragment's navigateTo. If the item, the
 * name or the context is missing, or the name is unknown, nothing navigates.
 */
package com.ralsanix.converter.unit.calculator.helpers.adapters.recyclerView

import androidx.navigation.ActionOnlyNavDirections
import com.ralsanix.converter.unit.calculator.R
import listeners.OnUnitToolClickListener

/**
 * As a () -> Unit it can be passed anywhere a no-argument callback is expected, and each instance
 * is tied to one view holder and one listener.
 */
class UnitToolClickAction(
    private val holder: UnitToolViewHolder,
    private val listener: OnUnitToolClickListener,
) : () -> Unit {
    override fun invoke() {
        // The position is read at click time, not bind time, so it reflects the row's current
        // place in the list. A row being removed or rebound has no position, and its click is dropped.
        val position = holder.absoluteAdapterPosition
        val fragment = listener.fragment
        // getOrNull turns an out-of-range position, including the -1 given for a row with no
        // position, into null, so the click ends here instead of throwing; a null toolName ends it
        // too.
        val listTool = fragment.mAdapter.currentList.getOrNull(position)?.toolName ?: return
        // A fragment that is no longer attached has no context, so the titles below can't be
        // resolved and the click is dropped.
        val context = fragment.context ?: return
        // Branches are checked in order against strings resolved in the current locale, so
        // toolName must hold that same localized text; a toolName equal to
        // getString(R.string.length_converter) fails the first branch and takes the second.
        when (listTool) {
            context.getString(R.string.calculator) -> fragment.navigateTo(
                ActionOnlyNavDirections(R.id.action_homeFragment_to_calculatorBasic)
            )
            context.getString(R.string.length_converter) -> fragment.navigateTo(
                ActionOnlyNavDirections(R.id.action_homeFragment_to_lengthConverterFragment)
            )
            context.getString(R.string.weight_converter) -> fragment.navigateTo(
                ActionOnlyNavDirections(R.id.action_homeFragment_to_weightConverterFragment)
            )
            context.getString(R.string.area_converter) -> fragment.navigateTo(
                ActionOnlyNavDirections(R.id.action_homeFragment_to_areaConverterFragment)
            )
            context.getString(R.string.volume_converter) -> fragment.navigateTo(
                ActionOnlyNavDirections(R.id.action_homeFragment_to_volumeConverterFragment)
            )
            context.getString(R.string.time_converter) -> fragment.navigateTo(
                ActionOnlyNavDirections(R.id.action_homeFragment_to_timeConverterFragment)
            )
            context.getString(R.string.temperature_converter) -> fragment.navigateTo(
                ActionOnlyNavDirections(R.id.action_homeFragment_to_temperatureConverterFragment)
            )
            context.getString(R.string.force_converter) -> fragment.navigateTo(
                ActionOnlyNavDirections(R.id.action_homeFragment_to_forceConverterFragment)
            )
            context.getString(R.string.frequency_converter) -> fragment.navigateTo(
                ActionOnlyNavDirections(R.id.action_homeFragment_to_frequencyConverterFragment)
            )
            context.getString(R.string.fuel_converter) -> fragment.navigateTo(
                ActionOnlyNavDirections(R.id.action_homeFragment_to_fuelConverterFragment)
            )
            context.getString(R.string.plan_angle_converter) -> fragment.navigateTo(
                ActionOnlyNavDirections(R.id.action_homeFragment_to_planAngleConverterFragment)
            )
            context.getString(R.string.energy_converter) -> fragment.navigateTo(
                ActionOnlyNavDirections(R.id.action_homeFragment_to_energyConverterFragment)
            )
            context.getString(R.string.power_converter) -> fragment.navigateTo(
                ActionOnlyNavDirections(R.id.action_homeFragment_to_powerConverterFragment)
            )
            context.getString(R.string.pressure_converter) -> fragment.navigateTo(
                ActionOnlyNavDirections(R.id.action_homeFragment_to_pressureConverterFragment)
            )
            context.getString(R.string.speed_converter) -> fragment.navigateTo(
                ActionOnlyNavDirections(R.id.action_homeFragment_to_speedConverterFragment)
            )
            context.getString(R.string.data_transfer_converter) -> fragment.navigateTo(
                ActionOnlyNavDirections(R.id.action_homeFragment_to_dataTransferConverterFragment)
            )
            // With no else branch, a name that matches none of these titles does nothing, so a new
            // tool needs its own branch and action id here.
            context.getString(R.string.digital_storage_converter) -> fragment.navigateTo(
                ActionOnlyNavDirections(R.id.action_homeFragment_to_digitalStorageConverterFragment)
            )
        }
    }
}
