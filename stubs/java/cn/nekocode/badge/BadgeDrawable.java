// Small replacement for cn.nekocode.badge.BadgeDrawable (a plain stand-in, not the library).
package cn.nekocode.badge;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.TypedValue;

/**
 * A drawable drawing one text in white on a rounded badge of the given colour. toSpannable()
 * gives the text with the badge drawn over it as an ImageSpan, so a TextView shows the badge
 * while its text still reads as the label.
 */
public class BadgeDrawable extends Drawable {

    // The one badge type the app uses.
    public static final int TYPE_ONLY_ONE_TEXT = 2;

    private final String text1;
    private final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final int width;
    private final int height;

    private BadgeDrawable(Builder builder) {
        text1 = builder.text1 == null ? "" : builder.text1;
        badgePaint.setColor(builder.badgeColor);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(builder.textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);

        Paint.FontMetrics fm = textPaint.getFontMetrics();
        width = (int) Math.ceil(textPaint.measureText(text1) + builder.textSize);
        height = (int) Math.ceil(fm.descent - fm.ascent + builder.textSize * 0.4f);
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public void draw(Canvas canvas) {
        rect.set(getBounds());
        float radius = rect.height() / 2f;
        canvas.drawRoundRect(rect, radius, radius, badgePaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        canvas.drawText(text1, rect.centerX(), rect.centerY() - (fm.ascent + fm.descent) / 2f, textPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        badgePaint.setAlpha(alpha);
        textPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        badgePaint.setColorFilter(colorFilter);
        textPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public SpannableString toSpannable() {
        SpannableString spannable = new SpannableString(text1);
        setBounds(0, 0, width, height);
        if (spannable.length() > 0) {
            spannable.setSpan(new ImageSpan(this, ImageSpan.ALIGN_BOTTOM), 0, spannable.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    public static class Builder {

        private int badgeColor = Color.RED;
        private float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                Resources.getSystem().getDisplayMetrics());
        private String text1;

        /**
         * Only the one-text badge exists here, so the type changes nothing.
         */
        public Builder type(int type) {
            return this;
        }

        public Builder badgeColor(int badgeColor) {
            this.badgeColor = badgeColor;
            return this;
        }

        /**
         * Text size in pixels.
         */
        public Builder textSize(float textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder text1(String text1) {
            this.text1 = text1;
            return this;
        }

        public BadgeDrawable build() {
            return new BadgeDrawable(this);
        }
    }
}
