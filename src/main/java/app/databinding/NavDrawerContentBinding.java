/*
 * Abstract binding exposing six TextViews as final fields, assigned in constructor parameter
 * order, so subclasses must pass the feedback, language, privacy policy, rate-us, share and
 * version views in exactly that order.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

public abstract class NavDrawerContentBinding extends androidx.databinding.ViewDataBinding {
    public final TextView navFeedback;
    public final TextView navLanguage;
    public final TextView navPrivacyPolicy;
    public final TextView navRateUs;
    public final TextView navShareApp;
    public final TextView versionName;

    public NavDrawerContentBinding(Object obj, View view, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        super(0, view, obj);
        this.navFeedback = textView;
        this.navLanguage = textView2;
        this.navPrivacyPolicy = textView3;
        this.navRateUs = textView4;
        this.navShareApp = textView5;
        this.versionName = textView6;
    }
}
