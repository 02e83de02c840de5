package com.normero.secret;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.security.SecureRandom;

/**
 * The app's TOTP key, one per install: 20 random bytes made on first use and kept as Base32 in
 * SharedPreferences ("normero_secret", key "totp_secret_key").
 */
public class SecretKeyProvider {

    static final String PREFS_NAME = "normero_secret";
    static final String KEY_SECRET = "totp_secret_key";
    private static final int KEY_BYTES = 20;

    private final SharedPreferences prefs;

    public SecretKeyProvider(Context context) {
        Context app = context.getApplicationContext();
        this.prefs = (app != null ? app : context).getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The stored key as Base32 text, made and stored on the first call.
     */
    public String getSecretKey() {
        synchronized (SecretKeyProvider.class) {
            String key = prefs.getString(KEY_SECRET, null);
            if (TextUtils.isEmpty(key)) {
                byte[] bytes = new byte[KEY_BYTES];
                new SecureRandom().nextBytes(bytes);
                key = SecretKeyConverter.encode(bytes);
                prefs.edit().putString(KEY_SECRET, key).commit();
            }
            return key;
        }
    }
}
