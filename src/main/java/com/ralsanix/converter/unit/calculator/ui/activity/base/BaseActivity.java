/*
 * Base activity that lazily inflates its data-binding layout from the layout id given by the
 * subclass. attachBaseContext reads the selected language code from preferences, defaulting to en,
 * and wraps the incoming context with that locale. onCreate then sets the binding's root as the
 * content view.
 */
package com.ralsanix.converter.unit.calculator.ui.activity.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import di.PreferencesHolder;

public abstract class BaseActivity extends AppCompatActivity {
    private final Lazy<ViewDataBinding> binding;
    private final Lazy<PreferencesHolder> diComponent;

    public BaseActivity(@LayoutRes int layoutId) {
        // Inflates with no parent view. The first access is in onCreate, so inflation happens
        // after attachBaseContext has installed the localized context.
        this.binding = LazyKt.lazy(() -> DataBindingUtil.inflate(getLayoutInflater(), layoutId, null));
        // Built in the constructor and created on first use, which is attachBaseContext, before
        // onCreate.
        this.diComponent = LazyKt.lazy(PreferencesHolder::new);
    }

    public final PreferencesHolder getDiComponent() {
        return this.diComponent.getValue();
    }

    @Override
    public final void attachBaseContext(Context context) {
        SharedPreferences sharedPreferences = this.diComponent.getValue().get().sharedPreferences;
        String string = sharedPreferences.getString("selectedLanguageCode", "en");
        // Covers a null result even though a default was supplied.
        if (string == null) {
            string = "en";
        }
        if (context != null) {
            Locale locale = new Locale(string);
            // Also sets the process-wide default locale, so formatting elsewhere follows the
            // chosen language.
            Locale.setDefault(locale);
            Configuration configuration = context.getResources().getConfiguration();
            Intrinsics.checkNotNullExpressionValue(configuration, "getConfiguration(...)");
            configuration.setLocale(locale);
            configuration.setLayoutDirection(locale);
            // A null context is passed to the superclass unchanged.
            context = context.createConfigurationContext(configuration);
        }
        super.attachBaseContext(context);
    }

    public final ViewDataBinding getBinding() {
        return this.binding.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(getBinding().e);
    }
}
