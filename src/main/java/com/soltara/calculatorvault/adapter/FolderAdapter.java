/*
 * Lists albums straight from the static MediaLoader.albums, which both getItemCount and each bind
 * read, so the adapter holds no copy of its own. Changes to that list appear only after the
 * adapter is notified. Each row shows an album's name, item count and cover image. A click reports
 * the row position to listener.
 */
package com.soltara.calculatorvault.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Priority;
import com.soltara.calculatorvault.model.AlbumInfo;
import com.soltara.calculatorvault.util.MediaLoader;
import com.mellifluous.lock.photos.R;

import java.io.File;

public final class FolderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Public and may be null, in which case clicks are ignored.
     */
    public OnItemClickListener listener;


    final class FolderViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;

        ImageView avatarView;

        TextView countView;

        public FolderViewHolder(View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.tvNameFolder);
            avatarView = itemView.findViewById(R.id.ivFolder);
            countView = itemView.findViewById(R.id.tvSumFileInFolder);
        }
    }


    private void setListener(FolderAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    private FolderViewHolder createFolderHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        final View folderView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gallery_folder, parent, false);
        return new FolderViewHolder(folderView);
    }

    private void bindFolderHolder(FolderViewHolder holder, int position) {
        // If the list is missing or empty, the row is left unfilled, but its click listener is
        // still set below.
        if (MediaLoader.albums != null && MediaLoader.albums.size() > 0) {
            AlbumInfo albumInfo = MediaLoader.albums.get(position);
            // The count is turned into a String, because setText(int) would treat a bare int as a
            // resource id.
            holder.countView.setText("" + albumInfo.count);
            holder.nameView.setText(albumInfo.name);
            String path = albumInfo.coverPath;
            if (path != null) {
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.drawable.image_picture)
                        .error(R.drawable.image_picture)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .priority(Priority.HIGH);

                Glide
                        .with(holder.itemView.getContext())
                        .load(new File(path))
                        .apply(options)
                        .into(holder.avatarView);
            } else {
                holder.avatarView.setImageResource(R.drawable.image_picture);
            }
        }
        // The position is captured at bind time, so a click after unrebound insertions reports the
        // old position.
        holder.itemView.setOnClickListener(v -> handleItemClick(position, v));
    }

    private void handleItemClick(int position, View v) {
        if (listener != null) {
            listener.onItemClick(position);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return MediaLoader.albums != null ? MediaLoader.albums.size() : 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createFolderHolder(parent);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from createFolderHolder, so the cast holds.
        bindFolderHolder((FolderViewHolder) holder, position);
    }
}
