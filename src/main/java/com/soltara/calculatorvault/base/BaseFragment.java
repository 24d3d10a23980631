/*
 * Base fragment that keeps the context from onAttach and returns it from getContext even after
 * detaching; before attach it falls back to the framework's context. Once the view exists,
 * onViewCreated calls the subclass's setupViews, so subclasses can look up their views there.
 */
package com.soltara.calculatorvault.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

public abstract class BaseFragment extends Fragment {

    public Context context = null;

    protected abstract void setupViews();

    @Override
    public Context getContext() {
        if (context != null) {
            return context;
        }

        return super.getContext();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        this.context = context;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupViews();
    }
}
