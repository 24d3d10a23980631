/*
 * Holds the name, thumbnail, size and date views of one file row, and fills them from a FileItem
 * through the static bindItem. The thumbnail is loaded by Glide from the item's hidden path.
 */
package com.soltara.calculatorvault.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Priority;
import com.soltara.calculatorvault.model.FileItem;
import com.soltara.calculatorvault.util.DateFormatter;
import com.soltara.calculatorvault.util.PhotoVault;
import com.mellifluous.lock.photos.R;

import java.io.File;

public final class FileViewHolder extends RecyclerView.ViewHolder {

    TextView nameView;

    ImageView avatarView;

    TextView sizeView;

    TextView dateView;

    public FileViewHolder(View itemView) {
        super(itemView);

        nameView = itemView.findViewById(R.id.name);
        avatarView = itemView.findViewById(R.id.avatar);
        sizeView = itemView.findViewById(R.id.size);
        dateView = itemView.findViewById(R.id.dateCreate);
    }


    public static void bindItem(Context context, FileViewHolder holder, FileItem item) {
        holder.nameView.setText(item.name);

        // The size is set only when formatSize returns non-null; otherwise a recycled row keeps
        // its previous text.
        String sizeInfo = PhotoVault.formatSize(item.size);
        if (sizeInfo != null) {
            holder.sizeView.setText(sizeInfo);
        }

        // dateModified is treated as seconds and multiplied in long arithmetic, so 1,500,000,000
        // becomes 1,500,000,000,000 ms without int overflow.
        String dateInfo = DateFormatter.format(item.dateModified * 1000L, "MMM dd, yyyy");
        holder.dateView.setText(dateInfo);

        String path = item.hiddenPath;

        if (path != null) {
            // The placeholder image is shown both while loading and on error; only the decoded
            // resource is cached on disk.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.image_picture)
                    .error(R.drawable.image_picture)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .priority(Priority.HIGH);

            Glide
                    .with(context)
                    .load(new File(path))
                    .apply(options)
                    .into(holder.avatarView);
        } else {
            // Setting the placeholder explicitly stops a recycled row from showing the previous
            // thumbnail.
            holder.avatarView.setImageResource(R.drawable.image_picture);
        }
    }
}
