// Small replacement for com.flask.colorpicker.ColorPickerView (a plain stand-in, not the library).
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Instead of a wheel it shows a small palette: white, black and `density` colours spread round
 * the hue circle. Tapping a swatch selects it (it gets a grey frame) and tells the listener.
 */
public class ColorPickerView extends LinearLayout {

    private static final int SWATCHES_PER_ROW = 7;

    /**
     * The wheel type the callers choose; the palette looks the same for it.
     */
    public enum WHEEL_TYPE {
        CIRCLE
    }

    private final List<View> swatches = new ArrayList<>();
    private final List<Integer> colors = new ArrayList<>();
    private int selectedColor;
    private OnColorSelectedListener onColorSelectedListener;

    public ColorPickerView(Context context, int initialColor, int density) {
        super(context);
        setOrientation(VERTICAL);
        selectedColor = initialColor;

        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36,
                getResources().getDisplayMetrics());
        int margin = size / 8;
        setPadding(margin * 3, margin * 3, margin * 3, margin * 3);

        colors.add(Color.WHITE);
        colors.add(Color.BLACK);
        for (int i = 0; i < density; i++) {
            // The library lets the user pick any colour on its wheel, while this stub offers only
            // these fixed hues at full saturation and brightness. For example, density 8 gives
            // hues of 0, 45, 90 and so on up to 315 degrees.
            colors.add(Color.HSVToColor(new float[]{360f * i / density, 1f, 1f}));
        }

        LinearLayout row = null;
        for (int i = 0; i < colors.size(); i++) {
            if (i % SWATCHES_PER_ROW == 0) {
                row = new LinearLayout(context);
                row.setOrientation(HORIZONTAL);
                addView(row);
            }
            final int color = colors.get(i);
            View swatch = new View(context);
            swatch.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectedColor = color;
                    markSelected();
                    if (onColorSelectedListener != null) {
                        onColorSelectedListener.onColorSelected(color);
                    }
                }
            });
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(margin, margin, margin, margin);
            row.addView(swatch, params);
            swatches.add(swatch);
        }
        // If the initial colour equals no swatch, no swatch is framed, yet getSelectedColor still
        // returns that colour until a swatch is tapped.
        markSelected();
    }

    private void markSelected() {
        int frame = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3,
                getResources().getDisplayMetrics());
        for (int i = 0; i < swatches.size(); i++) {
            GradientDrawable background = new GradientDrawable();
            background.setColor(colors.get(i));
            background.setStroke(colors.get(i) == selectedColor ? frame : 1,
                    colors.get(i) == selectedColor ? Color.GRAY : Color.LTGRAY);
            swatches.get(i).setBackground(background);
        }
    }

    public void setOnColorSelectedListener(OnColorSelectedListener onColorSelectedListener) {
        this.onColorSelectedListener = onColorSelectedListener;
    }

    public int getSelectedColor() {
        return selectedColor;
    }
}
