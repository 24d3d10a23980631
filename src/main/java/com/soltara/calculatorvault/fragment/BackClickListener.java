/*
 * Pops the fragment back stack when the photo viewer's toolbar navigation icon is tapped,
 * returning to the previous screen.
 */
package com.soltara.calculatorvault.fragment;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    final PhotoViewFragment fragment;

    BackClickListener(final PhotoViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
        this.fragment.getFragmentManager().popBackStack();
    }
}
