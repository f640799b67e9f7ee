/*
 * Base fragment that keeps one inflated data-binding view for the fragment's whole lifetime and
 * splits setup into a one-time step and a per-view step. onCreateView reuses cachedRootView when
 * it is present, detaching it from any old parent; otherwise it inflates layoutRes and caches the
 * root. onViewCreated runs onFirstLoad once until onDestroy resets the flag, then runs onViewReady
 * every time. The lazy context, activity and MainActivity accessors read the binding's root view,
 * so their first use must happen while a binding exists.
 */
package com.ralsanix.converter.unit.calculator.ui.fragments.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.MergedDataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.ralsanix.converter.unit.calculator.ui.activity.MainActivity;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

import di.PreferencesHolder;

public abstract class BaseFragment<T extends ViewDataBinding> extends BaseNavFragment {
    /**
     * Holds the root view beyond binding teardown so a recreated view reuses it; only onDestroy()
     * clears it.
     */
    public View cachedRootView;
    public final int layoutRes;
    public T binding;
    public boolean isInitialized;
    /**
     * Resolved once from the root view's context and then kept, so it outlives onDestroyView. The
     * chained casts to Activity and MainActivity throw if the fragment is hosted elsewhere.
     */
    public final Lazy<Context> appContext = LazyKt.lazy(() -> binding.e.getContext());
    public final Lazy<Activity> globalActivity = LazyKt.lazy(() -> (Activity) appContext.getValue());
    public final Lazy<MainActivity> mainActivity = LazyKt.lazy(() -> (MainActivity) globalActivity.getValue());
    public final PreferencesHolder preferences = new PreferencesHolder();

    public BaseFragment(@LayoutRes int layoutRes) {
        this.layoutRes = layoutRes;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Only the binding reference is cleared. The cached root view survives, so the next
        // onCreateView hands back the same view and its state.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The flag makes onFirstLoad run once, before the first onViewReady.
        if (!this.isInitialized) {
            this.isInitialized = true;
            onFirstLoad();
        }
        onViewReady();
    }

    @Override
    public void onHomePressed() {
        onNavigationCleared();
    }

    public void showMessage(String message) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Cached path: binds to the existing view again instead of inflating a new one.
        View root = this.cachedRootView;
        if (root != null) {
            // Reuse the binding attached to the cached view, or bind it again from its layout tag
            ViewDataBinding cachedBinding = (ViewDataBinding) root.getTag(com.ralsanix.converter.unit.calculator.R.id.dataBinding);
            if (cachedBinding == null) {
                Object tag = root.getTag();
                // Fails when the view carries neither an attached binding nor a layout tag string
                // that the mapper recognizes.
                if (!(tag instanceof String)) {
                    throw new IllegalArgumentException("View is not a binding layout");
                }
                String layoutTag = (String) tag;
                MergedDataBinderMapper mapper = DataBindingUtil.sMapper;
                int layoutId = mapper.getLayoutId(layoutTag);
                if (layoutId == 0) {
                    throw new IllegalArgumentException("View is not a binding layout. Tag: " + tag);
                }
                cachedBinding = mapper.getDataBinder(root, layoutId);
            }
            this.binding = (T) cachedBinding;
            ViewParent parent = root.getParent();
            ViewGroup parentGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
            // A view still attached to an earlier container must be detached first, because a view
            // can have only one parent and adding it again would fail.
            if (parentGroup != null) {
                parentGroup.removeView(this.cachedRootView);
            }
            return root;
        }
        int layoutId = this.layoutRes;
        // Inflates without attaching to the container, since onCreateView returns an unattached
        // view. The root is then cached for reuse.
        View viewInflate = layoutInflater.inflate(layoutId, viewGroup, false);
        this.binding = (T) DataBindingUtil.sMapper.getDataBinder(viewInflate, layoutId);
        Intrinsics.checkNotNull(this.binding);
        View root2 = this.binding.e;
        this.cachedRootView = root2;
        ViewDataBinding currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        View root3 = currentBinding.e;
        Intrinsics.checkNotNullExpressionValue(root3, "getRoot(...)");
        return root3;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Resetting both means a later onCreateView inflates afresh and onFirstLoad runs again.
        this.isInitialized = false;
        this.cachedRootView = null;
    }

    public abstract void onViewReady();

    public abstract void onFirstLoad();
}
