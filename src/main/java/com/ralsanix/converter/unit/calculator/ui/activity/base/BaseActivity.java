package com.ralsanix.converter.unit.calculator.ui.activity.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.databinding.e_2;

import compat.CompatActivity;
import compat.CompatContextListener;
import compat.CompatStateProvider;

import lazy.LazyValue;

import java.util.Locale;

import v4.Checks;

import di.PreferencesHolder;

public abstract class BaseActivity extends CompatActivity {
    public final LazyValue binding;
    public final LazyValue diComponent;

    public BaseActivity(int layoutId) {
        s.b.c("androidx:appcompat", new CompatStateProvider(this));
        j(new CompatContextListener(this));
        this.binding = kotlin.a_2.c(new BaseActivity$binding$2(this, layoutId));
        this.diComponent = kotlin.a_2.c(BaseActivity$diComponent$2.INSTANCE);
    }

    @Override
    public final void attachBaseContext(Context context) {
        // This runs before the activity has a usable base context, so preferences come from the DI
        // component rather than from this activity.
        SharedPreferences sharedPreferences = ((PreferencesHolder) this.diComponent.getValue()).preferenceManager().sharedPreferences;
        // A missing or null stored code falls back to "en".
        String string = sharedPreferences.getString("selectedLanguageCode", "en");
        if (string == null) {
            string = "en";
        }
        // A null context is passed to super unchanged, without any locale applied.
        if (context != null) {
            Locale locale = new Locale(string);
            // This changes the process-wide default locale, which affects formatting everywhere,
            // not just this activity.
            Locale.setDefault(locale);
            Configuration configuration = context.getResources().getConfiguration();
            Checks.checkNotNullValue(configuration, "getConfiguration(...)");
            configuration.setLocale(locale);
            configuration.setLayoutDirection(locale);
            context = context.createConfigurationContext(configuration);
        }
        super.attachBaseContext(context);
    }

    public final e_2 getBinding() {
        return (e_2) this.binding.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(getBinding().e);
    }
}
