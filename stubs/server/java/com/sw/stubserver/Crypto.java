// Part of the backend stand-in: the cipher of the app's encrypted replies (CryptoBean.data), the
// same one that the app's CryptoOffsiteUtils undoes: AES/CBC/PKCS5Padding, Base64 text.
package com.sw.stubserver;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

public final class Crypto {
    static final byte[] KEY = "sw-offsite-key16".getBytes(StandardCharsets.UTF_8);
    static final byte[] IV = "sw-offsite-iv-16".getBytes(StandardCharsets.UTF_8);

    public static String encrypt(String plain) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
            return Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
