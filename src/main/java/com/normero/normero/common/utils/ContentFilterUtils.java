package com.normero.normero.common.utils;

/**
 * Tells whether typed or pasted text holds emoji, which the input boxes refuse.
 */
public class ContentFilterUtils {

    public static boolean containsEmoji(String text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); ) {
            int codePoint = text.codePointAt(i);
            if (isEmoji(codePoint)) {
                return true;
            }
            i += Character.charCount(codePoint);
        }
        return false;
    }

    private static boolean isEmoji(int codePoint) {
        return codePoint >= 0x1F000 && codePoint <= 0x1FAFF      // pictographs, emoticons, symbols
                || codePoint >= 0x2600 && codePoint <= 0x27BF    // miscellaneous symbols, dingbats
                || codePoint >= 0x2B00 && codePoint <= 0x2BFF    // arrows and stars such as ⭐
                || codePoint == 0x200D || codePoint == 0xFE0F    // joiner, emoji presentation
                || codePoint >= 0x1F1E6 && codePoint <= 0x1F1FF; // flags
    }
}
