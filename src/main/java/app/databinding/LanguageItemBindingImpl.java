package app.databinding;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.e_2;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.ralsanix.converter.unit.calculator.R;
import com.ralsanix.converter.unit.calculator.helpers.datamodel.LanguageItem;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import callback.ItemClickHandler;
import callback.LanguageItemClickListener;
import collection.IndexedMap;
import key.CacheKey;
import request.BaseOptions;
import signature.StringKey;
import signature.UiModeSignature;
import signature.VersionSignatures;
import target.ImageTarget;
import transform.CenterCropTransform;
import transform.CenterInsideTransform;
import transform.FitCenterTransform;
import transform.ScaleStrategy;
import util.Utils;

public final class LanguageItemBindingImpl extends LanguageItemBinding implements ItemClickHandler {
    public final LanguageItemClickListener mandroidCl;
    /**
     * All bits set until the constructor's o() call sets it to 4.
     */
    public long mDirtyFlags = -1;

    public LanguageItemBindingImpl(View view) {
        this(view, e_2.q(view, 4, null, null));
    }

    /**
     * Array slots: 0 root, 1 flag view, 2 name text, 3 flag image; the array size 4 must match.
     */
    private LanguageItemBindingImpl(View view, Object[] objArr) {
        super(null, view, (ImageFilterView) objArr[1], (ConstraintLayout) objArr[0], (MaterialTextView) objArr[2], (ShapeableImageView) objArr[3]);

        this.flagView.setTag(null);
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.flagImage.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Created once here; k() attaches it only on a bind where bit 4 is set.
        this.mandroidCl = new LanguageItemClickListener(this);
        o();
    }

    @Override
    public final void k() {
        long j;
        // Snapshot and clear under the lock, so bits marked during this pass survive for the next
        // one.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        LanguageItem languageItem2 = this.languageItem;
        // Bit 1 or bit 4 (set by o()) means the item fields must be reapplied.
        long j2 = j & 5;
        String name = null;
        int visibility = 0;
        int i = 0;
        if (j2 != 0) {
            boolean z = false;
            // A null item leaves name null, flag 0 and the selected marker hidden.
            if (languageItem2 != null) {
                i = languageItem2.countryFlag;
                name = languageItem2.languageName;
                z = languageItem2.isSelected;
            }
            if (j2 != 0) {
                // Records the selection state: 16 when selected, 8 when not.
                j |= z ? 16L : 8L;
            }
            // VISIBLE (0) when selected, GONE (8) otherwise.
            visibility = z ? 0 : 8;
        }
        if ((5 & j) != 0) {
            com.bumptech.glide.manager.o_2 retriever = com.bumptech.glide.b_2.b(this.flagView.getContext());
            char[] chars = Utils.CHARS;
            // Pick a request manager scoped to the enclosing fragment or activity
            com.bumptech.glide.l_2 request;
            // Off the main thread the load is tied to the application context, not to a screen.
            if ((Looper.myLooper() == Looper.getMainLooper()) ^ true) {
                request = retriever.c(this.flagView.getContext().getApplicationContext());
            } else {
                Context context = this.flagView.getContext();
                if (context == null) {
                    throw new NullPointerException("Unable to obtain a request manager for a view without a Context");
                }
                Activity activity = com.bumptech.glide.manager.o_2.a(context);
                // Without an activity there is no lifecycle to follow, so it falls back to the
                // application context.
                if (activity == null) {
                    request = retriever.c(this.flagView.getContext().getApplicationContext());
                } else if (activity instanceof androidx.fragment.app.x_2) {
                    androidx.fragment.app.x_2 fragmentActivity = (androidx.fragment.app.x_2) activity;
                    IndexedMap viewFragments = retriever.c;
                    // The map is reused between calls; it is cleared before filling and again
                    // after the walk so it keeps no views or fragments alive.
                    viewFragments.clear();
                    com.bumptech.glide.manager.o_2.b((List) fragmentActivity.F.a().c.f(), viewFragments);
                    View findViewById = fragmentActivity.findViewById(android.R.id.content);
                    View baseView = this.flagView;
                    androidx.fragment.app.u_2 fragment = null;
                    // Walks up from the flag view until the content view, a view that belongs to a
                    // fragment, or a parent that is not a View. If nothing matches, fragment stays
                    // null and the activity is used.
                    while (true) {
                        if (baseView.equals(findViewById)) {
                            break;
                        }
                        androidx.fragment.app.u_2 found = (androidx.fragment.app.u_2) viewFragments.getOrDefault(baseView, null);
                        fragment = found;
                        if (found != null || !(baseView.getParent() instanceof View)) {
                            break;
                        }
                        baseView = (View) baseView.getParent();
                    }
                    viewFragments.clear();
                    if (fragment != null) {
                        // A fragment without a context cannot host the load; this throws rather
                        // than falling back.
                        if (fragment.l() == null) {
                            throw new NullPointerException("You cannot start a load on a fragment before it is attached or after it is destroyed");
                        }
                        if ((Looper.myLooper() == Looper.getMainLooper()) ^ true) {
                            request = retriever.c(fragment.l().getApplicationContext());
                        } else {
                            if (fragment.j() != null) {
                                retriever.d.f(fragment.j());
                            }
                            androidx.fragment.app.l0_2 childFragmentManager = fragment.k();
                            Context context2 = fragment.l();
                            com.bumptech.glide.b_2 glide = com.bumptech.glide.b_2.a(context2.getApplicationContext());
                            request = retriever.e.a(context2, glide, fragment.c0_3, childFragmentManager, fragment.r() && !fragment.s() && fragment.U != null && fragment.U.getWindowToken() != null && fragment.U.getVisibility() == 0);
                        }
                    } else {
                        request = retriever.d(fragmentActivity);
                    }
                } else {
                    request = retriever.c(this.flagView.getContext().getApplicationContext());
                }
            }
            // Resource id of the flag; 0 when the item is null.
            Integer flag = i;
            com.bumptech.glide.j_2 builder = new com.bumptech.glide.j_2(request.f, request, Drawable.class, request.p);
            BaseOptions withFlag = builder.x(flag);
            Context context3 = builder.O;
            BaseOptions themed = (com.bumptech.glide.j_2) withFlag.withTheme(context3.getTheme());
            // Cache key that changes with the app version and the night mode
            ConcurrentHashMap cache = VersionSignatures.CACHE;
            String packageName = context3.getPackageName();
            ConcurrentHashMap versionKeys = VersionSignatures.CACHE;
            CacheKey versionKey = (CacheKey) versionKeys.get(packageName);
            if (versionKey == null) {
                PackageInfo packageInfo;
                try {
                    packageInfo = context3.getPackageManager().getPackageInfo(context3.getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    Log.e("AppVersionSignature", "Cannot resolve info for" + context3.getPackageName(), e);
                    packageInfo = null;
                }
                // If the package info cannot be read, a random UUID makes this key unlike any
                // earlier one, so older cached images are not reused.
                String version = packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
                StringKey newKey = new StringKey(version);
                // If two threads race, both use whichever key was stored first.
                versionKey = (CacheKey) versionKeys.putIfAbsent(packageName, newKey);
                if (versionKey == null) {
                    versionKey = newKey;
                }
            }
            // 48 (0x30) keeps only the night-mode bits. For example, 33 (night, normal type) gives
            // 32 and 17 (not night) gives 16, so switching theme changes the cache key.
            int uiMode = context3.getResources().getConfiguration().uiMode & 48;
            com.bumptech.glide.j_2 signature = (com.bumptech.glide.j_2) themed.withSignature(new UiModeSignature(uiMode, versionKey));
            Utils.checkThread();
            BaseOptions requestOptions;
            // A transform is derived from the view's scale type only when the options allow it and
            // flag 2048 is not already set. The clone keeps the shared signature options
            // unchanged.
            if (!BaseOptions.isSet(signature.flags, 2048) && signature.transformAllowed && this.flagView.getScaleType() != null) {
                switch (this.flagView.getScaleType()) {
                    case CENTER_CROP:
                        requestOptions = signature.clone().withTransform(ScaleStrategy.CROP, new CenterCropTransform());
                        break;
                    case CENTER_INSIDE:
                        requestOptions = signature.clone().withTransform(ScaleStrategy.INSIDE, new CenterInsideTransform());
                        requestOptions.onlyScale = true;
                        break;
                    case FIT_CENTER:
                    case FIT_START:
                    case FIT_END:
                        requestOptions = signature.clone().withTransform(ScaleStrategy.FIT, new FitCenterTransform());
                        requestOptions.onlyScale = true;
                        break;
                    // FIT_XY uses the same center-inside transform as CENTER_INSIDE.
                    case FIT_XY:
                        requestOptions = signature.clone().withTransform(ScaleStrategy.INSIDE, new CenterInsideTransform());
                        requestOptions.onlyScale = true;
                        break;
                    // Other scale types, such as CENTER and MATRIX, get no transform.
                    default:
                        requestOptions = signature;
                        break;
                }
            } else {
                requestOptions = signature;
            }
            Class transcodeClass = signature.Q;
            ImageTarget target;
            // Bitmap results use target mode 0 and any Drawable subtype uses mode 1; any other
            // class throws.
            if (Bitmap.class.equals(transcodeClass)) {
                target = new ImageTarget(this.flagView, 0);
            } else if (Drawable.class.isAssignableFrom(transcodeClass)) {
                target = new ImageTarget(this.flagView, 1);
            } else {
                throw new IllegalArgumentException("Unhandled class: " + transcodeClass + ", try .as*(Class).transcode(ResourceTranscoder)");
            }
            signature.w(target, requestOptions);
            com.bumptech.glide.c_2.y(this.nameText, name);
            this.flagImage.setVisibility(visibility);
        }
        // The click listener is set only when bit 4 is present, not on every item change.
        if ((j & 4) != 0) {
            this.rootLayout.setOnClickListener(this.mandroidCl);
        }
    }

    @Override // androidx.databinding.e_2
    public final boolean n() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.e_2
    public final void o() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        r();
    }
}
