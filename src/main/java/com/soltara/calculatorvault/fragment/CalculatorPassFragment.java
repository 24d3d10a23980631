/*
 * Shows a calculator whose keypad doubles as the vault's password entry. setupViews sends every
 * key to onClick, which passes text to a CalculatorPresenter built with this fragment as its
 * listener, and the fragment implements the listener callbacks showResult, showInvalidExpression
 * and onPasswordEntered. A matching password opens HomeFragment while
 * AppPreferences.isFirstInstall reports false, and otherwise pops the back stack. A toolbar menu
 * item opens a ColorPickerDialog, whose callback recolors the toolbar and input area from the
 * saved color.
 */
package com.soltara.calculatorvault.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.soltara.calculatorvault.activity.MainActivity;
import com.soltara.calculatorvault.base.BaseFragment;
import com.soltara.calculatorvault.contract.CalculatorContract;
import com.soltara.calculatorvault.database.VaultDatabaseHelper;
import com.soltara.calculatorvault.databinding.CalculatorPassFragmentBinding;
import com.soltara.calculatorvault.dialog.ColorPickerDialog;
import com.soltara.calculatorvault.listener.DialogListener;
import com.soltara.calculatorvault.presenter.CalculatorPresenter;
import com.soltara.calculatorvault.util.AppPreferences;
import com.soltara.calculatorvault.util.ToastHelper;
import com.mellifluous.lock.photos.R;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

public final class CalculatorPassFragment extends BaseFragment implements View.OnClickListener, ColorPickerDialog.ColorPickedListener, CalculatorContract.CalculatorListener, DialogListener {
    private CalculatorPassFragmentBinding binding;
    private CalculatorPresenter calculator;

    /**
     * The argument Bundle is always empty, and no argument is read anywhere in this class.
     */
    public static CalculatorPassFragment newInstance() {
        Bundle args = new Bundle();
        CalculatorPassFragment fragment = new CalculatorPassFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept in a field because setupViews, onClick and every callback reach
        // their views through it, so it must be set before any of them run.
        binding = DataBindingUtil.inflate(inflater, R.layout.calculator_pass_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    public final void setupViews() {
        // All nineteen keypad buttons share this fragment as their listener, and onClick tells
        // them apart by view id.
        binding.acButton.setOnClickListener(this);
        binding.percentageButton.setOnClickListener(this);
        binding.valueSwitchButton.setOnClickListener(this);
        binding.divideButton.setOnClickListener(this);
        binding.sevenButton.setOnClickListener(this);
        binding.eightButton.setOnClickListener(this);
        binding.nineButton.setOnClickListener(this);
        binding.multiplyButton.setOnClickListener(this);
        binding.fourButton.setOnClickListener(this);
        binding.fiveButton.setOnClickListener(this);
        binding.sixButton.setOnClickListener(this);
        binding.oneButton.setOnClickListener(this);
        binding.twoButton.setOnClickListener(this);
        binding.threeButton.setOnClickListener(this);
        binding.plusButton.setOnClickListener(this);
        binding.minusButton.setOnClickListener(this);
        binding.zeroButton.setOnClickListener(this);
        binding.commaButton.setOnClickListener(this);
        binding.equalsButton.setOnClickListener(this);
        // The presenter is created only here, so onClick, which dereferences calculator, relies on
        // setupViews having run first.
        calculator = new CalculatorPresenter(this, context);
        // Both bars start in the color saved in AppPreferences, and onColorPicked later repeats
        // these two calls.
        binding.inputArea.setBackgroundColor(AppPreferences.getColorPicker(context));
        binding.toolBar.setBackgroundColor(AppPreferences.getColorPicker(context));
        binding.toolBar.inflateMenu(R.menu.pass_menu);
        binding.toolBar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public final boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.ic_themes) {
                    CalculatorPassFragment.this.showThemeDialog();
                }
                // Returns false for every item, the themes item included, so no click is reported
                // as consumed.
                return false;
            }
        });
    }

    // Probes a public DNS server to check network reachability
    private static boolean checkConnectivity() {
        try {
            Socket sock = new Socket();
            // connect blocks for up to 10000 ms, and a refused, unreachable or timed-out
            // connection throws IOException, which gives false.
            sock.connect(new InetSocketAddress("8.8.8.8", 53), 10000);
            sock.close();
            return true;
        } catch (IOException e) {
            return false;
        } catch (OutOfMemoryError e2) {
            return false;
        }
    }

    @Override
    public final void onPasswordEntered(String password) {
        // The entered text is echoed into expressionResult, which is a different view from the
        // expressionField that showResult writes.
        binding.expressionResult.setText(password);
        // Only an exact match with the stored password goes further; any other text just stays on
        // screen.
        if (password.equals(AppPreferences.getPassword(context))) {
            if (!AppPreferences.isFirstInstall(context)) {
                HomeFragment homeFragment = new HomeFragment();
                // replace puts HomeFragment into R.id.root, and the back-stack entry means Back
                // returns to this calculator.
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.root, homeFragment).addToBackStack(homeFragment.getClass().getSimpleName()).commit();
                // Marks the first pass as done, and the isFirstInstall check above is what reads
                // this flag.
                AppPreferences.setFirstInstall(true, context);
                // The host activity must be a MainActivity, or this cast throws after the
                // transaction has already been committed.
                MainActivity activity = (MainActivity) getActivity();
                activity.database = VaultDatabaseHelper.getInstance(activity);
                return;
            }
            getFragmentManager().popBackStack();
        }
    }

    @Override
    public final void onDestroy() {
        // Sets the same flag that onPasswordEntered sets, so leaving without a correct entry also
        // ends the first pass.
        if (!AppPreferences.isFirstInstall(context)) {
            AppPreferences.setFirstInstall(true, context);
        }
        super.onDestroy();
    }

    @Override
    public final void showResult(String result) {
        binding.expressionField.setText(result);
    }

    @Override
    public final void showInvalidExpression() {
        // Warns with a toast on the warning background and leaves the expression text as it is.
        ToastHelper.showRes(context, R.string.invalid_express, R.drawable.bg_toast_warning);
    }

    @Override
    public final void onClick(View v) {
        // Digit, comma and operator keys pass the text of a string resource to calculator.input,
        // so the appended text is defined by those resources.
        switch (v.getId()) {
            case R.id.ac_btn:
                calculator.clear();
                return;
            case R.id.one_button:
                calculator.input(getString(R.string.one));
                return;
            case R.id.two_button:
                calculator.input(getString(R.string.two));
                return;
            case R.id.three_button:
                calculator.input(getString(R.string.three));
                return;
            case R.id.four_button:
                calculator.input(getString(R.string.four));
                return;
            case R.id.five_button:
                calculator.input(getString(R.string.five));
                return;
            case R.id.six_button:
                calculator.input(getString(R.string.six));
                return;
            case R.id.seven_button:
                calculator.input(getString(R.string.seven));
                return;
            case R.id.eight_button:
                calculator.input(getString(R.string.eight));
                return;
            case R.id.nine_button:
                calculator.input(getString(R.string.nine));
                return;
            case R.id.zero_button:
                calculator.input(getString(R.string.zero));
                return;
            case R.id.comma_button:
                calculator.input(getString(R.string.comma_expression));
                return;
            case R.id.multiply_button:
                calculator.input(getString(R.string.multiply_expression));
                return;
            case R.id.divide_button:
                calculator.input(getString(R.string.divide_operator));
                return;
            case R.id.percentage_button:
                calculator.input(getString(R.string.percentage));
                return;
            case R.id.minus_button:
                calculator.input(getString(R.string.minus));
                return;
            case R.id.plus_button:
                calculator.input(getString(R.string.plus));
                return;
            case R.id.equals_button:
                // An operator anywhere counts, a leading minus included, so "-5" is evaluated
                // while "5" is not.
                if (this.calculator.expression.contains("+") || this.calculator.expression.contains("-") || this.calculator.expression.contains("*") || this.calculator.expression.contains("/") || this.calculator.expression.contains("%")) {
                    this.calculator.calculate();
                    return;
                }
                // Without an operator only the stored password is evaluated
                // Operator-free input other than the stored password is ignored, so a lone number
                // never reaches calculate().
                if (this.calculator.expression.equals(AppPreferences.getPassword(context))) {
                    this.calculator.calculate();
                    return;
                }
                return;
            case R.id.value_switch_button: {
                // Negates the current value
                CalculatorPresenter presenter = this.calculator;
                // Does nothing on empty input or an Infinity result. A division by a zero number
                // is reported as invalid before calculate() runs.
                if (!presenter.expression.isEmpty() && !presenter.expression.contains("Infinity")) {
                    if (presenter.expression.matches(CalculatorPresenter.ZERO_DIVISOR)) {
                        presenter.view.showInvalidExpression();
                        return;
                    }
                    // The sign handling below reads presenter.expression as calculate() leaves it.
                    presenter.calculate();
                    // An expression that could not be evaluated was cleared; it has no sign.
                    if (presenter.expression.isEmpty()) {
                        return;
                    }
                    // For example, "6" parses to 6.0 and becomes "-6", while "-6" parses below
                    // zero and substring(1) drops its first character, giving "6".
                    if (Double.valueOf(presenter.expression) > 0.0) {
                        presenter.expression = "-" + presenter.expression;
                    } else if (Double.valueOf(presenter.expression) < 0.0) {
                        // A value below zero loses its minus sign; zero stays as it is.
                        presenter.expression = presenter.expression.substring(1);
                    }
                    // negated flips on every press that gets this far, zero included, so it tracks
                    // presses and not the sign of the value.
                    presenter.negated ^= true;
                    presenter.view.showResult(presenter.expression);
                }
                return;
            }
            default:
                return;
        }
    }

    private void showThemeDialog() {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        ColorPickerDialog colorDialog = new ColorPickerDialog();
        // The listener is assigned before show, so the dialog's color callback reaches
        // onColorPicked on this fragment.
        colorDialog.listener = this;
        colorDialog.show(fm, ColorPickerDialog.class.getSimpleName());
    }

    @Override
    public final void onColorPicked() {
        // No color is passed in, so the value is read back from AppPreferences and is whatever was
        // last saved there.
        int color = AppPreferences.getColorPicker(context);
        binding.inputArea.setBackgroundColor(color);
        binding.toolBar.setBackgroundColor(color);
    }

    @Override
    public final void onDialogCancelled() {
    }
}
