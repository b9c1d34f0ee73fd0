/*
 * Encrypts the values the SDK keeps in its preferences (the user's access token and GUID) with
 * AES-GCM under a key made for this install, through one lazily created instance. The key is made
 * on first use and kept in the app's private storage. IxsanexPreferencesManager's key-generated
 * flag tells whether it exists, so clearing the SDK preferences, which drops the encrypted values
 * too, also starts a new key.
 */
package com.ixsanex.sdk.security;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.ixsanex.sdk.IxsanexManager;
import com.ixsanex.sdk.utils.IxsanexPreferencesManager;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class SecurityHelper {

    private static final String KEY_PREFS = "VavSDKKey";
    private static final String AES_KEY = "AES_KEY";
    private static final String TRANSFORMATION = "AES/GCM/NoPadding";
    private static final int IV_LENGTH = 12;
    private static final int TAG_LENGTH_BITS = 128;

    private static SecurityHelper instance;

    private SecurityHelper() {
    }

    public static SecurityHelper getInstance() {
        if (instance == null) {
            instance = new SecurityHelper();
        }
        return instance;
    }

    /**
     * Returns the IV followed by the cipher text, in Base64. A null value stays null, so storing it
     * removes the preference.
     */
    public String encryptString(String value) {
        if (value == null) {
            return null;
        }
        try {
            byte[] iv = new byte[IV_LENGTH];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, getKey(), new GCMParameterSpec(TAG_LENGTH_BITS, iv));
            byte[] encrypted = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
            byte[] result = new byte[iv.length + encrypted.length];
            System.arraycopy(iv, 0, result, 0, iv.length);
            System.arraycopy(encrypted, 0, result, iv.length, encrypted.length);
            return Base64.encodeToString(result, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Reverses encryptString. An empty value (nothing stored) or one that does not decrypt under
     * the current key gives an empty string.
     */
    public String decryptString(String value) {
        if (value == null || value.isEmpty()) {
            return "";
        }
        try {
            byte[] data = Base64.decode(value, Base64.NO_WRAP);
            if (data.length <= IV_LENGTH) {
                return "";
            }
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, getKey(), new GCMParameterSpec(TAG_LENGTH_BITS, data, 0, IV_LENGTH));
            byte[] decrypted = cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH);
            return new String(decrypted, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return "";
        }
    }

    private SecretKey getKey() throws GeneralSecurityException {
        SharedPreferences keyPrefs = IxsanexManager.getInstance().getApplication().getSharedPreferences(KEY_PREFS, Context.MODE_PRIVATE);
        String storedKey = keyPrefs.getString(AES_KEY, null);
        if (storedKey == null || !IxsanexPreferencesManager.getInstance().getIsKeyGenerated()) {
            KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
            keyGenerator.init(256);
            SecretKey key = keyGenerator.generateKey();
            keyPrefs.edit().putString(AES_KEY, Base64.encodeToString(key.getEncoded(), Base64.NO_WRAP)).commit();
            IxsanexPreferencesManager.getInstance().setIsKeyGenerated(true);
            return key;
        }
        return new SecretKeySpec(Base64.decode(storedKey, Base64.NO_WRAP), "AES");
    }
}
