/*
 * Turns the Base64 ciphertext stored in the content database back into the content JSON text.
 */
package com.tordarix.mp_patwari_exam.cryptography;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESEnDecryption {

    /**
     * Decodes the Base64 text and decrypts it with AES/CBC/PKCS5Padding; the key and IV are the
     * UTF-8 bytes of the given strings (16 bytes each). Returns "" when the text cannot be
     * decrypted, for example with a wrong key.
     */
    public static String decryptStrAndFromBase64(String iv, String key, String encryptedText) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // An IV that is not 16 bytes, or a key that is not 16, 24 or 32 bytes, makes init
            // throw, which also ends in "".
            cipher.init(Cipher.DECRYPT_MODE,
                    new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
            // Base64.DEFAULT accepts line breaks in the text. A wrong key or IV usually fails the
            // padding check here, and the catch turns that into "".
            byte[] decrypted = cipher.doFinal(Base64.decode(encryptedText, Base64.DEFAULT));
            return new String(decrypted, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
