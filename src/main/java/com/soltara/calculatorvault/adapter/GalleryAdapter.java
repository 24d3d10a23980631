/*
 * Lists FileItem entries kept by a multiselection library's base adapter, inflating one gallery
 * cell per item and filling it through the shared FileViewHolder.bindItem helper. A tap shows the
 * pressed state briefly. After 200 ms it reports the item's current adapter position, together
 * with the static SelectFolderFragment.selectionMode flag, to listener.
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

public final class GalleryAdapter extends com.yalantis.multiselection.lib.adapter.BaseLeftAdapter {
    private Context context;
    public GalleryActionListener listener;


    public GalleryAdapter(Context context) {
        // Tells the base adapter that its items are FileItem, which is why getItemAt results are
        // cast to FileItem below.
        super(FileItem.class);
        this.context = context;
    }


    /**
     * Builds a cell the same way as onCreateViewHolder.
     */
    private FileViewHolder createItemView(@NonNull ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        View root = inflater.inflate(R.layout.item_gallery, parent, false);
        return new FileViewHolder(root);
    }


    /**
     * Binds a cell exactly as onBindViewHolder does.
     */
    private void bindItem(@NonNull final FileViewHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);

        FileViewHolder.bindItem(context, viewHolder, (FileItem) getItemAt(position));

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                v.setPressed(true);
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        v.setPressed(false);
                        listener.onItemClick(viewHolder.getAdapterPosition(), SelectFolderFragment.selectionMode);
                    }
                }, 200);
            }
        });
    }


    private void setListener(GalleryActionListener listener) {
        this.listener = listener;
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating against the parent with attachToRoot false applies the parent's LayoutParams
        // and leaves RecyclerView to attach the view.
        View root = inflater.inflate(R.layout.item_gallery, parent, false);
        return new FileViewHolder(root);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final FileViewHolder viewHolder = (FileViewHolder) holder;
        // Runs the base adapter's own binding before the item's fields are filled in.
        super.onBindViewHolder(viewHolder, position);

        FileViewHolder.bindItem(context, viewHolder, (FileItem) getItemAt(position));

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The pressed state is set by hand and cleared after the delay, so the highlight
                // stays visible before the listener acts.
                v.setPressed(true);
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        v.setPressed(false);
                        // The position is read when the delay ends, not at bind time, so it
                        // reflects moves made in between. It is RecyclerView.NO_POSITION if the
                        // item has gone.
                        listener.onItemClick(viewHolder.getAdapterPosition(), SelectFolderFragment.selectionMode);
                    }
                }, 200);
            }
        });
    }
}
