/*
 * Reloads PhotoVault's shared folder and file data from the fragment's database on a background
 * thread while the progress bar is visible, then rebuilds the list with setupList and hides the
 * bar.
 */
package com.soltara.calculatorvault.fragment;

import android.os.AsyncTask;
import android.view.View;

import com.soltara.calculatorvault.util.PhotoVault;

final class RefreshFoldersTask extends AsyncTask<Void, Void, Void> {
    final   HomeFragment fragment;

    RefreshFoldersTask(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        fragment.binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected Void doInBackground(Void... voids) {
        // With no database nothing is loaded, but onPostExecute still rebuilds the list from
        // whatever PhotoVault already holds.
        if (fragment.database != null) {
            PhotoVault.loadAll(fragment.getContext(), fragment.database);//refresh data
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        fragment.setupList();
        fragment.binding.progressBar.setVisibility(View.GONE);
    }
}
