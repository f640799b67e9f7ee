// Stand-in for androidx.databinding.ViewDataBinding (data-binding runtime, which no registry here
// serves), the class the generated bindings extend: the static mapBindings step (q) that their
// constructors call to find their views, nested bindings of included layouts among them; the root
// view, the containing binding, and the rebind cycle (invalidate, request, execute).
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.c_2;

import com.ralsanix.converter.unit.calculator.R;

public abstract class ViewDataBinding {
    /** The root view of the bound layout. */
    public final View e;
    /** The binding whose layout includes this one; it runs the rebinds for both. */
    public ViewDataBinding j;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean pendingRebind;
    private boolean executing;
    private final Runnable rebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                pendingRebind = false;
            }
            l();
        }
    };

    protected ViewDataBinding(int localFieldCount, View root, Object bindingComponent) {
        this.e = root;
    }

    /** executeBindings: applies the dirty fields to the views. */
    public abstract void k();

    /** hasPendingBindings. */
    public abstract boolean n();

    /** invalidateAll: marks every field dirty and requests a rebind. */
    public abstract void o();

    public void invalidateAll() {
        o();
    }

    /** Runs this binding's pending bindings now (a call made during its own pass asks again). */
    public void l() {
        if (executing) {
            r();
            return;
        }
        if (!n()) {
            return;
        }
        executing = true;
        k();
        executing = false;
    }

    /** requestRebind: the outermost binding posts one rebind to the main thread. */
    protected void r() {
        if (j != null) {
            j.r();
            return;
        }
        synchronized (this) {
            if (pendingRebind) {
                return;
            }
            pendingRebind = true;
        }
        mainHandler.post(rebindRunnable);
    }

    /**
     * mapBindings: walks the tree under root and returns numBindings slots. The root's
     * "layout/<name>_0" tag and "binding_N" tags give the slot number; other views are found by id
     * through viewsWithIds. A layout included directly under a tagged view that has includes
     * registered is bound through the mapper, and that binding fills its slot.
     */
    public static Object[] q(View root, int numBindings, c_2 includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, c_2 includes, SparseIntArray viewsWithIds, boolean isRoot) {
        // A view that already has a binding belongs to that binding.
        if (view.getTag(R.id.dataBinding) != null) {
            return;
        }
        Object objTag = view.getTag();
        String tag = objTag instanceof String ? (String) objTag : null;
        boolean isBound = false;
        int indexInIncludes = -1;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            int underscoreIndex = tag.lastIndexOf('_');
            if (underscoreIndex > 0 && isNumeric(tag, underscoreIndex + 1)) {
                int index = Integer.parseInt(tag.substring(underscoreIndex + 1));
                if (bindings[index] == null) {
                    bindings[index] = view;
                }
                indexInIncludes = includes == null ? -1 : index;
                isBound = true;
            }
        } else if (tag != null && tag.startsWith("binding_") && isNumeric(tag, "binding_".length())) {
            int index = Integer.parseInt(tag.substring("binding_".length()));
            if (bindings[index] == null) {
                bindings[index] = view;
            }
            indexInIncludes = includes == null ? -1 : index;
            isBound = true;
        }
        if (!isBound && viewsWithIds != null) {
            int index = viewsWithIds.get(view.getId(), -1);
            if (index >= 0 && bindings[index] == null) {
                bindings[index] = view;
            }
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        String[] layouts = indexInIncludes >= 0 ? includes.layouts[indexInIncludes] : null;
        int minInclude = 0;
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            boolean isInclude = false;
            if (layouts != null && child.getTag() instanceof String) {
                String childTag = (String) child.getTag();
                int slash = childTag.indexOf('/');
                if (childTag.startsWith("layout") && childTag.endsWith("_0") && slash > 0) {
                    String layoutName = childTag.substring(slash + 1, childTag.length() - 2);
                    for (int k = minInclude; k < layouts.length; k++) {
                        if (layouts[k].equals(layoutName)) {
                            isInclude = true;
                            minInclude = k + 1;
                            int index = includes.indexes[indexInIncludes][k];
                            bindings[index] = DataBindingUtil.sMapper.getDataBinder(child, includes.layoutIds[indexInIncludes][k]);
                            break;
                        }
                    }
                }
            }
            if (!isInclude) {
                mapBindings(child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    private static boolean isNumeric(String s, int start) {
        if (start >= s.length()) {
            return false;
        }
        for (int i = start; i < s.length(); i++) {
            if (!Character.isDigit(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
