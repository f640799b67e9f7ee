/*
 * Shows LanguageItem rows through ListAdapter, which diffs each submitted list with diffCallback
 * away from the main thread and updates only rows that changed. Each bind puts the row's item and
 * the shared listener into the row's binding, then calls o() and after it l(), the same order
 * ToolAdapter uses.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LanguageItemBinding
import com.ralsanix.converter.unit.calculator.R
import com.ralsanix.converter.unit.calculator.helpers.datamodel.LanguageItem
import interfaces.ListViewModel

/**
 * Language rows; a row tap reaches listener.onLanguageSelected through the row's binding.
 */
class LanguageAdapter(private val listener: ListViewModel) :
    ListAdapter<LanguageItem, LanguageAdapter.LanguageViewHolder>(diffCallback) {

    class LanguageViewHolder(val binding: LanguageItemBinding) : RecyclerView.ViewHolder(binding.e)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        LanguageViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_language, parent) as LanguageItemBinding)

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        holder.binding.languageItem = getItem(position)
        holder.binding.viewModel = listener
        holder.binding.o()
        holder.binding.l()
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<LanguageItem>() {
            // Rows are matched by languageCode alone. An item whose code is unchanged but whose
            // other fields differ is kept as the same row and rebound, because areContentsTheSame
            // uses equals and returns false.
            override fun areItemsTheSame(oldItem: LanguageItem, newItem: LanguageItem) = oldItem.languageCode == newItem.languageCode

            override fun areContentsTheSame(oldItem: LanguageItem, newItem: LanguageItem) = oldItem == newItem
        }
    }
}
