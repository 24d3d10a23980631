/*
 * Lists the vault's folders in a RecyclerView so one can be chosen. getItemCount and
 * onBindViewHolder both read the shared static PhotoVault.folders, so a change to that list needs
 * a notify call on this adapter. Each row shows the folder's name and file count. Its icon is
 * loaded with Glide from the first file's hiddenPath. A click handler passes the row position to
 * the public listener field, which is read only when the click happens.
 */
package com.soltara.calculatorvault.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soltara.calculatorvault.model.FileItem;
import com.soltara.calculatorvault.model.FolderItem;
import com.soltara.calculatorvault.util.PhotoVault;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.mellifluous.lock.photos.R;

import java.io.File;
import java.util.List;

/**
 * Rows come from the static PhotoVault.folders list. Each icon is the first file listed under the
 * folder's key in PhotoVault.filesByAlbum.
 */
public final class HiddenFolderSelectAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Public so the owning screen can assign it directly; while it is null, clicks are ignored.
     */
    public FolderClickListener listener;


    /**
     * Same as onCreateViewHolder.
     */
    @NonNull
    private FolderHolder inflateFolderView(@NonNull ViewGroup parent) {
        final View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_hidden_folder, parent, false);
        return new FolderHolder(root);
    }


    /**
     * Same binding as onBindViewHolder.
     */
    private void bindFolder(@NonNull FolderHolder myHolder, final int position) {
        if (PhotoVault.folders != null && PhotoVault.folders.size() > 0) {
            final FolderItem folder = PhotoVault.folders.get(position);
            myHolder.nameView.setText(folder.name);
            myHolder.countView.setText(folder.fileCount + "");

            // load folder icon; a folder with no file to show keeps the placeholder, not a
            // recycled row's image
            myHolder.folderIcon.setImageResource(R.drawable.image_picture);
            if (PhotoVault.filesByAlbum != null) {
                List<FileItem> fileItems = PhotoVault.filesByAlbum.get(folder.id);
                if (fileItems != null && fileItems.size() > 0) {
                    String fileUri = fileItems.get(0).hiddenPath;
                    if (fileUri != null) {
                        final RequestOptions options = new RequestOptions()
                                .centerCrop()
                                .placeholder(R.drawable.image_picture)
                                .error(R.drawable.image_picture)
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .priority(Priority.HIGH);
                        Glide.with(myHolder.itemView.getContext())
                                .load(new File(fileUri))
                                .apply(options)
                                .into(myHolder.folderIcon);
                    }
                } else {
                    myHolder.folderIcon.setImageResource(R.drawable.image_picture);
                }
            }


            myHolder.folderView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onFolderClick(position);
                }
            });

            myHolder.optionIcon.setVisibility(View.GONE);

        }
    }

    @Override
    public final int getItemCount() {
        // Null folders count as an empty list, so RecyclerView binds no rows and get(position) is
        // only reached with a position below size.
        return PhotoVault.folders != null ? PhotoVault.folders.size() : 0;
    }


    private void setListener(FolderClickListener listener) {
        this.listener = listener;
    }

    /**
     * The context is stored, but rows take their inflater and their Glide context from the parent
     * and item views.
     */
    public HiddenFolderSelectAdapter(Context context) {
        this.context = context;
    }


    /**
     * Receives the position captured when the row was bound.
     */
    public interface FolderClickListener {
        void onFolderClick(int position);
    }


    /**
     * Looks up the row's five child views once, when the holder is made, so each rebind only sets
     * their content.
     */
    public final class FolderHolder extends RecyclerView.ViewHolder {
        AppCompatImageView folderIcon;
        AppCompatImageView optionIcon;
        TextView nameView;
        TextView countView;
        View folderView;

        public FolderHolder(@NonNull View itemView) {
            super(itemView);

            folderIcon = itemView.findViewById(R.id.ivFolder);
            optionIcon = itemView.findViewById(R.id.ivOptionFolder);
            nameView = itemView.findViewById(R.id.tvNameFolder);
            countView = itemView.findViewById(R.id.tvSumFileInFolder);
            folderView = itemView.findViewById(R.id.viewFolder);
        }
    }

    /**
     * The view is inflated against the parent but not attached, so the parent's layout params
     * apply and RecyclerView attaches it itself.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_hidden_folder, parent, false);
        return new FolderHolder(view);
    }

    /**
     * Binds one folder row. Nothing is bound when the folder list is null or empty.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever returns a FolderHolder.
        final FolderHolder myHolder = (FolderHolder) holder;

        if (PhotoVault.folders != null && PhotoVault.folders.size() > 0) {
            // position indexes the same list that getItemCount sized, so the two agree; with three
            // folders, positions 0 to 2 map to get(0) through get(2).
            final FolderItem folder = PhotoVault.folders.get(position);
            myHolder.nameView.setText(folder.name);
            // Appending "" turns the count into a String, because setText given a bare int would
            // treat it as a string resource id.
            myHolder.countView.setText(folder.fileCount + "");

            // load folder icon; a folder with no file to show keeps the placeholder, not a
            // recycled row's image
            myHolder.folderIcon.setImageResource(R.drawable.image_picture);
            // A null filesByAlbum skips icon loading entirely and leaves the placeholder set
            // above.
            if (PhotoVault.filesByAlbum != null) {
                // Files are looked up by folder.id; a folder missing from the map or with no files
                // falls to the else branch and keeps the placeholder.
                List<FileItem> fileItems = PhotoVault.filesByAlbum.get(folder.id);
                if (fileItems != null && fileItems.size() > 0) {
                    // Only the first file serves as the icon; a null hiddenPath leaves the
                    // placeholder in place.
                    String fileUri = fileItems.get(0).hiddenPath;
                    if (fileUri != null) {
                        // centerCrop fills the icon view, and the placeholder shows while loading.
                        // The error drawable shows if the file can't be decoded. RESOURCE caches
                        // the transformed result rather than the source file, and HIGH priority
                        // puts icon loads ahead of normal requests.
                        final RequestOptions options = new RequestOptions()
                                .centerCrop()
                                .placeholder(R.drawable.image_picture)
                                .error(R.drawable.image_picture)
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .priority(Priority.HIGH);
                        // Glide is tied to the row view's context, and into() replaces any earlier
                        // load on this ImageView, so a recycled row does not finish loading the
                        // previous folder's image.
                        Glide.with(myHolder.itemView.getContext())
                                .load(new File(fileUri))
                                .apply(options)
                                .into(myHolder.folderIcon);
                    }
                } else {
                    myHolder.folderIcon.setImageResource(R.drawable.image_picture);
                }
            }


            // The position is captured at bind time. The listener is read at click time, so it can
            // be assigned after binding.
            myHolder.folderView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onFolderClick(position);
                }
            });

            // This adapter always hides the option icon.
            myHolder.optionIcon.setVisibility(View.GONE);

        }
    }


}
