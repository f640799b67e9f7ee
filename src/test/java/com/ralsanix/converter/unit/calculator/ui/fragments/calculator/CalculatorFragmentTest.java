/*
 * Opens the calculator from the home list in MainActivity and taps its keypad buttons by
 * character. After each sequence it checks the input and result views. The calls to type share one
 * screen, so each starts from what the previous sequence left unless it begins with C. A final
 * back press must return to home.
 */
package com.ralsanix.converter.unit.calculator.ui.fragments.calculator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsanix.converter.unit.calculator.R;
import com.ralsanix.converter.unit.calculator.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.koin.core.context.GlobalContext;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CalculatorFragmentTest {
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    /**
     * KEYS and IDS run in parallel: a key's index in KEYS picks its button, so x at index 16 taps
     * btnMultiplication, while a character missing from KEYS gives -1 and throws.
     */
    private static final String KEYS = "0123456789.C<=%÷x-+";
    private static final int[] IDS = {R.id.btnZero, R.id.btnOne, R.id.btnTwo, R.id.btnThree, R.id.btnFour,
            R.id.btnFive, R.id.btnSix, R.id.btnSeven, R.id.btnEight, R.id.btnNine, R.id.btnDot, R.id.btnAllClear,
            R.id.btnBackClear, R.id.btnEqual, R.id.btnPercentage, R.id.btnDivision, R.id.btnMultiplication,
            R.id.btnSubtraction, R.id.btnAddition};

    private MainActivity activity;

    /** Taps the keys spelled by {@code keys} (C = AC, < = backspace), then checks display and result. */
    private void type(String keys, String display, String result) {
        for (char key : keys.toCharArray()) {
            activity.findViewById(IDS[KEYS.indexOf(key)]).performClick();
        }
        assertEquals(display, ((TextView) activity.findViewById(R.id.tvInputCalculation)).getText().toString());
        assertEquals(result, ((TextView) activity.findViewById(R.id.tvEqualCalculation)).getText().toString());
    }

    @Test
    public void keypadEvaluatesThroughRhino() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView tools = activity.findViewById(R.id.recyclerView);
        // Position 0 of the home list is the calculator tool.
        tools.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // 3x4 is evaluated before the addition, so 12 + 12 gives 24.
        type("12+3x4=", "12+3x4", "= 24");
        type("C7÷0=", "7÷0", activity.getString(R.string.cant_divide_by_zero));
        // The percent key shows its result at once without =, turning 50 into 0.5.
        type("C50%", "50", "= 0.5");
        // Two thirds is cut to eight decimals.
        type("C2÷3=", "2÷3", "= 0.66666667");
        // A product this large is shown in E notation.
        type("C99999999999x99999999999=", "99999999999x99999999999", "= 9.9999999998E21");
        // An empty display gets a leading 0, a second operator replaces the first, backspace
        // leaves the result, and each number takes one dot.
        type("C+x-", "0-", "");
        // Two backspaces clear the 0- left above before the new input.
        type("<<4.5+1.5=", "4.5+1.5", "= 6");
        type("C3.1.4+", "3.14+", "");
        // = after a trailing operator shows the wrong-format message.
        type("=", "3.14+", "= " + activity.getString(R.string.wrong_format));
        type("<", "3.14", "= " + activity.getString(R.string.wrong_format));
        type("C", "", "");

        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.homeFragment, Navigation.findNavController(activity, R.id.nav_host_fragment_container)
                .getCurrentDestination().getId());
    }
}
