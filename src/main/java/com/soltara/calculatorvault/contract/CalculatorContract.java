/*
 * Couples a presenter that handles keypad input, sign toggle, backspace, clear and equals with the
 * listener it calls back to show output, hand over a password or flag a bad expression.
 */
package com.soltara.calculatorvault.contract;

/**
 * The calculator's presenter and the screen it reports to.
 */
public interface CalculatorContract {
    interface Presenter {
        void toggleSign();

        void backspace();

        void input(String key);

        void clear();

        void calculate();
    }

    interface CalculatorListener {
        /** Shows the expression as typed. */
        void showResult(String result);

        /** Receives the result of "="; the stored password unlocks. */
        void onPasswordEntered(String password);

        void showInvalidExpression();
    }
}
