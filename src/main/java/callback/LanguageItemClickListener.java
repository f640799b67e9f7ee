package callback;

import android.view.View;

import app.databinding.LanguageItemBinding;

/**
 * Row click of item_language: hands the row's item to its view model.
 */
public final class LanguageItemClickListener implements View.OnClickListener {
    public final ItemClickHandler handler;

    public LanguageItemClickListener(ItemClickHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View view) {
        LanguageItemBinding binding = (LanguageItemBinding) this.handler;
        if (binding.viewModel != null) {
            binding.viewModel.onLanguageSelected(binding.languageItem);
        }
    }
}
