/*
 * Asks for storage read and write permission through Dexter each time the grant button is pressed.
 * If both are granted, it replaces the root container with FirstSetPasswordFragment. Otherwise it
 * shows a dialog that can lead to the app settings with request code REQUEST_PERMISSION_SETTINGS.
 * Errors from Dexter itself end in a short toast.
 */
package com.soltara.calculatorvault.fragment;

import android.Manifest;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.bsoft.core.PermissionDialogHelper;
import com.soltara.calculatorvault.activity.MainActivity;
import com.soltara.calculatorvault.base.BaseFragment;
import com.soltara.calculatorvault.databinding.PermissionFragmentBinding;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.mellifluous.lock.photos.R;

import java.util.List;

public final class PermissionFragment extends BaseFragment {

    /**
     * Passed to PermissionDialogHelper as the request code for the settings screen.
     */
    public static final int REQUEST_PERMISSION_SETTINGS = 111;
    private PermissionFragmentBinding binding;

    @Override
    public void setupViews() {
        // Every tap runs the full check again, so a user who refused can retry.
        binding.grantButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPermissions();
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.permission_fragment, container, false);
        return binding.getRoot();
    }

    public void requestPermissions() {
        Dexter.withActivity(getActivity())
                .withPermissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                // Both permissions must be granted; a single refusal leads to the dialog.
                if (report.areAllPermissionsGranted()) {
                    FirstSetPasswordFragment fragment = new FirstSetPasswordFragment();
                    MainActivity.lockShown = true;

                    // commitAllowingStateLoss lets the replace go through even if the callback
                    // arrives after the activity has saved its state. In that case the transaction
                    // may be lost on restore.
                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.root, fragment).addToBackStack(fragment.getClass().getSimpleName()).commitAllowingStateLoss();
                } else {
                    // Cancelling the dialog closes the app
                    PermissionDialogHelper.showNeedPermissionDialog(getActivity(),
                            (dialog, which) -> getActivity().finish(), REQUEST_PERMISSION_SETTINGS);
                }


            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                // No rationale is shown; the request simply continues to the system prompt.
                token.continuePermissionRequest();
            }


        }).withErrorListener(this::showError).onSameThread().check();
    }

    /**
     * Reached for Dexter's own errors, not for a refusal, which goes to onPermissionsChecked
     * instead.
     */
    private void showError(DexterError error) {
        Toast.makeText(context, "Error occurred! ", Toast.LENGTH_SHORT).show();
    }
}
