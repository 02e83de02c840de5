package com.normero.secret;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

/**
 * RFC 6238 appendix B (SHA1) vectors, last 6 digits, and an RFC 4648 Base32 vector.
 */
public class TotpGeneratorTest {

    private static final byte[] SEED = "12345678901234567890".getBytes(StandardCharsets.US_ASCII);

    @Test
    public void rfc6238Sha1Vectors() {
        TotpGenerator generator = new TotpGenerator(30L);
        long[] seconds = {59L, 1111111109L, 1111111111L, 1234567890L, 2000000000L, 20000000000L};
        String[] expected = {"287082", "081804", "050471", "005924", "279037", "353130"};
        for (int i = 0; i < seconds.length; i++) {
            int code = generator.generate(SEED, seconds[i] * 1000L);
            assertEquals("T=" + seconds[i], expected[i], NormeroSecretUtils.getValidCode(code));
        }
    }

    @Test
    public void base32RoundTrip() {
        byte[] foobar = "foobar".getBytes(StandardCharsets.US_ASCII);
        assertArrayEquals(foobar, SecretKeyConverter.convert("MZXW6YTBOI======"));
        assertArrayEquals(foobar, SecretKeyConverter.convert("mzxw6ytboi"));
        assertEquals("MZXW6YTBOI======", SecretKeyConverter.encode(foobar));
        assertArrayEquals(SEED, SecretKeyConverter.convert(SecretKeyConverter.encode(SEED)));
    }

    @Test
    public void invalidCodeIsEmpty() {
        assertEquals("", NormeroSecretUtils.getValidCode(-1));
        assertEquals("", NormeroSecretUtils.getValidCode(1000000));
        assertEquals("000042", NormeroSecretUtils.getValidCode(42));
    }
}
