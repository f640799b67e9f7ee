/*
 * Holds references to the calculator screen's 19 keypad buttons and its two text fields. Each is
 * set once in the constructor from views that FragmentCalculatorBindingImpl finds by id, and the
 * class adds no state beyond these references.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

/**
 * Base for the keypad views. The 21 constructor arguments fill the fields below in order, so a
 * subclass must pass each view at its exact position.
 */
public abstract class FragmentCalculatorBinding extends androidx.databinding.ViewDataBinding {
    /**
     * The btn fields run in alphabetical order of their names, not in keypad or slot order. As
     * ID_TO_INDEX maps them, the subclass takes btnBackClear from slot 9 and btnDivision from slot
     * 8.
     */
    public final ImageButton btnAddition;
    public final TextView btnAllClear;
    public final ImageButton btnBackClear;
    public final ImageButton btnDivision;
    public final TextView btnDot;
    public final TextView btnEight;
    public final ImageButton btnEqual;
    public final TextView btnFive;
    public final TextView btnFour;
    public final ImageButton btnMultiplication;
    public final TextView btnNine;
    public final TextView btnOne;
    public final ImageButton btnPercentage;
    public final TextView btnSeven;
    public final TextView btnSix;
    public final ImageButton btnSubtraction;
    public final TextView btnThree;
    public final TextView btnTwo;
    public final TextView btnZero;
    /**
     * Filled from tvEqualCalculation, which is slot 3 in the subclass's map.
     */
    public final TextView result;
    /**
     * Filled from tvInputCalculation, slot 2, so the last two arguments pass result before
     * display, the reverse of their slot order.
     */
    public final TextView display;

    /**
     * Arguments 1, 3, 4, 7, 10, 13 and 16 are ImageButton and the other 14 are TextView. Two
     * TextViews swapped still compile and land in the wrong fields.
     */
    public FragmentCalculatorBinding(Object obj, View view, ImageButton imageButton, TextView textView, ImageButton imageButton2, ImageButton imageButton3, TextView textView2, TextView textView3, ImageButton imageButton4, TextView textView4, TextView textView5, ImageButton imageButton5, TextView textView6, TextView textView7, ImageButton imageButton6, TextView textView8, TextView textView9, ImageButton imageButton7, TextView textView10, TextView textView11, TextView textView12, TextView textView13, TextView textView14) {
        super(0, view, obj);
        this.btnAddition = imageButton;
        this.btnAllClear = textView;
        this.btnBackClear = imageButton2;
        this.btnDivision = imageButton3;
        this.btnDot = textView2;
        this.btnEight = textView3;
        this.btnEqual = imageButton4;
        this.btnFive = textView4;
        this.btnFour = textView5;
        this.btnMultiplication = imageButton5;
        this.btnNine = textView6;
        this.btnOne = textView7;
        this.btnPercentage = imageButton6;
        this.btnSeven = textView8;
        this.btnSix = textView9;
        this.btnSubtraction = imageButton7;
        this.btnThree = textView10;
        this.btnTwo = textView11;
        this.btnZero = textView12;
        this.result = textView13;
        this.display = textView14;
    }
}
