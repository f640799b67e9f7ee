/*
 * A calculator screen that builds an arithmetic expression in a display text view from button taps
 * and writes its value to a result text view. Every button routes through onClick, which appends
 * digits with appendText, appends or swaps operators with appendSymbol, edits or clears the
 * display, or hands the text to evaluateExpression. The display and result views, reached through
 * the inherited binding, are the only state besides the script engine. evaluateExpression rewrites
 * the text into JavaScript, runs it on the engine that onFirstLoad creates, rounds the value to
 * eight decimals and trims it before showing it.
 */
package com.ralsanix.converter.unit.calculator.ui.fragments.calculator;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.ralsanix.converter.unit.calculator.R;
import com.ralsanix.converter.unit.calculator.ui.fragments.base.BaseFragment;

import app.databinding.FragmentCalculatorBinding;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;

import kotlin.collections.CollectionsKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import v4.AppLogger;

public final class CalculatorFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Null until onFirstLoad runs, and also null if no engine named "rhino" is registered, since
     * getEngineByName returns null then; evaluateExpression turns a null engine into the
     * wrong-format message rather than a crash.
     */
    public ScriptEngine scriptEngine;

    public CalculatorFragment() {
        // Passes the calculator layout resource to the base class; every view used below is
        // reached through the inherited binding field cast to FragmentCalculatorBinding.
        super(R.layout.fragment_calculator);
    }

    @Override
    public final void onNavigationCleared() {
        // When navigation is cleared, the back stack is popped to this fragment's own destination
        // id.
        popBackStackTo(R.id.calculatorFragment);
    }

    @Override
    public final void onViewReady() {

    }

    @Override
    public final void onFirstLoad() {
        // The engine must exist before any evaluation, so it is created here along with the click
        // wiring; every button shares this one listener, and onClick tells them apart by view id.
        scriptEngine = new ScriptEngineManager().getEngineByName("rhino");
        ((FragmentCalculatorBinding) this.binding).btnDot.setOnClickListener(this);
        ((FragmentCalculatorBinding) this.binding).btnZero.setOnClickListener(this);
        ((FragmentCalculatorBinding) this.binding).btnOne.setOnClickListener(this);
        ((FragmentCalculatorBinding) this.binding).btnTwo.setOnClickListener(this);
        ((FragmentCalculatorBinding) this.binding).btnThree.setOnClickListener(this);
        ((FragmentCalculatorBinding) this.binding).btnFour.setOnClickListener(this);
        ((FragmentCalculatorBinding) this.binding).btnFive.setOnClickListener(this);
        ((FragmentCalculatorBinding) this.binding).btnSix.setOnClickListener(this);
        ((FragmentCalculatorBinding) this.binding).btnSeven.setOnClickListener(this);
        ((FragmentCalculatorBinding) this.binding).btnEight.setOnClickListener(this);
        ((FragmentCalculatorBinding) this.binding).btnNine.setOnClickListener(this);
        ((FragmentCalculatorBinding) this.binding).btnAllClear.setOnClickListener(this);
        ((FragmentCalculatorBinding) this.binding).btnBackClear.setOnClickListener(this);
        ((FragmentCalculatorBinding) this.binding).btnEqual.setOnClickListener(this);
        ((FragmentCalculatorBinding) this.binding).btnPercentage.setOnClickListener(this);
        ((FragmentCalculatorBinding) this.binding).btnDivision.setOnClickListener(this);
        ((FragmentCalculatorBinding) this.binding).btnMultiplication.setOnClickListener(this);
        ((FragmentCalculatorBinding) this.binding).btnSubtraction.setOnClickListener(this);
        ((FragmentCalculatorBinding) this.binding).btnAddition.setOnClickListener(this);
        FragmentCalculatorBinding displayBinding = (FragmentCalculatorBinding) this.binding;
        assert displayBinding != null;
        // Lets a long expression scroll inside the display instead of being cut off.
        displayBinding.display.setMovementMethod(new ScrollingMovementMethod());
        AppLogger.logEvent("CALCULATOR_SCREEN");
    }

    // Appends an operator, replacing a trailing operator instead of stacking two.
    public final void appendSymbol(String symbol) {

        FragmentCalculatorBinding binding = (FragmentCalculatorBinding) this.binding;
        assert binding != null;
        String expression = binding.display.getText().toString();
        // An operator typed on an empty display gets a leading zero, so pressing "-" first gives
        // "0-" rather than a bare operator.
        if (expression.length() == 0) {
            appendText("0".concat(symbol));
        } else {
            if (expression.length() == 0) {
                throw new NoSuchElementException("Char sequence is empty.");
            } else {
                // Only the four operators count here; a trailing "%" or "." is kept and the new
                // operator is appended after it.
                String lastCharacter = String.valueOf(expression.charAt(StringsKt.getLastIndex(expression)));
                if (!lastCharacter.equals("+") && !lastCharacter.equals("-") && !lastCharacter.equals("x") && !lastCharacter.equals("÷")) {
                    appendText(symbol);
                } else {
                    // The last character is dropped and the new operator added, so "12+" followed
                    // by "x" becomes "12x".
                    expression = String.valueOf(StringsKt.dropLast(expression, 1)).concat(symbol);
                    FragmentCalculatorBinding displayBinding = (FragmentCalculatorBinding) this.binding;
                    assert displayBinding != null;
                    TextView textView = displayBinding.display;
                    textView.setText(expression);
                }
            }
        }
    }

    /**
     * Plain concatenation with no checks; digits and "." reach the display this way, and
     * appendSymbol uses it for operators that need no swap.
     */
    public final void appendText(String str) {


        FragmentCalculatorBinding binding = (FragmentCalculatorBinding) this.binding;
        assert binding != null;
        String expression = binding.display.getText().toString();
        FragmentCalculatorBinding displayBinding = (FragmentCalculatorBinding) this.binding;
        assert displayBinding != null;
        TextView textView = displayBinding.display;
        textView.setText(expression + str);
    }

    // Turns the displayed expression into JavaScript (a^(b) becomes Math.pow(a,b), symbols become
    // operators and Math functions), evaluates it with the script engine and shows the result.
    public final void evaluateExpression(String expression) {

        Context appContext = requireContext();
        // Wrapping guarantees a non-digit ("(") before any leading number, so the base scan below
        // stops on it: without the prefix, "2^(3)" would walk past index 0 and never be rewritten.
        expression = "1*(" + expression + ")";
        String result;

        try {

            // Caret positions are found in the unchanged expression while rewrites go to this
            // copy, so the indexes stay valid as text lengths change.
            String modifiedExpression = expression;

            List caretIndexes;
            if (expression != null) {
                ArrayList foundIndexes = new ArrayList<>();
                caretIndexes = foundIndexes;
                int index = 0;
                // Collects every "^" position; the loop ends when indexOf returns -1, which fails
                // the index >= 0 test.
                while (index >= 0 && index < expression.length()) {
                    index = StringsKt.indexOf(expression, "^", index, false);
                    if (index != -1) {
                        foundIndexes.add(Integer.valueOf(index));
                        ++index;
                    }
                }
            } else {
                caretIndexes = CollectionsKt.emptyList();
            }

            int size = caretIndexes.size();
            for (int item = 0; item < size; item++) {
                // Starts on the character just left of the caret.
                int start = ((Number) caretIndexes.get(item)).intValue() - 1;

                // Walk back over the digits in front of '^' to find the base.
                while (start > -1) {
                    if (Character.isDigit(expression.charAt(start))) {
                        --start;
                    } else {
                        // Example: in "1*(2^(3))" the caret is at 4, the scan stops on "(" at 2,
                        // the base is "2", and "2^(" becomes "Math.pow(2," so the expression reads
                        // "1*(Math.pow(2,3))", with the exponent's closing parenthesis now closing
                        // the call; the replace rewrites every "2^(" in the copy at once.
                        int currentStart = start + 1;
                        String currentBase = expression.substring(currentStart, ((Number) caretIndexes.get(item)).intValue());
                        Regex exponentRegex = new Regex(currentBase + "\\^\\(");
                        String baseText = expression.substring(currentStart, ((Number) caretIndexes.get(item)).intValue());
                        modifiedExpression = exponentRegex.replace(modifiedExpression, "Math.pow(" + baseText + ",");
                        break;
                    }
                }
            }
            // With a null engine the value is null, its string form "null" is rejected by
            // BigDecimal below, and the catch shows the wrong-format message.
            ScriptEngine engine = scriptEngine;

            // "%" becomes "/100" and "x" and "÷" become "*" and "/", so "50%" evaluates as 50/100. sin, cos
            // and tan match only as whole names, so "arcsin(" is left for the arc rule.
            Object evaluated = engine != null ? engine.eval(new Regex("e").replace(new Regex("\\u03c0").replace(new Regex("\\u221a\\(").replace(new Regex("ln\\(").replace(new Regex("lg\\(").replace(new Regex("abs\\(").replace(new Regex("arctan\\(").replace(new Regex("arccos\\(").replace(new Regex("arcsin\\(").replace(new Regex("\\btan\\(").replace(new Regex("\\bcos\\(").replace(new Regex("\\bsin\\(").replace(new Regex("÷").replace(new Regex("x").replace(new Regex("%").replace(modifiedExpression, "/100"), "*"), "/"), "Math.sin("), "Math.cos("), "Math.tan("), "Math.asin("), "Math.acos("), "Math.atan("), "Math.abs("), "Math.log10("), "Math.log("), "Math.sqrt("), "Math.PI"), "Math.E")) : null;

            // Division by zero yields "Infinity" or "-Infinity"; both are folded into one marker
            // so they share the divide-by-zero message.
            String value = String.valueOf(evaluated);
            if (value.equals("Infinity") || value.equals("-Infinity")) {
                result = "Infinity";
            } else {
                // Any other text must parse as a decimal, so NaN or a non-numeric result throws
                // here and lands in the catch; the value is rounded half-up to eight places, for
                // example 2/3 gives "0.66666667".
                result = (new BigDecimal(value))
                        .setScale(8, BigDecimal.ROUND_HALF_UP)
                        .toPlainString();
            }
        } catch (Exception exception) {
            // Catches script syntax errors, such as "5+" becoming "1*(5+)", along with parse
            // failures from BigDecimal, and shows the wrong-format message after "= ".
            AppLogger.logException("Calculator", exception);
            FragmentCalculatorBinding errorBinding = (FragmentCalculatorBinding) this.binding;
            assert errorBinding != null;
            errorBinding.result.setText("= " + appContext.getResources().getString(R.string.wrong_format));
            return;
        }

        // The divide-by-zero message replaces the result text without the "= " prefix used for
        // numbers.
        if (result.equals("Infinity")) {
            FragmentCalculatorBinding infinityBinding = (FragmentCalculatorBinding) this.binding;
            assert infinityBinding != null;
            infinityBinding.result.setText(appContext.getResources().getString(R.string.cant_divide_by_zero));
        } else if (StringsKt.contains(result, ".", false)) {
            // Strips trailing zeros and a bare trailing point: "0.50000000" becomes "0.5" and
            // "3.00000000" becomes "3".
            result = new Regex("\\.?0*$").replace(result, "");
            // Long results switch to scientific notation with up to eleven fraction digits: 1e20
            // prints plainly as "100000000000000000000", 21 characters, and is shown as "1E20".
            if (result.length() > 18) {
                String formatted = (new DecimalFormat("0.###########E0")).format(
                        new BigDecimal(result)
                );
                FragmentCalculatorBinding longBinding = (FragmentCalculatorBinding) this.binding;
                assert longBinding != null;
                longBinding.result.setText("= ".concat(formatted));
            } else {
                FragmentCalculatorBinding shortBinding = (FragmentCalculatorBinding) this.binding;
                assert shortBinding != null;
                shortBinding.result.setText("= ".concat(result));
            }
        }

    }

    @Override
    public final void onClick(View v) {
        // A null view gives a null id, which fails every test below, so nothing happens; an id
        // that matches no button is ignored the same way.
        Integer id = v != null ? v.getId() : null;


        if (id == null || id != R.id.btnDot) {
            if (id == null || id != R.id.btnZero) {
                if (id == null || id != R.id.btnOne) {

                    if (id == null || id != R.id.btnTwo) {
                        if (id == null || id != R.id.btnThree) {
                            if (id == null || id != R.id.btnFour) {
                                if (id == null || id != R.id.btnFive) {
                                    if (id == null || id != R.id.btnSix) {
                                        if (id == null || id != R.id.btnSeven) {
                                            if (id == null || id != R.id.btnEight) {
                                                if (id == null || id != R.id.btnNine) {
                                                    if (id == null || id != R.id.btnAllClear) {
                                                        if (id == null || id != R.id.btnBackClear) {
                                                            if (id == null || id != R.id.btnEqual) {
                                                                if (id == null || id != R.id.btnPercentage) {
                                                                    if (id == null || id != R.id.btnDivision) {
                                                                        if (id == null || id != R.id.btnMultiplication) {
                                                                            if (id == null || id != R.id.btnSubtraction) {
                                                                                if (id != null && id == R.id.btnAddition) {
                                                                                    appendSymbol("+");
                                                                                }
                                                                            } else {
                                                                                appendSymbol("-");
                                                                            }
                                                                        } else {
                                                                            appendSymbol("x");
                                                                        }
                                                                    } else {
                                                                        appendSymbol("÷");
                                                                    }
                                                                } else {
                                                                    FragmentCalculatorBinding binding = (FragmentCalculatorBinding) this.binding;
                                                                    assert binding != null;
                                                                    // Percentage evaluates the display with "%" added
                                                                    // but leaves the display unchanged; for "10+5" this
                                                                    // runs "10+5/100" and shows "= 10.05". An empty
                                                                    // display is skipped.
                                                                    if (binding.display.getText().toString().length() > 0) {
                                                                        FragmentCalculatorBinding binding2 = (FragmentCalculatorBinding) this.binding;
                                                                        assert binding2 != null;
                                                                        this.evaluateExpression(binding2.display.getText() + "%");
                                                                    }
                                                                }
                                                            } else {
                                                                FragmentCalculatorBinding binding = (FragmentCalculatorBinding) this.binding;
                                                                assert binding != null;
                                                                // Equals evaluates the display as typed and does
                                                                // nothing when it is empty.
                                                                if (binding.display.getText().toString().length() > 0) {
                                                                    FragmentCalculatorBinding binding3 = (FragmentCalculatorBinding) this.binding;
                                                                    assert binding3 != null;
                                                                    this.evaluateExpression(binding3.display.getText().toString());
                                                                }
                                                            }
                                                        } else {
                                                            FragmentCalculatorBinding binding4 = (FragmentCalculatorBinding) this.binding;
                                                            assert binding4 != null;
                                                            String originalString = binding4.display.getText().toString();

                                                            // Backspace removes one character and does nothing
                                                            // when the display is already empty.
                                                            if (originalString.length() > 0) {
                                                                FragmentCalculatorBinding binding5 = (FragmentCalculatorBinding) this.binding;
                                                                assert binding5 != null;
                                                                binding5.display.setText(StringsKt.dropLast(originalString, 1));
                                                            }
                                                        }
                                                    } else {
                                                        FragmentCalculatorBinding binding1 = (FragmentCalculatorBinding) this.binding;
                                                        assert binding1 != null;
                                                        // All-clear empties both the expression and the
                                                        // result.
                                                        binding1.display.setText("");
                                                        FragmentCalculatorBinding binding6 = (FragmentCalculatorBinding) this.binding;
                                                        assert binding6 != null;
                                                        binding6.result.setText("");
                                                    }
                                                } else {
                                                    appendText("9");
                                                }
                                            } else {
                                                appendText("8");
                                            }
                                        } else {
                                            appendText("7");
                                        }
                                    } else {
                                        appendText("6");
                                    }
                                } else {
                                    appendText("5");
                                }
                            } else {
                                appendText("4");
                            }
                        } else {
                            appendText("3");
                        }
                    } else {
                        appendText("2");
                    }
                } else {
                    appendText("1");
                }
            } else {
                appendText("0");
            }
        } else {
            // Splitting on the operators leaves the number being typed as the last piece, so
            // "12.5+3" allows a point while "12+3.5" does not; a display ending in an operator
            // leaves an empty last piece, so "12+" becomes "12+.", and an empty display becomes
            // ".".
            FragmentCalculatorBinding binding = (FragmentCalculatorBinding) this.binding;
            assert binding != null;
            // Only the number being typed, after the last operator, is checked: one "." per number.
            if (!StringsKt.contains(CollectionsKt.last(new Regex("[-+x÷]").split(binding.display.getText().toString(), 0)), ".", false)) {
                appendText(".");
            }
        }

    }
}
