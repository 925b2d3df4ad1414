// Small replacement for com.flask.colorpicker.builder.ColorPickerClickListener (a plain stand-in,
// not the library).
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

/**
 * The picker dialog's positive button, given the picked colour. allColors holds just that colour.
 */
public interface ColorPickerClickListener {

    void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
