// Small replacement for com.apradanas.prismoji.one.PrismojiOneProvider (a plain stand-in, not the
// library).
package com.apradanas.prismoji.one;

/**
 * Provides the handful of emoji characters the popup offers; they are drawn with the system
 * font.
 */
public class PrismojiOneProvider {

    private static final String[] EMOJIS = {
            "\uD83D\uDE00", "\uD83D\uDE02", "\uD83D\uDE0A", "\uD83D\uDE0D",
            "\uD83D\uDE18", "\uD83D\uDE09", "\uD83D\uDE0E", "\uD83D\uDE22",
            "\uD83D\uDE2D", "\uD83D\uDE21", "\uD83D\uDE2E", "\uD83E\uDD14",
            "\uD83D\uDC4D", "\uD83D\uDC4F", "\uD83D\uDE4F", "\u2764\uFE0F",
            "\uD83C\uDF39", "\uD83C\uDF38", "\u2B50", "\uD83D\uDD25"
    };

    public String[] getEmojis() {
        return EMOJIS.clone();
    }
}
