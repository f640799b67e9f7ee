/*
 * Shows UnitToolItem tiles through ListAdapter with a diff callback that the caller supplies; the
 * companion's diffCallback, which matches tiles by toolName and compares them by equals, is one
 * such callback. Each bind sets the item on the holder's binding and tints its card from the
 * item's backgroundColor, a colour resource that ContextCompat.getColor resolves for the row's
 * context.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.databinding.UnitToolItemBinding
import com.ralsanix.converter.unit.calculator.R
import com.ralsanix.converter.unit.calculator.helpers.adapters.recyclerView.UnitToolViewHolder
import com.ralsanix.converter.unit.calculator.helpers.datamodel.UnitToolItem
import listeners.OnUnitToolClickListener

/**
 * The home screen's tool tiles: icon, name and card colour.
 */
class ToolAdapter(diffCallback: DiffUtil.ItemCallback<UnitToolItem>) :
    ListAdapter<UnitToolItem, UnitToolViewHolder>(diffCallback) {

    /**
     * Must be set before the first row is created, because onCreateViewHolder asserts it with !!.
     * Each holder keeps the listener it was built with, so replacing it later reaches only holders
     * created afterwards.
     */
    var onItemClickListener: OnUnitToolClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UnitToolViewHolder {
        val binding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_unit_tool, parent) as UnitToolItemBinding
        return UnitToolViewHolder(binding, onItemClickListener!!)
    }

    override fun onBindViewHolder(holder: UnitToolViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.unitToolItem = item
        holder.binding.cardView.setCardBackgroundColor(ContextCompat.getColor(holder.itemView.context, item.backgroundColor))
        // The binding's field has no setter, so the rebind is asked for and run here.
        holder.binding.o()
        holder.binding.l()
    }

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<UnitToolItem>() {
            override fun areItemsTheSame(oldItem: UnitToolItem, newItem: UnitToolItem) = oldItem.toolName == newItem.toolName

            override fun areContentsTheSame(oldItem: UnitToolItem, newItem: UnitToolItem) = oldItem == newItem
        }
    }
}
