/*
 * Binds a calculator layout: a static table gives each view id a slot number, the public
 * constructor passes the root view, a count of 10 and that table to q, and the private constructor
 * casts the returned slots into the base class fields. A dirtyFlags value, accessed under a lock
 * on this binding, is set by o() before it calls r(), cleared by k() and tested by n().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.ralsanix.converter.unit.calculator.R;

public final class CalculatorContentBinding extends CalculatorContentBindingBase {
    /**
     * Slot numbers must agree with the casts below: btn_calculate maps to slot 4, which is cast to
     * Button, and slot 0 is kept for the root ConstraintLayout.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.input_container, 1);
        sparseIntArray.put(R.id.tvFromUnitType, 2);
        sparseIntArray.put(R.id.et_input_text, 3);
        sparseIntArray.put(R.id.btn_calculate, 4);
        sparseIntArray.put(R.id.output_container, 5);
        sparseIntArray.put(R.id.tvToUnitType, 6);
        sparseIntArray.put(R.id.tvResults, 7);
        sparseIntArray.put(R.id.btnCopy, 8);
        sparseIntArray.put(R.id.btnShare, 9);
    }

    public CalculatorContentBinding(View view) {
        this(view, q(view, 10, null, viewIds));
    }

    private CalculatorContentBinding(View view, Object[] bindings) {
        // Arguments are positional, so slots 4, 8, 9, 3, 2, 7 and 6 must line up with the base
        // constructor's button, copy, share, input, from, result and to parameters.
        super(null, view, (Button) bindings[4], (ImageView) bindings[8], (ImageView) bindings[9], (EditText) bindings[3], (TextView) bindings[2], (TextView) bindings[7], (TextView) bindings[6]);
        // A value of -1 sets every bit, and the o() call below then replaces it with 1.
        this.dirtyFlags = -1;
        // Mapped views that are not kept as fields
        MaterialCardView inputContainer = (MaterialCardView) bindings[1];
        MaterialCardView outputContainer = (MaterialCardView) bindings[5];
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        o();
    }

    @Override
    public final void k() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean n() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void o() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        r();
    }
}
