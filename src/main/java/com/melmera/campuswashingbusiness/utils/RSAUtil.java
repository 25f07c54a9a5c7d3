/*
 * Parses a Base64 X.509 public key once with keyStrToPublicKey, then encrypts bytes with it;
 * checked crypto failures become unchecked exceptions.
 */
package com.melmera.campuswashingbusiness.utils;

import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA 公钥加密（RSA/ECB/PKCS1Padding）
 */
public class RSAUtil {

    /**
     * Base64 的 X.509 公钥
     */
    public static PublicKey keyStrToPublicKey(String publicKey) {
        try {
            byte[] keyBytes = Base64.decode(publicKey, Base64.DEFAULT);
            return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static byte[] encryptDataByPublicKey(byte[] data, PublicKey publicKey) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            // PKCS#1 v1.5 padding takes at most the key size in bytes minus 11 per call (245 bytes
            // for a 2048-bit key); longer data makes doFinal fail, surfacing as
            // IllegalStateException.
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
