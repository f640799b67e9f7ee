package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

/**
 * Base for the keypad views. The 21 constructor arguments fill the fields below in order, so a
 * subclass must pass each view at its exact position.
 */
public abstract class ConverterBindingBase extends androidx.databinding.e_2 {
    public final ImageButton clearButton;
    public final TextView clearLabel;
    public final ImageButton toggleButton;
    public final ImageButton percentButton;
    public final TextView percentLabel;
    public final TextView divideLabel;
    public final ImageButton divideButton;
    public final TextView sevenLabel;
    public final TextView eightLabel;
    public final ImageButton sevenButton;
    public final TextView nineLabel;
    public final TextView nineLabel2;
    public final ImageButton multiplyButton;
    public final TextView eightButton;
    public final TextView fourLabel;
    public final ImageButton minusButton;
    public final TextView fourButton;
    public final TextView oneLabel;
    public final TextView twoLabel;
    public final TextView threeLabel;
    public final TextView threeLabel2;

    /**
     * Arguments 1, 3, 4, 7, 10, 13 and 16 are ImageButton and the other 14 are TextView. Two
     * TextViews swapped still compile and land in the wrong fields.
     */
    public ConverterBindingBase(Object obj, View view, ImageButton imageButton, TextView textView, ImageButton imageButton2, ImageButton imageButton3, TextView textView2, TextView textView3, ImageButton imageButton4, TextView textView4, TextView textView5, ImageButton imageButton5, TextView textView6, TextView textView7, ImageButton imageButton6, TextView textView8, TextView textView9, ImageButton imageButton7, TextView textView10, TextView textView11, TextView textView12, TextView textView13, TextView textView14) {
        super(0, view, obj);
        this.clearButton = imageButton;
        this.clearLabel = textView;
        this.toggleButton = imageButton2;
        this.percentButton = imageButton3;
        this.percentLabel = textView2;
        this.divideLabel = textView3;
        this.divideButton = imageButton4;
        this.sevenLabel = textView4;
        this.eightLabel = textView5;
        this.sevenButton = imageButton5;
        this.nineLabel = textView6;
        this.nineLabel2 = textView7;
        this.multiplyButton = imageButton6;
        this.eightButton = textView8;
        this.fourLabel = textView9;
        this.minusButton = imageButton7;
        this.fourButton = textView10;
        this.oneLabel = textView11;
        this.twoLabel = textView12;
        this.threeLabel = textView13;
        this.threeLabel2 = textView14;
    }
}
