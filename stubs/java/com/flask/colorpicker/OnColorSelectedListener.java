// Small replacement for com.flask.colorpicker.OnColorSelectedListener (a plain stand-in, not the
// library).
package com.flask.colorpicker;

/**
 * Told each time a colour is tapped in the picker.
 */
public interface OnColorSelectedListener {

    void onColorSelected(int selectedColor);
}
