package com.soltara.calculatorvault.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.a.a.d.b.i;
import com.a.a.d_2;
import com.a.a.h.g;
import com.a.a.j_2;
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

        nameView = (TextView) itemView.findViewById(R.id.name);
        avatarView = (ImageView) itemView.findViewById(R.id.avatar);
        sizeView = (TextView) itemView.findViewById(R.id.size);
        dateView = (TextView) itemView.findViewById(R.id.dateCreate);
    }


    public static void bindItem(Context context, FileViewHolder holder, FileItem item) {
        holder.nameView.setText(item.name);

        String sizeInfo = PhotoVault.formatSize(item.size);
        // When formatSize returns null the text is left alone, so a recycled row keeps its earlier
        // size.
        if (sizeInfo != null) {
            holder.sizeView.setText(sizeInfo);
        }

        // dateCreated is in seconds. Multiplying by 1000L gives milliseconds in long arithmetic,
        // e.g. 1,700,000,000 s becomes 1,700,000,000,000 ms without int overflow.
        String dateInfo = DateFormatter.format(item.dateCreated * 1000L, "MMM dd, yyyy");
        holder.dateView.setText(dateInfo);

        String path = item.path;

        // Rows without a path show the placeholder drawable directly instead of loading from a
        // file.
        if (path != null) {
            g options = new g()
                    .e()
                    .a(R.drawable.image_picture)
                    .b(R.drawable.image_picture)
                    .b(i.a)
                    .a(j_2.HIGH);

            d_2
                    .b(context)
                    .b(new File(path))
                    .a(options)
                    .a(holder.avatarView);
        } else {
            holder.avatarView.setImageResource(R.drawable.image_picture);
        }
    }
}
