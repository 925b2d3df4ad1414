// Small replacement for com.apradanas.prismoji.listeners.OnSoftKeyboardCloseListener (a plain
// stand-in, not the library).
package com.apradanas.prismoji.listeners;

/**
 * PrismojiPopup calls it when its emoji panel closes by itself, which here stands for the
 * keyboard closing.
 */
public interface OnSoftKeyboardCloseListener {

    void onKeyboardClose();
}
