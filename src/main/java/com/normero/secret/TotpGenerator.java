package com.normero.secret;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Time-based one-time passwords (RFC 6238): HMAC-SHA1 over the number of time steps since the
 * epoch, cut down to 6 digits by the dynamic truncation of RFC 4226.
 */
public class TotpGenerator {

    private static final int DIGITS = 6;
    private static final int MODULUS = 1000000;

    private final long timeStepMillis;

    /**
     * @param timeStepSeconds length of one time step in seconds (RFC 6238 uses 30)
     */
    public TotpGenerator(long timeStepSeconds) {
        if (timeStepSeconds <= 0) {
            throw new IllegalArgumentException("time step must be positive");
        }
        this.timeStepMillis = timeStepSeconds * 1000L;
    }

    /**
     * The code for the current time.
     */
    public int generate(byte[] key) {
        return generate(key, System.currentTimeMillis());
    }

    /**
     * The code for the given time, 0..999999 (pad it to {@value #DIGITS} digits for display).
     */
    public int generate(byte[] key, long timeMillis) {
        if (key == null || key.length == 0) {
            throw new IllegalArgumentException("empty key");
        }
        long counter = Math.floorDiv(timeMillis, timeStepMillis);
        byte[] message = new byte[8];
        for (int i = 7; i >= 0; i--) {
            message[i] = (byte) counter;
            counter >>>= 8;
        }
        byte[] hash;
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key, "RAW"));
            hash = mac.doFinal(message);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("HmacSHA1 unavailable", e);
        }
        // RFC 4226 dynamic truncation: the low nibble of the last byte picks 4 bytes.
        int offset = hash[hash.length - 1] & 0x0f;
        int binary = ((hash[offset] & 0x7f) << 24)
                | ((hash[offset + 1] & 0xff) << 16)
                | ((hash[offset + 2] & 0xff) << 8)
                | (hash[offset + 3] & 0xff);
        return binary % MODULUS;
    }
}
