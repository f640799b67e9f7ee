/*
 * Turns the calculator layout into its binding. ID_TO_INDEX gives 24 view ids the slots 1 to 24, q
 * is asked for a 25-slot array whose slot 0 is the root ConstraintLayout, and the private
 * constructor casts the slots into the parent's button and text fields. The count of 25 is one
 * more than the highest index, 24, so slot 0 and every mapped view fit. No layouts are included,
 * so k, n and o only touch dirtyFlags under the binding's lock, and o also calls r().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.ralsanix.converter.unit.calculator.R;

/**
 * Calculator screen binding. Buttons and result fields go to FragmentCalculatorBinding, and a
 * single dirty flag is kept here.
 */
public final class FragmentCalculatorBindingImpl extends FragmentCalculatorBinding {

    /**
     * Keys are resource ids and values are slot numbers. Each id appears once, so each slot from 1
     * to 24 holds exactly one view.
     */
    public static final SparseIntArray ID_TO_INDEX;

    // View id -> index in the bound views array
    static {
        ID_TO_INDEX = new SparseIntArray();
        ID_TO_INDEX.put(R.id.topLayout, 1);
        ID_TO_INDEX.put(R.id.tvInputCalculation, 2);
        ID_TO_INDEX.put(R.id.tvEqualCalculation, 3);
        ID_TO_INDEX.put(R.id.guideline30, 4);
        ID_TO_INDEX.put(R.id.layoutNumbers, 5);
        ID_TO_INDEX.put(R.id.btnAllClear, 6);
        ID_TO_INDEX.put(R.id.btnMultiplication, 7);
        ID_TO_INDEX.put(R.id.btnDivision, 8);
        ID_TO_INDEX.put(R.id.btnBackClear, 9);
        ID_TO_INDEX.put(R.id.btnSeven, 10);
        ID_TO_INDEX.put(R.id.btnEight, 11);
        ID_TO_INDEX.put(R.id.btnNine, 12);
        ID_TO_INDEX.put(R.id.btnSubtraction, 13);
        ID_TO_INDEX.put(R.id.btnFour, 14);
        ID_TO_INDEX.put(R.id.btnFive, 15);
        ID_TO_INDEX.put(R.id.btnSix, 16);
        ID_TO_INDEX.put(R.id.btnAddition, 17);
        ID_TO_INDEX.put(R.id.btnOne, 18);
        ID_TO_INDEX.put(R.id.btnTwo, 19);
        ID_TO_INDEX.put(R.id.btnThree, 20);
        ID_TO_INDEX.put(R.id.btnPercentage, 21);
        ID_TO_INDEX.put(R.id.btnZero, 22);
        ID_TO_INDEX.put(R.id.btnDot, 23);
        ID_TO_INDEX.put(R.id.btnEqual, 24);
    }

    /**
     * Starts at -1, but the constructor ends with o(), which sets it to 1.
     */
    public long dirtyFlags = -1;

    public FragmentCalculatorBindingImpl(View view) {
        // Takes 25 slots: 0 for the root plus the ids mapped to 1 through 24. null goes where the
        // converter bindings pass their include table.
        this(view, ViewDataBinding.q(view, 25, null, ID_TO_INDEX));
    }

    /**
     * Each button is cast as ImageButton or TextView to match the parent's parameter type. For
     * example, slot 24, btnEqual, is an ImageButton, while slot 22, btnZero, is a TextView. The
     * last two arguments are slot 3, tvEqualCalculation, and slot 2, tvInputCalculation.
     */
    private FragmentCalculatorBindingImpl(View view, Object[] objArr) {
        // Cast order follows the FragmentCalculatorBinding parameter list, not index order. For
        // example, objArr[17] is btnAddition and objArr[6] is btnAllClear, per ID_TO_INDEX.
        super(null, view, (ImageButton) objArr[17], (TextView) objArr[6], (ImageButton) objArr[9], (ImageButton) objArr[8],
                (TextView) objArr[23], (TextView) objArr[11], (ImageButton) objArr[24], (TextView) objArr[15], (TextView) objArr[14],
                (ImageButton) objArr[7], (TextView) objArr[12], (TextView) objArr[18], (ImageButton) objArr[21], (TextView) objArr[10],
                (TextView) objArr[16], (ImageButton) objArr[13], (TextView) objArr[20], (TextView) objArr[19], (TextView) objArr[22],
                (TextView) objArr[3], (TextView) objArr[2]);
        Guideline guideline30 = (Guideline) objArr[4];
        ConstraintLayout layoutNumbers = (ConstraintLayout) objArr[5];
        ConstraintLayout topLayout = (ConstraintLayout) objArr[1];
        ((ConstraintLayout) objArr[0]).setTag(null);
        // Stores the binding on the root view under the dataBinding key, where
        // getTag(R.id.dataBinding) can find it.
        view.setTag(R.id.dataBinding, this);
        o();
    }

    @Override
    public final void k() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean n() {
        synchronized (this) {
            // Nonzero from construction (1) until k() resets it to 0.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void o() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        r();
    }
}
