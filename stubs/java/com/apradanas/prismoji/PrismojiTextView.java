// Small replacement for com.apradanas.prismoji.PrismojiTextView (a plain stand-in, not the
// library).
package com.apradanas.prismoji;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view that shows emoji characters as the system font draws them.
 */
public class PrismojiTextView extends AppCompatTextView {

    public PrismojiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
