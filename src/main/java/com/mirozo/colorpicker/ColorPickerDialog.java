/*
 * Colour dialog showing a grid of preset colours (plus the current colour when it is not a
 * preset). Tapping a swatch selects it; the select button reports it to the hosting activity,
 * which implements ColorPickerDialogListener, and dismissing reports onDialogDismissed. The
 * dialog type, presets and shades options are accepted, but only this grid exists.
 */
package com.mirozo.colorpicker;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

public class ColorPickerDialog extends DialogFragment {

    public static final int TYPE_CUSTOM = 0;
    public static final int TYPE_PRESETS = 1;

    /**
     * Preset swatches, all with a fully opaque alpha byte; they are always shown, after the
     * current colour when that colour is not among them.
     */
    public static final int[] MATERIAL_COLORS = {
            0xFFF44336, 0xFFE91E63, 0xFF9C27B0, 0xFF3F51B5, 0xFF2196F3, 0xFF00BCD4,
            0xFF009688, 0xFF4CAF50, 0xFFCDDC39, 0xFFFFEB3B, 0xFFFF9800, 0xFFFFFFFF
    };

    private static final String ARG_ID = "id";
    private static final String ARG_TAG = "tag";
    /**
     * This key serves both the builder's initial colour and the selection saved in
     * onSaveInstanceState.
     */
    private static final String ARG_COLOR = "color";
    private static final String ARG_ALPHA = "alpha";

    private final List<Integer> colors = new ArrayList<>();
    /**
     * The current choice, shared by the adapter's highlight, the item click listener, the select
     * button and saved state.
     */
    private int selectedColor;

    public static Builder newBuilder() {
        return new Builder();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        // After recreation the saved selection wins over the builder's initial colour.
        selectedColor = savedInstanceState != null ? savedInstanceState.getInt(ARG_COLOR) : args.getInt(ARG_COLOR);
        if (!args.getBoolean(ARG_ALPHA)) {
            // Without alpha the colour is forced opaque, e.g. 0x00FF0000 becomes 0xFFFF0000. This
            // also applies to a restored value.
            selectedColor |= 0xFF000000;
        }
        // Cleared so that a second call on the same instance does not append the presets twice.
        colors.clear();
        for (int color : MATERIAL_COLORS) {
            colors.add(color);
        }
        // contains compares by value. An opaque non-preset colour such as 0xFF123456 is put first,
        // giving 13 swatches. With alpha allowed, a translucent copy of a preset is also treated
        // as new.
        if (!colors.contains(selectedColor)) {
            colors.add(0, selectedColor);
        }

        // 48dp in pixels: at density 2.0 this is 96, so spacing is 24, padding 32 and the selected
        // ring 12.
        final int size = (int) (48 * getResources().getDisplayMetrics().density);
        GridView gridView = new NestedGridView(requireContext());
        gridView.setNumColumns(GridView.AUTO_FIT);
        gridView.setColumnWidth(size);
        gridView.setVerticalSpacing(size / 4);
        gridView.setStretchMode(GridView.STRETCH_SPACING_UNIFORM);
        gridView.setPadding(size / 3, size / 3, size / 3, size / 3);
        final BaseAdapter adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return colors.size();
            }

            @Override
            public Integer getItem(int position) {
                return colors.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Recycled views get fresh layout params and a new drawable each time, so no stale
                // highlight remains.
                View view = convertView != null ? convertView : new View(parent.getContext());
                view.setLayoutParams(new AbsListView.LayoutParams(size, size));
                int color = colors.get(position);
                GradientDrawable drawable = new GradientDrawable();
                drawable.setShape(GradientDrawable.OVAL);
                drawable.setColor(color);
                boolean checked = color == selectedColor;
                // The selected swatch gets a thick dark ring of size/8; all others get a 2px light
                // ring.
                drawable.setStroke(checked ? size / 8 : 2, checked ? Color.DKGRAY : Color.LTGRAY);
                view.setBackground(drawable);
                return view;
            }
        };
        gridView.setAdapter(adapter);
        // A tap only changes the selection and redraws the grid; nothing is reported until the
        // select button is pressed.
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            selectedColor = colors.get(position);
            adapter.notifyDataSetChanged();
        });

        return new AlertDialog.Builder(requireContext())
                .setTitle("选择颜色")
                .setView(gridView)
                .setPositiveButton("选择", (dialog, which) -> {
                    ColorPickerDialogListener listener = getListener();
                    if (listener != null) {
                        listener.onColorSelected(args.getInt(ARG_TAG), args.getInt(ARG_ID), selectedColor);
                    }
                })
                .create();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(ARG_COLOR, selectedColor);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        ColorPickerDialogListener listener = getListener();
        if (listener != null) {
            // This also fires on back or outside-touch cancellation, where no colour is reported.
            listener.onDialogDismissed(requireArguments().getInt(ARG_TAG), requireArguments().getInt(ARG_ID));
        }
    }

    private ColorPickerDialogListener getListener() {
        // Only the host activity is consulted. A parent fragment implementing the listener is not
        // found, and a detached dialog yields null.
        return getActivity() instanceof ColorPickerDialogListener ? (ColorPickerDialogListener) getActivity() : null;
    }

    public static final class Builder {
        private int dialogType = TYPE_PRESETS;
        private int dialogId;
        private int tag;
        /**
         * The default black is opaque and not a preset, so the grid shows black first and then the
         * presets.
         */
        private int color = Color.BLACK;
        private boolean allowPresets = true;
        /**
         * Defaults to false, which makes onCreateDialog force every colour opaque.
         */
        private boolean showAlphaSlider;
        private boolean showColorShades = true;

        public Builder setDialogType(int dialogType) {
            this.dialogType = dialogType;
            return this;
        }

        public Builder setDialogId(int dialogId) {
            this.dialogId = dialogId;
            return this;
        }

        public Builder setTag(int tag) {
            this.tag = tag;
            return this;
        }

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        public Builder setAllowPresets(boolean allowPresets) {
            this.allowPresets = allowPresets;
            return this;
        }

        public Builder setShowAlphaSlider(boolean showAlphaSlider) {
            this.showAlphaSlider = showAlphaSlider;
            return this;
        }

        public Builder setShowColorShades(boolean showColorShades) {
            this.showColorShades = showColorShades;
            return this;
        }

        /**
         * dialogId, tag, colour and the alpha flag go into the arguments Bundle, so they survive
         * the fragment being recreated.
         */
        public ColorPickerDialog create() {
            ColorPickerDialog dialog = new ColorPickerDialog();
            Bundle args = new Bundle();
            args.putInt(ARG_ID, dialogId);
            args.putInt(ARG_TAG, tag);
            args.putInt(ARG_COLOR, color);
            args.putBoolean(ARG_ALPHA, showAlphaSlider);
            dialog.setArguments(args);
            return dialog;
        }

        public void show(FragmentActivity activity) {
            create().show(activity.getSupportFragmentManager(), "color-picker-dialog");
        }
    }
}
