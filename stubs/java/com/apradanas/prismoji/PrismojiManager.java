// Small replacement for com.apradanas.prismoji.PrismojiManager (a plain stand-in, not the library).
package com.apradanas.prismoji;

import com.apradanas.prismoji.one.PrismojiOneProvider;

/**
 * Keeps the installed provider, whose emojis the popup lists.
 */
public final class PrismojiManager {

    private static PrismojiOneProvider provider;

    private PrismojiManager() {
    }

    public static void install(PrismojiOneProvider emojiProvider) {
        provider = emojiProvider;
    }

    /**
     * The installed provider's emojis; a popup built before any install still gets the default
     * set.
     */
    static String[] emojis() {
        if (provider == null) {
            provider = new PrismojiOneProvider();
        }
        return provider.getEmojis();
    }
}
