package com.normero.secret;

import java.util.Locale;

/**
 * Formatting of TOTP codes for display and sending.
 */
public final class NormeroSecretUtils {

    private NormeroSecretUtils() {
    }

    /**
     * The code as a zero-padded 6-digit string, or "" when it is not a 6-digit code (0..999999).
     */
    public static String getValidCode(int code) {
        if (code < 0 || code > 999999) {
            return "";
        }
        return String.format(Locale.US, "%06d", code);
    }
}
