/*
 * Shows the folders held in the shared static PhotoVault.folders list as grid cells or list rows,
 * with one item layout for the whole adapter chosen from the viewType given to the constructor.
 * The item count and the binding both read that list directly. Any change to the list has to go
 * through addFolder or removeFolder, or be followed by a notify call, to keep rows and positions
 * in step. Each row shows the folder name, its file count and a cover image loaded with Glide.
 * Taps on the row or its option icon go to itemListener, and row taps may also trigger an ad.
 */
package com.soltara.calculatorvault.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bsoft.core.AdManager;
import com.soltara.calculatorvault.listener.FolderActionListener;
import com.soltara.calculatorvault.model.FolderItem;
import com.soltara.calculatorvault.util.PhotoVault;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.mellifluous.lock.photos.R;

import java.io.File;

public final class FolderGridAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Compared only against the adapter's own viewType: VIEW_TYPE_GRID selects the grid item
     * layout, and any other value, including VIEW_TYPE_LIST, selects the list layout.
     */
    public static int VIEW_TYPE_LIST = 0;
    public static int VIEW_TYPE_GRID = 1;
    /**
     * Fixed for the adapter's lifetime, so every row uses the same layout. It is separate from the
     * per-item viewType that RecyclerView passes to onCreateViewHolder.
     */
    private final int viewType;
    public FolderActionListener itemListener;
    private static int SPAN_COUNT = 3;


    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final GridFolderHolder myHolder = (GridFolderHolder) holder;

        // For a null list getItemCount returns 0, so this guard only matters if the list is
        // cleared without a notify call. The holder is then left as it was.
        if (PhotoVault.folders != null && PhotoVault.folders.size() > 0) {
            final FolderItem folder = PhotoVault.folders.get(position);
            myHolder.nameView.setText(folder.name);
            // Converted to text so setText shows the count itself rather than looking it up as a
            // string resource id.
            myHolder.countView.setText(folder.fileCount + "");

            // load folder icon
            final String albumCover = PhotoVault.getAlbumCover(context, folder.id);
            if (albumCover != null) {
                // The same drawable serves as the placeholder while loading and as the fallback if
                // the file cannot be decoded. Only the transformed resource is cached on disk.
                final RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.drawable.image_picture)
                        .error(R.drawable.image_picture)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .priority(Priority.HIGH);
                // Glide's into() replaces any earlier request on this ImageView, so a recycled
                // holder does not later receive the previous folder's cover.
                Glide.with(myHolder.itemView.getContext())
                        .load(new File(albumCover))
                        .apply(options)
                        .into(myHolder.folderIcon);
            } else {
                // Needed on recycled holders, which would otherwise keep the last cover they
                // showed.
                myHolder.folderIcon.setImageResource(R.drawable.image_picture);
            }

            // The listeners capture the position at bind time. removeFolder rebinds the following
            // rows so that these captured positions move with the list.
            myHolder.folderView.setOnClickListener(view -> onFolderClicked(position, view));
            myHolder.optionIcon.setOnClickListener(view -> onOptionClicked(position, view));

        }
    }


    public FolderGridAdapter(Context context, int viewType) {
        this.context = context;
        this.viewType = viewType;
    }


    /**
     * Builds a holder the same way as onCreateViewHolder.
     */
    private GridFolderHolder createHolder() {
        final View root;
        // Inflating with a null parent means the root's layout_ attributes are not turned into
        // LayoutParams. RecyclerView supplies default ones when it adds the view.
        if (viewType == VIEW_TYPE_GRID)
            root = LayoutInflater.from(context).inflate(R.layout.item_gird_hidden_folder, null, false);
        else root = LayoutInflater.from(context).inflate(R.layout.item_list_hidden_folder, null, false);

        return new GridFolderHolder(root);
    }

    /**
     * Binds a row exactly as onBindViewHolder does.
     */
    private void bindFolder(@NonNull GridFolderHolder myHolder, final int position) {
        if (PhotoVault.folders != null && PhotoVault.folders.size() > 0) {
            final FolderItem folder = PhotoVault.folders.get(position);
            myHolder.nameView.setText(folder.name);
            myHolder.countView.setText(folder.fileCount + "");

            // load folder icon
            final String albumCover = PhotoVault.getAlbumCover(context, folder.id);
            if (albumCover != null) {
                final RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.drawable.image_picture)
                        .error(R.drawable.image_picture)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .priority(Priority.HIGH);
                Glide.with(myHolder.itemView.getContext())
                        .load(new File(albumCover))
                        .apply(options)
                        .into(myHolder.folderIcon);
            } else {
                myHolder.folderIcon.setImageResource(R.drawable.image_picture);
            }

            myHolder.folderView.setOnClickListener(view -> onFolderClicked(position, view));
            myHolder.optionIcon.setOnClickListener(view -> onOptionClicked(position, view));

        }
    }

    /**
     * The listener is told first. An ad is then shown when the current time in milliseconds is
     * divisible by 3, about one tap in three: a reading ending in 1002 ms gives remainder 0 and
     * shows the ad, while 1003 gives 1 and does nothing.
     */
    private void onFolderClicked(int position, View view) {
        if (itemListener != null) itemListener.onFolderClick(position);
        long curTime = System.currentTimeMillis();
        if (curTime % 3 == 0) {
            AdManager.showAd();
        }
    }

    private void onOptionClicked(int position, View view) {
        if (itemListener != null) itemListener.onOptionClick(position);
    }

    @Override
    public final int getItemCount() {
        // Falls back to 0 so a null list shows an empty grid instead of throwing.
        return PhotoVault.folders != null ? PhotoVault.folders.size() : 0;
    }


    private void setItemListener(FolderActionListener listener) {
        this.itemListener = listener;
    }

    /**
     * Appends to the shared list and announces the new last index, for example index 3 once the
     * list has grown to 4 folders. The list must already exist.
     */
    private void addFolder(FolderItem folder) {
        PhotoVault.folders.add(folder);
        notifyItemInserted(PhotoVault.folders.size() - 1);
    }

    private void refreshFolder(int index) {
        notifyItemChanged(index);
    }

    /**
     * Removing shifts later folders down one place. After notifyItemRemoved, the range change
     * rebinds from index onward so the positions captured in the click listeners are refreshed;
     * its count, the new list size, covers every row from index to the end.
     */
    private void removeFolder(int index) {
        PhotoVault.folders.remove(index);

        notifyItemRemoved(index);
        notifyItemRangeChanged(index, PhotoVault.folders.size());
    }


    /**
     * Looks up each child view once per holder, so binding only has to set content.
     */
    public final class GridFolderHolder extends RecyclerView.ViewHolder {
        ImageView folderIcon;
        TextView nameView;
        ImageView optionIcon;
        TextView countView;
        View folderView;
        View effectView;
        FrameLayout adContainer;

        public GridFolderHolder(@NonNull View itemView) {
            super(itemView);

            folderIcon = itemView.findViewById(R.id.ivFolder);
            nameView = itemView.findViewById(R.id.tvNameFolder);
            // The cast requires ivOptionFolder to be an AppCompatImageView in both item layouts;
            // otherwise construction throws ClassCastException.
            optionIcon = (AppCompatImageView) itemView.findViewById(R.id.ivOptionFolder);
            countView = itemView.findViewById(R.id.tvSumFileInFolder);
            folderView = itemView.findViewById(R.id.viewFolder);
            effectView = itemView.findViewById(R.id.viewEffect);
            adContainer = itemView.findViewById(R.id.viewAds);
        }
    }

    /**
     * The viewType argument is ignored. The layout comes from the adapter's own viewType, so grid
     * cells and list rows are never mixed.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View root;
        if (this.viewType == VIEW_TYPE_GRID)
            root = LayoutInflater.from(context).inflate(R.layout.item_gird_hidden_folder, null, false);
        else root = LayoutInflater.from(context).inflate(R.layout.item_list_hidden_folder, null, false);

        return new GridFolderHolder(root);
    }

}
