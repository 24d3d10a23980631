/*
 * Asks whether hidden items should be unhidden to the original path or to the other path, and
 * reports the choice through OnUnhideListener. Both paths come from the fragment arguments, and
 * the mode comes from newInstance. Tapping either row swaps the filled and outlined circle icons
 * and stores the matching key in selectedKey. On the positive button the listener receives
 * selectedKey, which is a bundle key string rather than a path, together with mode, so the caller
 * must map the key back to a path. In the multi, single and bulk modes the path texts are hidden
 * and only the choice is shown.
 */
package com.soltara.calculatorvault.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import com.soltara.calculatorvault.constants.AppConstants;
import com.mellifluous.lock.photos.R;

public class UnhideDialog extends BaseDialog {
    /**
     * Mode codes for newInstance; any value other than 1, 2 or 3, such as modeDefault, leaves the
     * path texts visible.
     */
    public static int modeDefault = 0;
    public static int modeMulti = 2;
    public static int modeSingle = 1;
    public static int modeBulk = 3;

    private String originPath;
    private String otherPath;
    private TextView otherPathView;
    private TextView originPathView;
    public OnUnhideListener listener;
    /**
     * Set to the origin key each time the dialog view is built, so confirming without tapping a
     * row picks the original path.
     */
    String selectedKey;
    private AppCompatImageView originCircle;
    private AppCompatImageView otherCircle;
    int mode;

    /**
     * The mode goes straight into the field, not into the arguments bundle.
     */
    public static UnhideDialog newInstance(int mode) {
        UnhideDialog dialog = new UnhideDialog();
        dialog.mode = mode;
        return dialog;
    }

    public interface OnUnhideListener {
        void onUnhide(String path, int actionType);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Arguments are optional; without them both path fields keep their current values and the
        // texts are set from those.
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            originPath = bundle.getString(AppConstants.keyOriginPathAlt);
            otherPath = bundle.getString(AppConstants.keyOtherPathAlt);
        }
        selectedKey = AppConstants.keyOriginPathAlt;
        View root = getActivity().getLayoutInflater().inflate(R.layout.dialog_unhide, null);
        otherPathView = root.findViewById(R.id.tvOtherPath);
        originPathView = root.findViewById(R.id.tvOriginPath);
        originCircle = root.findViewById(R.id.ivCircle1);
        otherCircle = root.findViewById(R.id.ivCircle2);
        // The dialog itself handles both row taps in onClick, which updates selectedKey.
        root.findViewById(R.id.viewOriginPath).setOnClickListener(this);
        root.findViewById(R.id.viewOtherPath).setOnClickListener(this);
        otherPathView.setText(otherPath);
        originPathView.setText(originPath);
        if (mode == modeMulti || mode == modeSingle || mode == modeBulk) {
            otherPathView.setVisibility(View.GONE);
            originPathView.setVisibility(View.GONE);
        }
        return new AlertDialog.Builder(getActivity())
                .setTitle(getString(R.string.unhide_to))
                .setView(root)
                .setPositiveButton(getString(R.string.unhide), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Without a listener the button only dismisses, and the choice is dropped.
                        if (listener != null) {
                            listener.onUnhide(selectedKey, mode);
                        }
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
    }

    /**
     * Builds the same dialog as onCreateDialog but skips reading the arguments, so originPath and
     * otherPath must already be set.
     */
    private Dialog buildDialog() {
        selectedKey = AppConstants.keyOriginPathAlt;
        View root = getActivity().getLayoutInflater().inflate(R.layout.dialog_unhide, null);
        otherPathView = root.findViewById(R.id.tvOtherPath);
        originPathView = root.findViewById(R.id.tvOriginPath);
        originCircle = root.findViewById(R.id.ivCircle1);
        otherCircle = root.findViewById(R.id.ivCircle2);
        root.findViewById(R.id.viewOriginPath).setOnClickListener(this);
        root.findViewById(R.id.viewOtherPath).setOnClickListener(this);
        otherPathView.setText(otherPath);
        originPathView.setText(originPath);
        if (mode == modeMulti || mode == modeSingle || mode == modeBulk) {
            otherPathView.setVisibility(View.GONE);
            originPathView.setVisibility(View.GONE);
        }
        return new AlertDialog.Builder(getActivity())
                .setTitle(getString(R.string.unhide_to))
                .setView(root)
                .setPositiveButton(getString(R.string.unhide), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onUnhide(selectedKey, mode);
                        }
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
    }

    @Override
    public void onClick(View v) {
        // BaseDialog's handling runs first; ids other than the two rows leave the selection
        // unchanged.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.viewOriginPath:
                // The filled circle marks the chosen row and the outline marks the other, matching
                // the key stored below.
                originCircle.setImageResource(R.drawable.ic_rec_circular_button);
                otherCircle.setImageResource(R.drawable.ic_circle_outline);
                selectedKey = AppConstants.keyOriginPathAlt;
                break;
            case R.id.viewOtherPath:
                originCircle.setImageResource(R.drawable.ic_circle_outline);
                otherCircle.setImageResource(R.drawable.ic_rec_circular_button);
                selectedKey = AppConstants.keyOtherPathAlt;
                break;
        }
    }

    /**
     * Private, so outside callers assign the public listener field instead.
     */
    private void setListener(OnUnhideListener listener) {
        this.listener = listener;
    }

}
