// Small replacement for com.apradanas.prismoji.PrismojiEditText (a plain stand-in, not the
// library).
package com.apradanas.prismoji;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An edit text that PrismojiPopup types emoji characters into.
 */
public class PrismojiEditText extends AppCompatEditText {

    public PrismojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
