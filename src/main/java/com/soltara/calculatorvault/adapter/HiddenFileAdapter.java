/*
 * Shows each file in the shared static PhotoVault.allFiles list with its name, a size in
 * 1024-based units, a formatted date and a Glide thumbnail from its hidden path. An overlay
 * appears when the file's state is non-zero, and each row shows either an option icon or a
 * checkbox, decided by the static selectionMode flag. A long press turns that flag on and rebinds
 * every row, after which taps flip each item's selected flag before being reported to
 * selectionListener. Selection state lives in the FileItem objects themselves, so setAllSelected
 * and countSelected work on the list without an adapter instance. The row or grid layout is chosen
 * from AppPreferences each time a holder is created.
 */
package com.soltara.calculatorvault.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltara.calculatorvault.model.FileItem;
import com.soltara.calculatorvault.util.AppPreferences;
import com.soltara.calculatorvault.util.DateFormatter;
import com.soltara.calculatorvault.util.PhotoVault;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.mellifluous.lock.photos.R;

import java.io.File;
import java.text.DecimalFormat;

public final class HiddenFileAdapter extends RecyclerView.Adapter {
    public static final int VIEW_TYPE_DEFAULT = 0;
    public static final int VIEW_TYPE_ALT = 1;
    public static final int VIEW_TYPE_EXTRA = 2;
    private Context context;
    public SelectionListener selectionListener;
    public OptionClickListener optionListener;
    /**
     * Static, so it is shared by every instance and outlives any one adapter. Within this class it
     * is only ever set to true, by a long press.
     */
    public static boolean selectionMode; // is allow any items can check


    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final HiddenFileHolder myHolder = (HiddenFileHolder) holder;
        // For a null list getItemCount returns 0, so this guard only skips binding if the list was
        // emptied without a notify call.
        if (PhotoVault.allFiles != null && PhotoVault.allFiles.size() > 0) {
            final FileItem item = PhotoVault.allFiles.get(position);

            // Any non-zero state shows the overlay. INVISIBLE rather than GONE keeps the row's
            // layout unchanged.
            if (item.state == 0) {
                myHolder.viewOverlay.setVisibility(View.INVISIBLE);
            } else {
                myHolder.viewOverlay.setVisibility(View.VISIBLE);
            }

            // The checkbox and the option icon swap places, so only one of them is shown in either
            // mode.
            if (selectionMode) {
                myHolder.selectCheckBox.setVisibility(View.VISIBLE);
                myHolder.optionIcon.setVisibility(View.GONE);
            } else {
                myHolder.selectCheckBox.setVisibility(View.GONE);
                myHolder.optionIcon.setVisibility(View.VISIBLE);
            }


            // item state
            if (item.selected) {
                myHolder.selectCheckBox.setChecked(true);
            } else {
                myHolder.selectCheckBox.setChecked(false);
            }

            myHolder.nameView.setText(item.name);

            // File size
            final String fileSize = getFileSize(item.size);
            if (fileSize != null) myHolder.sizeView.setText(fileSize);

            // File Date
            final String dateValue = DateFormatter.format(item.date, "MMM dd, yyyy");

            myHolder.dateView.setText(dateValue);

            // Load avatar
            final String fileUri = item.hiddenPath;
            // Loaded with the adapter's context. A null path sets the default picture instead,
            // which also replaces any thumbnail left on a recycled holder.
            if (fileUri != null) {
                final RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.drawable.image_picture)
                        .error(R.drawable.image_picture)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .priority(Priority.HIGH);
                Glide.with(context)
                        .load(new File(fileUri))
                        .apply(options)
                        .into(myHolder.avatarView);
            } else {
                myHolder.avatarView.setImageResource(R.drawable.image_picture);
            }


            // The click lambda captures this item and this position at bind time. removeItem
            // rebinds later rows so those captured values stay current.
            myHolder.viewItem.setOnClickListener(view -> onItemClicked(item, myHolder, position, view));
            // Returning false leaves the long press unconsumed, so the row's click listener also
            // runs when the finger lifts. With selectionMode now true, that click toggles the
            // pressed item.
            myHolder.viewItem.setOnLongClickListener(HiddenFileAdapter.this::onItemLongClicked);
            myHolder.optionIcon.setOnClickListener(view -> onOptionClicked(position, view));
        }
    }


    public HiddenFileAdapter(Context context) {
        this.context = context;
    }


    /**
     * Builds a holder the same way as onCreateViewHolder.
     */
    @NonNull
    private HiddenFileHolder inflateItemView(@NonNull ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        final View view;
        final int style = AppPreferences.getStyleAdapter(context);
        // Style 1 selects the row layout; any other stored value selects the grid layout.
        if (style == 1)
            view = inflater.inflate(R.layout.item_hidden_file, parent, false);
        else view = inflater.inflate(R.layout.item_hidden_file_grid, parent, false);

        return new HiddenFileHolder(view);
    }


    /**
     * Binds a row exactly as onBindViewHolder does.
     */
    private void bindItemView(@NonNull HiddenFileHolder myHolder, int position) {
        if (PhotoVault.allFiles != null && PhotoVault.allFiles.size() > 0) {
            final FileItem item = PhotoVault.allFiles.get(position);

            if (item.state == 0) {
                myHolder.viewOverlay.setVisibility(View.INVISIBLE);
            } else {
                myHolder.viewOverlay.setVisibility(View.VISIBLE);
            }

            if (selectionMode) {
                myHolder.selectCheckBox.setVisibility(View.VISIBLE);
                myHolder.optionIcon.setVisibility(View.GONE);
            } else {
                myHolder.selectCheckBox.setVisibility(View.GONE);
                myHolder.optionIcon.setVisibility(View.VISIBLE);
            }


            // item state
            if (item.selected) {
                myHolder.selectCheckBox.setChecked(true);
            } else {
                myHolder.selectCheckBox.setChecked(false);
            }

            myHolder.nameView.setText(item.name);

            // File size
            final String fileSize = getFileSize(item.size);
            if (fileSize != null) myHolder.sizeView.setText(fileSize);

            // File Date
            final String dateValue = DateFormatter.format(item.date, "MMM dd, yyyy");

            myHolder.dateView.setText(dateValue);

            // Load avatar
            final String fileUri = item.hiddenPath;
            if (fileUri != null) {
                final RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.drawable.image_picture)
                        .error(R.drawable.image_picture)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .priority(Priority.HIGH);
                Glide.with(context)
                        .load(new File(fileUri))
                        .apply(options)
                        .into(myHolder.avatarView);
            } else {
                myHolder.avatarView.setImageResource(R.drawable.image_picture);
            }


            myHolder.viewItem.setOnClickListener(view -> onItemClicked(item, myHolder, position, view));
            myHolder.viewItem.setOnLongClickListener(HiddenFileAdapter.this::onItemLongClicked);
            myHolder.optionIcon.setOnClickListener(view -> onOptionClicked(position, view));
        }
    }

    /**
     * Does nothing without a listener. In selection mode, the item's flag and its checkbox are
     * flipped directly without a rebind. The position is reported in either mode, so the listener
     * decides what a tap means outside selection.
     */
    private void onItemClicked(FileItem item, HiddenFileHolder myHolder, int position, View view) {
        if (selectionListener != null) {
            if (selectionMode) {
                item.selected = !item.selected;
                myHolder.selectCheckBox.setChecked(item.selected);
            }

            selectionListener.onItemClick(position);
        }
    }

    /**
     * The flag is set even without a listener, but the rows are only rebound, showing every
     * checkbox, when a listener is present.
     */
    private boolean onItemLongClicked(View view) {
        selectionMode = true;
        if (selectionListener != null) {
            selectionListener.onSelectionStart();
            notifyDataSetChanged();
        }
        return false;
    }

    private void onOptionClicked(int position, View view) {
        if (optionListener != null) optionListener.onOptionClick(position);
    }

    // Human-readable size with 1024-based units
    private static String getFileSize(long size) {
        // Zero or negative sizes return a bare "0" with no unit, which also keeps log10 away from
        // zero.
        if (size <= 0L) return "0";
        final String[] units = {"B", "kB", "MB", "GB", "TB"};
        final double value = size;
        // group is the power of 1024 that fits, rounded down: 1536 gives log10(1536)/log10(1024) ≈
        // 1.06, so group is 1.
        final int group = (int) (Math.log10(value) / Math.log10(1024.0));
        // Continuing the example, 1536 / 1024 = 1.5 prints "1.5 kB", and 500 gives group 0 and
        // "500 B". The pattern keeps at most one decimal and adds grouping separators, so 1023
        // prints as "1,023 B".
        return new DecimalFormat("#,##0.#").format(value / Math.pow(1024.0, group)) + " " + units[group];
    }

    @Override
    public final int getItemCount() {
        // A null list counts as empty.
        return PhotoVault.allFiles != null ? PhotoVault.allFiles.size() : 0;
    }


    private void setSelectionListener(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    /**
     * Changes only the model flags and notifies nothing, so visible checkboxes update only once
     * the caller refreshes the rows.
     */
    public static void setAllSelected(boolean value) {
        if (PhotoVault.allFiles != null) {
            for (FileItem item : PhotoVault.allFiles)
                item.selected = value;
        }
    }

    /**
     * Scans the whole list: with three files of which two are selected it returns 2, and it
     * returns 0 for a null list.
     */
    public static int countSelected() {
        int selectedCount = 0;
        if (PhotoVault.allFiles != null) {
            for (FileItem item : PhotoVault.allFiles)
                if (item.selected) selectedCount += 1;
        }

        return selectedCount;
    }


    private void setOptionListener(OptionClickListener optionListener) {
        this.optionListener = optionListener;
    }


    /**
     * Appends to the shared list and announces the new last index. The list must already exist.
     */
    private void addItem(FileItem fileItem) {
        PhotoVault.allFiles.add(fileItem);
        notifyItemInserted(PhotoVault.allFiles.size() - 1);
    }

    private void refreshItem(int index) {
        notifyItemChanged(index);
    }

    /**
     * Later items shift down one place, so the range change rebinds from index onward to refresh
     * the positions captured in the click listeners.
     */
    private void removeItem(int index) {
        PhotoVault.allFiles.remove(index);

        notifyItemRemoved(index);
        notifyItemRangeChanged(index, PhotoVault.allFiles.size());
    }


    /**
     * Looks up the child views once, so the same ids must exist in both the row and the grid
     * layout.
     */
    final class HiddenFileHolder extends RecyclerView.ViewHolder {
        View viewItem, viewOverlay;
        TextView nameView, sizeView, dateView;
        ImageView avatarView;
        AppCompatCheckBox selectCheckBox;
        AppCompatImageView optionIcon;

        FrameLayout viewAds;

        HiddenFileHolder(@NonNull View itemView) {
            super(itemView);

            viewItem = itemView.findViewById(R.id.viewItem);
            viewAds = itemView.findViewById(R.id.viewAds);

            nameView = itemView.findViewById(R.id.name);
            sizeView = itemView.findViewById(R.id.size);
            dateView = itemView.findViewById(R.id.dateCreate);
            avatarView = itemView.findViewById(R.id.avatar);
            viewOverlay = itemView.findViewById(R.id.viewOverlay);
            selectCheckBox = itemView.findViewById(R.id.cbEditHiddenFile);
            optionIcon = itemView.findViewById(R.id.ivOption);
        }
    }

    /**
     * The viewType argument is ignored. The style preference is read for each new holder, so a
     * changed style only shows in holders created afterwards.
     */
    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        final View view;
        final int style = AppPreferences.getStyleAdapter(context);
        if (style == 1)
            view = inflater.inflate(R.layout.item_hidden_file, parent, false);
        else view = inflater.inflate(R.layout.item_hidden_file_grid, parent, false);

        return new HiddenFileHolder(view);
    }

    /**
     * onSelectionStart is called after a long press turns selection mode on. onItemClick receives
     * the bound position of a tapped row.
     */
    public interface SelectionListener {
        void onSelectionStart();

        void onItemClick(int position);
    }

    public interface OptionClickListener {
        void onOptionClick(int position);
    }
}
