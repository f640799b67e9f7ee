/*
 * Drives MainActivity under Robolectric through every converter tile in a single test. For each
 * tile it opens the converter from the home list and picks the from/to units through list dialogs.
 * It then checks the empty-input and malformed-input toasts, the result line, copying to the
 * clipboard and sharing through a chooser. Last, it reopens the tile to confirm the chosen units
 * were kept. The helpers locate views by walking the view tree and idle the main looper after
 * every click, because the work a click posts only runs when the looper is flushed.
 */
package com.ralsanix.converter.unit.calculator.ui.fragments.converters

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.ralsanix.converter.unit.calculator.R
import com.ralsanix.converter.unit.calculator.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.koin.core.context.stopKoin
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ConvertersTest {
    /**
     * Koin keeps one global context per JVM, so it is stopped after each test to let the next
     * activity setup start it again.
     */
    @After
    fun tearDown() = stopKoin()


    /** Home tile, unit array, the from/to rows picked in the dialogs, the typed value and the expected line. */
    private class Case(val tile: Int, val units: Int, val from: Int, val to: Int, val input: String, val result: String)

    /**
     * The from and to values are zero-based rows of the unit array, which also supplies the
     * expected labels. Results are compared as exact strings, so the number format must match; for
     * example, 2 tonnes at 1000 kg each must print as "2000.0 kg".
     */
    private val cases = listOf(
        Case(1, R.array.unit_length_items, 7, 3, "1", "Result: 0.9144 m"), // length, yard to metre (was 1.0936)
        Case(2, R.array.unit_weight_items, 3, 1, "2", "Result: 2000.0 kg"), // weight, tonne to kilogram
        Case(3, R.array.unit_area_items, 1, 2, "2", "Result: 200.0 ha"), // area, km² to hectare
        Case(4, R.array.unit_volume_items, 5, 3, "2", "Result: 2000.0 l"), // volume, kilolitre to litre
        Case(5, R.array.unit_time_items, 3, 2, "2", "Result: 120.0 m"), // time, hour to minute
        Case(6, R.array.unit_temperature_items, 0, 1, "212", "Result: 100.0 °C"), // temperature, °F to °C
        Case(7, R.array.unit_force_items, 0, 1, "2000", "Result: 2.0 kN"), // force, newton to kilonewton
        Case(8, R.array.unit_frequency_items, 3, 2, "2000", "Result: 2.0 KHz"), // frequency, hertz to kilohertz
        Case(9, R.array.unit_fuel_items, 2, 1, "4", "Result: 25.0 km/l"), // fuel, l/100km to km/l
        Case(10, R.array.unit_plan_angle_items, 0, 4, "2", "Result: 120.0 min arc"), // plan angle, degree to minute of arc
        Case(11, R.array.unit_energy_items, 5, 6, "2", "Result: 2000.0 J"), // energy, kilojoule to joule
        Case(12, R.array.unit_power_items, 2, 3, "2", "Result: 2000000.0 W"), // power, megawatt to watt
        Case(13, R.array.unit_pressure_items, 2, 9, "2", "Result: 20.0 hPa"), // pressure, kilopascal to hectopascal
        Case(14, R.array.unit_speed_items, 0, 1, "10", "Result: 36.0 km/h"), // speed, m/s to km/h
        Case(15, R.array.unit_data_transfer_items, 4, 2, "2", "Result: 2000.0 Kbit/s"), // data transfer, Mbit/s to Kbit/s
        Case(16, R.array.unit_data_size_items, 3, 2, "2", "Result: 2000.0 KB"), // digital storage, megabyte to kilobyte
    )

    private lateinit var activity: Activity

    /**
     * Runs every task queued on the main looper; without it, views read right after a click would
     * not yet show the click's effects.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Depth-first, pre-order search that returns the first matching view, the root included, or
     * null when none matches. The cast is unchecked, so the predicate must only accept views of
     * type T.
     */
    private fun <T : View> find(root: View, match: (View) -> Boolean): T? {
        @Suppress("UNCHECKED_CAST")
        if (match(root)) return root as T
        if (root is ViewGroup) for (i in 0 until root.childCount) find<T>(root.getChildAt(i), match)?.let { return it }
        return null
    }

    /**
     * Takes the first RecyclerView in the window as the home list. It scrolls first so the holder
     * at that position is laid out, since findViewHolderForAdapterPosition returns null for
     * unbound rows. It then clicks the first view in the item that has a click listener.
     */
    private fun openTile(position: Int) {
        val list = find<RecyclerView>(activity.window.decorView) { it is RecyclerView }!!
        list.scrollToPosition(position)
        idle()
        val item = list.findViewHolderForAdapterPosition(position)!!.itemView
        find<View>(item) { it.hasOnClickListeners() }!!.performClick()
        idle()
    }

    private fun <T : View> view(id: Int): T = activity.findViewById(id)

    /**
     * Clicking the label opens an AlertDialog list. The row is selected with a null view, and the
     * given button then either applies the choice or discards it.
     */
    private fun pick(label: Int, row: Int, button: Int) {
        view<TextView>(label).performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.listView.performItemClick(null, row, row.toLong())
        dialog.getButton(button).performClick()
        idle()
    }

    /**
     * Toasts are reset first, so the returned text comes only from this calculation; the result is
     * null when no toast was shown.
     */
    private fun calculate(text: String): CharSequence? {
        ShadowToast.reset()
        view<EditText>(R.id.et_input_text).setText(text)
        view<View>(R.id.btn_calculate).performClick()
        idle()
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun eachConverterPicksUnitsConvertsCopiesSharesAndKeepsUnits() {
        // setup() runs the activity through create, start and resume, and idling afterwards
        // finishes its first layout.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // Each case starts from the home list, because the loop ends by pressing back.
        for (case in cases) {
            ShadowToast.reset()
            openTile(case.tile)
            assertNull(ShadowToast.getTextOfLatestToast()) // an empty field on opening shows no message
            val from = view<TextView>(R.id.tvFromUnitType)
            val to = view<TextView>(R.id.tvToUnitType)
            val units = activity.resources.getStringArray(case.units)
            assertTrue(view<EditText>(R.id.et_input_text).hint.endsWith(" " + from.text))

            val before = from.text.toString()
            // The negative button is tried first to prove that cancelling leaves the label
            // unchanged.
            pick(R.id.tvFromUnitType, case.from, DialogInterface.BUTTON_NEGATIVE)
            assertEquals(before, from.text.toString())
            pick(R.id.tvFromUnitType, case.from, DialogInterface.BUTTON_POSITIVE)
            pick(R.id.tvToUnitType, case.to, DialogInterface.BUTTON_POSITIVE)
            assertEquals(units[case.from], from.text.toString())
            assertEquals(units[case.to], to.text.toString())
            assertTrue(view<EditText>(R.id.et_input_text).hint.endsWith(" " + from.text))

            // An empty field and a lone "." must each produce their own toast and must not produce
            // a result.
            assertEquals(activity.getString(R.string.field_can_t_be_empty), calculate(""))
            assertEquals(activity.getString(R.string.wrong_information), calculate("."))
            calculate(case.input)
            val result = view<TextView>(R.id.tvResults).text.toString()
            assertEquals(case.result, result)

            view<View>(R.id.btnCopy).performClick()
            idle()
            val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            assertEquals(result, clipboard.primaryClip!!.getItemAt(0).text.toString())
            assertEquals(activity.getString(R.string.data_copied), ShadowToast.getTextOfLatestToast())

            view<View>(R.id.btnShare).performClick()
            // Takes the intent Robolectric recorded. Sharing is wrapped in a chooser whose
            // EXTRA_INTENT carries the ACTION_SEND.
            val chooser = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            @Suppress("DEPRECATION")
            val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(Intent.ACTION_SEND, send.action)
            assertEquals("text/plain", send.type)
            assertEquals(result, send.getStringExtra(Intent.EXTRA_TEXT))

            // Going back and reopening the same tile shows whether the picked units survive the
            // converter screen being rebuilt.
            activity.onBackPressed()
            idle()
            openTile(case.tile)
            assertEquals(units[case.from], view<TextView>(R.id.tvFromUnitType).text.toString())
            assertEquals(units[case.to], view<TextView>(R.id.tvToUnitType).text.toString())
            activity.onBackPressed()
            idle()
        }
    }
}
