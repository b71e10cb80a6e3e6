/*
 * Receives the colour chosen in ColorPickerDialog; tag and dialogId are the values the dialog was
 * built with.
 */
package com.mirozo.colorpicker;

public interface ColorPickerDialogListener {

    void onColorSelected(int tag, int dialogId, int color);

    void onDialogDismissed(int tag, int dialogId);
}
