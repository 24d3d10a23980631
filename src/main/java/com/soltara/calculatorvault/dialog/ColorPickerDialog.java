/*
 * Shows a dialog with a four-column grid of color swatches taken from the color_app_picker
 * resource array, and marks the chosen swatch with a tick. The adapter reads the last chosen
 * position from the "photo_value" preferences when it is built. Tapping a swatch writes both the
 * color and its position there, moves the tick, and then calls the optional listener. The listener
 * gets no value and must read the color back from preferences. onCreateView fills colorList from
 * the array before building the adapter, and the adapter reads both, so they must hold the same
 * colors in the same order.
 */
package com.soltara.calculatorvault.dialog;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.mellifluous.lock.photos.R;

import java.util.ArrayList;

public class ColorPickerDialog extends DialogFragment {
    private RecyclerView recyclerView;
    private int[] colors;
    private ColorAdapter adapter;
    /**
     * Shared by reference with the adapter, so refilling it changes what the adapter counts and
     * returns on a tap.
     */
    private ArrayList<Integer> colorList = new ArrayList<>();

    public ColorPickerDialog() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_diglog_color_picker, container, false);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        recyclerView = view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        colors = getResources().getIntArray(R.array.color_app_picker);
        loadColors(colors);
        adapter = new ColorAdapter(getContext(), colorList);
        recyclerView.setAdapter(adapter);
        return view;
    }

    /**
     * Clears before copying, so a second call leaves one entry per array color instead of doubling
     * the list.
     */
    private void loadColors(int[] colors) {
        if (colorList == null) {
            colorList = new ArrayList<>();
        }
        colorList.clear();
        for (int i = 0; i < colors.length; i++) {
            colorList.add(colors[i]);
        }
    }

    /**
     * Returns the dialog so the call can be chained; the public listener field can also be
     * assigned directly.
     */
    private ColorPickerDialog setListener(ColorPickedListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Stays null unless set; taps then still save the choice and move the tick.
     */
    public ColorPickedListener listener = null;


    public interface ColorPickedListener {
        void onColorPicked();
    }

    final class ColorAdapter extends RecyclerView.Adapter {

        private Context context = null;
        ArrayList<Integer> colors;
        int selectedPosition = 0;
        private int itemSize;

        public ColorAdapter(Context context, ArrayList<Integer> colors) {
            this.context = context;
            this.colors = colors;
            this.itemSize = (int) this.context.getResources().getDimension(R.dimen._30sdp);
            // With nothing saved, the default 2 ticks the third swatch; a saved position past the
            // end of the list ticks nothing.
            selectedPosition = getContext().getSharedPreferences("photo_value", Context.MODE_PRIVATE).getInt("position_pick_color", 2);
        }

        private ColorViewHolder createHolder(){
            return new ColorViewHolder(LayoutInflater.from(context).inflate(R.layout.item_color_picker, null, false));
        }

        private void bindHolder(final ColorViewHolder holder, final int position){
            holder.background.setBackgroundResource(R.drawable.ic_square_round_1);
            ((GradientDrawable) holder.background.getBackground().getCurrent()).setColor(ColorPickerDialog.this.colors[position]);
            holder.tick.setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);
            holder.background.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pickedColor = colors.get(position);
                    getContext().getSharedPreferences("photo_value", Context.MODE_PRIVATE).edit().putInt("color_picker", pickedColor).apply();
                    getContext().getSharedPreferences("photo_value", Context.MODE_PRIVATE).edit().putInt("position_pick_color", position).apply();
                    selectedPosition = position;
                    if (listener != null) {
                        listener.onColorPicked();
                    }
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            ColorViewHolder colorHolder = (ColorViewHolder) holder;
            // The background is reset from the resource on every bind and then tinted with this
            // position's color; the cast needs the drawable's current state to be a
            // GradientDrawable, or it throws ClassCastException.
            colorHolder.background.setBackgroundResource(R.drawable.ic_square_round_1);
            ((GradientDrawable) colorHolder.background.getBackground().getCurrent()).setColor(ColorPickerDialog.this.colors[position]);
            colorHolder.tick.setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);
            colorHolder.background.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is the one captured at bind time; apply updates the in-memory
                    // preferences at once and writes to disk later, so onColorPicked can already
                    // read the new color.
                    int pickedColor = colors.get(position);
                    getContext().getSharedPreferences("photo_value", Context.MODE_PRIVATE).edit().putInt("color_picker", pickedColor).apply();
                    getContext().getSharedPreferences("photo_value", Context.MODE_PRIVATE).edit().putInt("position_pick_color", position).apply();
                    selectedPosition = position;
                    if (listener != null) {
                        listener.onColorPicked();
                    }
                    // Rebinding every row is what hides the tick on the previously chosen swatch.
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return colors.size();
        }

        @Override
        public RecyclerView.ViewHolder
        onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated without a parent, so layout parameters on the item's root view are not
            // applied.
            View layoutView = LayoutInflater.from(context).inflate(R.layout.item_color_picker, null, false);
            return new ColorViewHolder(layoutView);
        }

        /**
         * Caches the swatch image and the tick overlay from item_color_picker.
         */
        public final class ColorViewHolder extends RecyclerView.ViewHolder {
            private ImageView background;
            private ImageView tick;

            public ColorViewHolder(View itemView) {
                super(itemView);
                this.background = itemView.findViewById(R.id.iv_background_editor);
                this.tick = itemView.findViewById(R.id.iv_ticked);
            }
        }

    }

}
