/*
 * Hides the fragment's floating action menu button while the folder list scrolls toward later
 * items, and shows it again when the list scrolls back.
 */
package com.soltara.calculatorvault.fragment;

import android.support.v7.widget.RecyclerView;

final class FolderScrollListener extends RecyclerView.OnScrollListener {
    final HomeFragment fragment;

    FolderScrollListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // dy is the vertical scroll amount in pixels. A positive value means the content moved up.
        // A value of 0 leaves the button unchanged.
        if (dy > 0) {
            fragment.binding.menu.hideMenuButton(true);//hide fab menu
        } else if (dy < 0) {
            fragment.binding.menu.showMenuButton(true);//show fab menu
        }
    }
}
