/*
 * Tests CalculatorPresenter's expression rules: evaluating, errors, percent, trailing and replaced
 * operators, the 40-character cap and sign toggling. Every listener callback appends a tagged
 * entry to one log, so a test can check the last callback with endsWith. Keys go in one character
 * at a time through type. The tests then read the presenter's expression field directly.
 */
package com.soltara.calculatorvault.presenter;

import com.soltara.calculatorvault.contract.CalculatorContract;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CalculatorPresenterTest {
    /**
     * showResult is logged as "expr:", onPasswordEntered as "result:", and showInvalidExpression
     * as "error;".
     */
    private final StringBuilder calls = new StringBuilder();
    private CalculatorPresenter presenter;

    @Before
    public void setUp() {
        presenter = new CalculatorPresenter(new CalculatorContract.CalculatorListener() {
            @Override
            public void showResult(String result) {
                calls.append("expr:").append(result).append(';');
            }

            @Override
            public void onPasswordEntered(String password) {
                calls.append("result:").append(password).append(';');
            }

            @Override
            public void showInvalidExpression() {
                calls.append("error;");
            }
        }, RuntimeEnvironment.getApplication());
    }

    /**
     * Each character is sent as its own input, as separate key presses would be.
     */
    private void type(String keys) {
        for (char key : keys.toCharArray()) {
            presenter.input(String.valueOf(key));
        }
    }

    @Test
    public void evaluatesAndReportsTheResult() {
        type("12*3");
        presenter.calculate();
        assertEquals("36", presenter.expression);
        // The evaluated value 36 reaches the listener through onPasswordEntered, logged as
        // "result:".
        assertEquals(true, calls.toString().endsWith("result:36;"));
    }

    @Test
    public void operatorFirstAndDivisionByZeroAreErrorsButNotByAFraction() {
        presenter.input("+");
        // An operator on an empty expression is refused with an error and is not added.
        assertEquals("error;", calls.toString());
        type("8/0");
        // 8/0 is reported as an error, and the expression stays "8/0" so typing can continue.
        presenter.calculate();
        assertEquals(true, calls.toString().endsWith("error;"));
        type(".5");
        presenter.calculate();
        // Appending ".5" turns it into 8/0.5, which evaluates to 16.
        assertEquals("16", presenter.expression);
        presenter.clear();
        type("0/");
        presenter.toggleSign();
        // After "0/" a sign toggle leaves the expression empty.
        assertEquals("", presenter.expression);
    }

    @Test
    public void percentTrailingOperatorAndReplacedOperator() {
        type("50%");
        presenter.calculate();
        // 50% is 50 / 100 = 0.5.
        assertEquals("0.5", presenter.expression);
        presenter.clear();
        type("5+");
        presenter.calculate();
        // A trailing operator reuses the left operand: "5+" evaluates as 5+5 = 10.
        assertEquals("10", presenter.expression);
        presenter.clear();
        type("5+*2");
        // A second operator replaces the one before it instead of being appended.
        assertEquals("5*2", presenter.expression);
    }

    @Test
    public void inputIsCappedAtFortyCharacters() {
        for (int i = 0; i < 45; i++) {
            presenter.input("1");
        }
        // 45 key presses, and only the first 40 characters are kept.
        assertEquals(40, presenter.expression.length());
    }

    @Test
    public void toggleSignNegatesTheValue() {
        type("12");
        presenter.toggleSign();
        assertEquals("-12", presenter.expression);
        type("/0+1");
        presenter.toggleSign();
        // Toggling "-12/0+1" evaluates it, and its division by zero is reported as an error.
        assertEquals(true, calls.toString().endsWith("error;"));
    }
}
