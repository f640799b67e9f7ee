// Stand-in for a class the minifier merged from two libraries that no registry here serves: the
// data-binding runtime's IncludedLayouts (constructor and K) and a measurement evaluation state
// (fields p, q and r).
package androidx.activity.result;

import java.util.ArrayList;
import java.util.List;

public class c_2 {
    public final String[][] layouts;
    public final int[][] indexes;
    public final int[][] layoutIds;
    public Object p;
    public Object q;
    public List<Object> r = new ArrayList<>();

    public c_2(int bindingCount) {
        layouts = new String[bindingCount][];
        indexes = new int[bindingCount][];
        layoutIds = new int[bindingCount][];
    }

    public c_2() {
        this(0);
    }

    /** Records the layouts included directly under the view bound at parentSlot. */
    public void K(int parentSlot, int[] slots, int[] includedLayoutIds, String[] layoutNames) {
        layouts[parentSlot] = layoutNames;
        indexes[parentSlot] = slots;
        layoutIds[parentSlot] = includedLayoutIds;
    }
}
