/*
 * Fills a list built on the multiselection library's BaseRightAdapter with the selected files.
 * onCreateViewHolder inflates item_gallery into a FileViewHolder. onBindViewHolder lets the base
 * class bind first, fills the row through FileViewHolder.bindItem, then installs a click handler.
 * A click shows the pressed state, waits 200 ms, and reports the row's current adapter position
 * with SelectFolderFragment.deselectionMode to the listener.
 */
package com.soltara.calculatorvault.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soltara.calculatorvault.fragment.SelectFolderFragment;
import com.soltara.calculatorvault.listener.GalleryActionListener;
import com.soltara.calculatorvault.model.FileItem;
import com.mellifluous.lock.photos.R;

/**
 * Binds the selected FileItem rows into item_gallery holders. Every bound row sends its clicks to
 * listener, so listener must be set before the first click, and the cast assumes every entry is a
 * FileItem.
 */
public final class SelectedGalleryAdapter extends com.yalantis.multiselection.lib.adapter.BaseRightAdapter {
    private Context context;
    public GalleryActionListener listener;

    public SelectedGalleryAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final FileViewHolder fileHolder = (FileViewHolder) holder;
        // The base binds first; the click listener set below replaces any the base put on
        // itemView.
        super.onBindViewHolder(fileHolder, position);
        FileViewHolder.bindItem(this.context, fileHolder, (FileItem) this.getItemAt(position));
        // A fresh listener is set on each bind and replaces the one left from the holder's
        // previous item.
        fileHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                // Sets the pressed look by hand so it stays visible through the delay below.
                view.setPressed(true);
                // Show the pressed state briefly before passing the click on
                view.postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        // Clears the pressed look before reporting, so the row appears released
                        // when the listener runs; the static deselectionMode is likewise read
                        // here, when the delay ends.
                        view.setPressed(false);
                        // The position is read when the 200 ms delay ends, not at bind time. A row
                        // moved in that window reports its new index, and a removed row reports
                        // RecyclerView.NO_POSITION (-1).
                        SelectedGalleryAdapter.this.listener.onItemClick(fileHolder.getAdapterPosition(), SelectFolderFragment.deselectionMode);
                    }
                }, 200L);
            }
        });
    }

    @NonNull
    private FileViewHolder createHolder(@NonNull ViewGroup viewGroup) {
        // Inflates with the adapter's stored context rather than the parent's, unattached so
        // RecyclerView adds the view itself.
        return new FileViewHolder(LayoutInflater.from(context).inflate(R.layout.item_gallery, viewGroup, false));
    }

    private void bindHolder(@NonNull final FileViewHolder fileHolder, int i) {
        super.onBindViewHolder(fileHolder, i);
        FileViewHolder.bindItem(this.context, fileHolder, (FileItem) this.getItemAt(i));
        fileHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                view.setPressed(true);
                view.postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        view.setPressed(false);
                        SelectedGalleryAdapter.this.listener.onItemClick(fileHolder.getAdapterPosition(), SelectFolderFragment.deselectionMode);
                    }
                }, 200L);
            }
        });
    }

    private void setListener(GalleryActionListener galleryActionListener) {
        this.listener = galleryActionListener;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored: every row is an item_gallery FileViewHolder, which the cast in
        // onBindViewHolder relies on.
        return new FileViewHolder(LayoutInflater.from(context).inflate(R.layout.item_gallery, parent, false));
    }
}
