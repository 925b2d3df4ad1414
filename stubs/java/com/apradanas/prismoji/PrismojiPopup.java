// Small replacement for com.apradanas.prismoji.PrismojiPopup (a plain stand-in, not the library).
package com.apradanas.prismoji;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.apradanas.prismoji.listeners.OnSoftKeyboardCloseListener;

/**
 * A PopupWindow at the bottom of the root view listing the installed provider's emojis;
 * tapping one inserts it into the edit text at the cursor. The popup takes the place of the
 * keyboard: when it closes by itself (a touch outside it, or back) the soft keyboard close
 * listener is called, as the library calls it when the keyboard closes.
 */
public final class PrismojiPopup {

    private static final int EMOJIS_PER_ROW = 5;

    private final View rootView;
    private final PrismojiEditText editText;
    private final PopupWindow popupWindow;

    // Set while toggle or dismiss closes the popup, so only a close the app did not ask for
    // reaches the listener.
    private boolean closingOnRequest = false;

    private PrismojiPopup(View rootView, final PrismojiEditText editText,
                          final OnSoftKeyboardCloseListener onSoftKeyboardCloseListener) {
        this.rootView = rootView;
        this.editText = editText;

        Context context = rootView.getContext();
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);

        String[] emojis = PrismojiManager.emojis();
        LinearLayout row = null;
        for (int i = 0; i < emojis.length; i++) {
            if (i % EMOJIS_PER_ROW == 0) {
                row = new LinearLayout(context);
                row.setOrientation(LinearLayout.HORIZONTAL);
                panel.addView(row);
            }
            final String emoji = emojis[i];
            TextView key = new TextView(context);
            key.setText(emoji);
            key.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            key.setGravity(Gravity.CENTER);
            key.setPadding(0, 12, 0, 12);
            key.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    input(emoji);
                }
            });
            row.addView(key, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }

        popupWindow = new PopupWindow(panel, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (!closingOnRequest && onSoftKeyboardCloseListener != null) {
                    onSoftKeyboardCloseListener.onKeyboardClose();
                }
            }
        });
    }

    /**
     * Replaces the selection (or inserts at the cursor) with the emoji; the cursor ends after it.
     */
    private void input(String emoji) {
        Editable text = editText.getText();
        int start = Math.max(editText.getSelectionStart(), 0);
        int end = Math.max(editText.getSelectionEnd(), 0);
        text.replace(Math.min(start, end), Math.max(start, end), emoji);
    }

    /**
     * Opens the popup when it is closed and closes it when it is open.
     */
    public void toggle() {
        if (popupWindow.isShowing()) {
            dismiss();
        } else {
            editText.requestFocus();
            popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        }
    }

    public void dismiss() {
        if (popupWindow.isShowing()) {
            closingOnRequest = true;
            popupWindow.dismiss();
            closingOnRequest = false;
        }
    }

    /**
     * Builder as the callers use it: fromRootView(...).setOnSoftKeyboardCloseListener(...)
     * .into(editText).build().
     */
    public static final class Builder {

        private final View rootView;
        private OnSoftKeyboardCloseListener onSoftKeyboardCloseListener;
        private PrismojiEditText editText;

        private Builder(View rootView) {
            this.rootView = rootView;
        }

        public static Builder fromRootView(View rootView) {
            return new Builder(rootView);
        }

        public Builder setOnSoftKeyboardCloseListener(OnSoftKeyboardCloseListener listener) {
            this.onSoftKeyboardCloseListener = listener;
            return this;
        }

        public Builder into(PrismojiEditText editText) {
            this.editText = editText;
            return this;
        }

        public PrismojiPopup build() {
            return new PrismojiPopup(rootView, editText, onSoftKeyboardCloseListener);
        }
    }
}
