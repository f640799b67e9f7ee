package callback;

import com.ralsanix.converter.unit.calculator.helpers.datamodel.UnitToolItem;

import app.databinding.UnitToolItemBindingImpl;
import listeners.TextChangeListener;

/**
 * Two-way text of item_unit_tool's title: an edit of the title goes back into the item's name.
 */
public final class BindingCallback implements TextChangeListener {
    public final UnitToolItemBindingImpl binding;

    public BindingCallback(UnitToolItemBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        UnitToolItem item = this.binding.unitToolItem;
        if (item != null) {
            item.toolName = this.binding.titleText.getText().toString();
        }
    }
}
