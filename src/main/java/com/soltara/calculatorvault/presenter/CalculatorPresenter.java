/*
 * Keeps the typed calculator expression as a string and edits it key by key. input appends digits,
 * points and operators, but refuses a leading operator, a second point in one number and a point
 * after an operator. It also replaces a trailing operator with a new one and keeps the text within
 * 40 characters. calculate expands percent signs, evaluates with the EvalEx Expression class and
 * stores the formatted value back as the expression, unless the text equals the saved password,
 * which is passed on as typed. Edits reach the view through showResult and results through
 * onPasswordEntered; toggleSign evaluates through calculate before flipping the sign.
 */
package com.soltara.calculatorvault.presenter;

import android.content.Context;

import com.soltara.calculatorvault.contract.CalculatorContract;
import com.soltara.calculatorvault.util.AppPreferences;
import com.udojava.evalex.Expression;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

public final class CalculatorPresenter implements CalculatorContract.Presenter {
    public final CalculatorContract.CalculatorListener view;
    /**
     * Starts true and flips each time toggleSign finishes changing the sign.
     */
    public boolean negated = true;
    private List<Character> operators;
    public String expression;
    private Context appContext;

    public static final String PERCENT_SIGN = "%";
    public static final String EXPONENT_MARKER = "E";
    public static final String INFINITY_TEXT = "Infinity";
    /**
     * Matches an expression that divides by a zero number, such as "8/0", "8/0.0+1" or "8/00", but
     * not "8/0.5".
     */
    public static final String ZERO_DIVISOR = ".*/0+(\\.0*)?([-+*/].*)?";

    private static final String decimalPoint = ".";

    private String getExpression() {
        return this.expression;
    }

    private void setExpression(String expression) {
        this.expression = expression;
    }

    @Override
    public final void toggleSign() {
        if(!this.expression.isEmpty() && !this.expression.contains("Infinity")) {
            if(this.expression.matches(ZERO_DIVISOR)) {
                this.view.showInvalidExpression();
            } else {
                // Evaluates first so the sign applies to the whole result: "2+3" becomes "5", then
                // "-5". A negative result drops its first character instead, so "-5" becomes "5";
                // zero stays as it is.
                this.calculate();
                // calculate clears the expression when evaluation throws, leaving nothing to
                // negate.
                if(this.expression.isEmpty()) {
                    return;
                }
                if(Double.valueOf(this.expression) > 0) {
                    this.expression = "-".concat(this.expression);
                } else if(Double.valueOf(this.expression) < 0) {
                    this.expression = this.expression.substring(1);
                }

                this.negated ^= true;
                this.view.showResult(this.expression);
            }
        }
    }

    @Override
    public final void backspace() {
        if(!this.expression.equals("")) {
            // A result of "Infinity" is removed as a whole rather than one letter at a time.
            if(this.expression.contains("Infinity")) {
                this.expression = "";
                this.view.showResult(this.expression);
            } else {
                this.expression = dropLastChar(this.expression);
                this.view.showResult(this.expression);
            }
        }
    }

    @Override
    public final void input(String key) {
        // Refuses a point, an operator or a percent sign as the first key.
        if(this.expression.isEmpty() && key.equals(decimalPoint) || this.expression.isEmpty() && key.equals("+") || this.expression.isEmpty() && key.equals("-") || this.expression.isEmpty() && key.equals("*") || this.expression.isEmpty() && key.equals("/") || this.expression.isEmpty() && key.equals(PERCENT_SIGN)) {
            this.view.showInvalidExpression();
            return;
        }

        boolean rejected = false;
        // Keeps the text at most 40 characters: at 40 or more the last character is dropped first
        // so the new key takes its place; if that key is then refused, the text is left one
        // shorter.
        if(this.expression.length() >= 40) {
            this.expression = dropLastChar(this.expression);
        }

        if(!this.isOperator(key) && !key.equals(PERCENT_SIGN) || this.expression.length() <= 0) {
            if(key.equals(decimalPoint)) {
                char[] chars = this.expression.toCharArray();

                // A second point is refused within the same number
                boolean hasDecimal = false;
                for(int index = 0; index < chars.length; ++index) {
                    char current = chars[index];
                    char[] pointChars = decimalPoint.toCharArray();
                    if(current == pointChars[0]) {
                        hasDecimal = true;
                    }

                    // An operator starts a new number, so a point seen before it no longer counts;
                    // "1.5+2" accepts a point, "1.5" does not.
                    if(this.operators.contains(Character.valueOf(current))) {
                        hasDecimal = false;
                    }
                }

                String text = this.expression;
                char last = text.charAt(text.length() - 1);
                // A point straight after an operator is refused too, so "3+" followed by "." stays
                // "3+".
                if(this.operators.contains(Character.valueOf(last))) {
                    hasDecimal = true;
                }

                rejected = hasDecimal;
            }
        } else {
            // A new operator replaces a trailing one, so "5+" then "*" gives "5*"; the percent
            // sign is not in operators, so "5%" then "+" gives "5%+".
            String text = this.expression;
            char last = text.charAt(text.length() - 1);
            if(this.isOperator(String.valueOf(last))) {
                this.removeLastChar();
            }
        }

        if(!rejected) {
            this.expression += key;
            this.view.showResult(this.expression);
        }
    }

    /**
     * Returns null for null or empty text; both callers here pass only non-empty text.
     */
    private static String dropLastChar(String text) {
        if(text != null && text.length() != 0) {
            return text.substring(0, text.length() - 1);
        } else {
            return null;
        }
    }

    @Override
    public final void clear() {
        this.expression = "";
        this.view.showResult(this.expression);
        // Also reports an empty string through onPasswordEntered, the same channel calculate uses
        // for results.
        this.view.onPasswordEntered("");
    }

    @Override
    public final void calculate() {
        if(!this.expression.isEmpty() && !this.expression.contains("Infinity")) {
            // "50%" becomes "50/100"; the rewritten text stays stored when the zero-divisor check
            // matches or when it equals the password.
            this.expression = this.expression.replaceAll(PERCENT_SIGN, "/100");
            // A division by a zero number shows the error.
            if(this.expression.matches(ZERO_DIVISOR)) {
                this.view.showInvalidExpression();
            } else {
                // A trailing operator repeats the expression before it
                if(this.expression.endsWith("+")) {
                    // For example "5*" becomes "5*5" and evaluates to 25, and "3-" becomes "3-3",
                    // giving 0.
                    this.expression += this.expression.substring(0, this.expression.length() - 1);
                } else if(this.expression.endsWith("-")) {
                    this.expression += this.expression.substring(0, this.expression.length() - 1);
                } else if(this.expression.endsWith("*")) {
                    this.expression += this.expression.substring(0, this.expression.length() - 1);
                } else if(this.expression.endsWith("/")) {
                    this.expression += this.expression.substring(0, this.expression.length() - 1);
                } else if(this.expression.endsWith(PERCENT_SIGN)) {
                    this.expression = "0";
                } else if(this.expression.length() == 2 && this.expression.startsWith("-")) {
                    return;
                }

                try {
                    // Expression evaluates in BigDecimal; doubleValue turns a result beyond double
                    // range into infinity, which prints as "Infinity".
                    double result = new Expression(this.expression).eval().doubleValue();
                    String formatted;
                    // Whole results print without a decimal part, as "3" for 3.0, unless
                    // Double.toString would use exponent form: 1.0E7 stays "1.0E7". Zero fails
                    // isWhole, prints as "0.0" and is shown as "0" below.
                    if(isWhole(result) && !isScientific(Double.toString(result))) {
                        formatted = String.valueOf((int)Math.round(result));
                    } else {
                        formatted = Double.toString(result);
                    }

                    String display = formatted;
                    if(display.equals("0.0")) {
                        display = "0";
                    }

                    // The stored password is shown as typed instead of its result
                    if(this.expression.equals(AppPreferences.getPassword(this.appContext))) {
                        // The comparison uses the rewritten text, and on a match the expression
                        // keeps that text instead of its value.
                        this.view.onPasswordEntered(this.expression);
                        return;
                    }

                    // Results reach the view only through onPasswordEntered; showResult is not
                    // called here, so toggleSign shows the new value itself.
                    this.view.onPasswordEntered(display);
                    this.expression = display;
                } catch(NumberFormatException | ArithmeticException e) {
                    // A number that cannot be read, or a division by zero that the repeated
                    // expression brings in ("0/" becomes "0/0"), clears both the expression and
                    // the result.
                    this.clear();
                }
            }
        } else {
            this.view.showInvalidExpression();
        }
    }

    public CalculatorPresenter(CalculatorContract.CalculatorListener view, Context context) {
        super();
        // The four characters that separate numbers; the percent sign is not among them, so input
        // handles it separately.
        this.operators = Arrays.asList(new Character[]{'+', '-', '/', '*'});
        // The application context outlives the view and is used only to read the saved password.
        this.appContext = context.getApplicationContext();
        this.view = view;
        this.expression = "";
    }

    private boolean isOperator(String key) {
        // Tests only the first character of key, so key must not be empty.
        return this.operators.contains(key.toCharArray()[0]);
    }

    private void removeTrailingOperator() {
        // Expects a non-empty expression; charAt(-1) would throw otherwise.
        int lastIndex = this.expression.length() - 1;
        if(this.isOperator(String.valueOf(this.expression.charAt(lastIndex)))) {
            this.removeLastChar();
            this.view.showResult(this.expression);
        }

    }

    private void removeLastChar() {
        String text = this.expression;
        this.expression = text.substring(0, text.length() - 1);
    }

    private char lastChar() {
        int lastIndex = this.expression.length() - 1;
        return this.expression.charAt(lastIndex);
    }

    /**
     * Divides by the rounded value: 5.0 % 5 is 0, so true; 2.5 % 3 is 2.5, so false. Zero gives 0
     * % 0, which is NaN, so false. Values past int range wrap in the cast: 1e10 rounds to
     * 1410065408, leaves a remainder and so returns false.
     */
    private static boolean isWhole(double value) {
        if(value % (double)((int)Math.round(value)) == 0.0D) {
            return true;
        }
        return false;
    }

    /**
     * Returns false for text BigDecimal cannot read, such as "NaN" or "Infinity". Returns true
     * when the text holds an exponent, which Double.toString writes for magnitudes of at least 1e7
     * or below 1e-3, as in "1.0E-4".
     */
    private static boolean isScientific(String expression) {
        try {
            new BigDecimal(expression);
        } catch (NumberFormatException e) {
            return false;
        }

        // Contains the exponent marker
        String upper = expression.toUpperCase();
        return upper.contains(EXPONENT_MARKER);
    }
}
