/*
 * Encrypts with RSAUtil under a fresh public key, passed as Base64 of its X.509 encoding, then
 * decrypts with the JDK's RSA/ECB/PKCS1Padding, so the test passes only if RSAUtil produces PKCS#1
 * v1.5 ciphertext.
 */
package com.melmera.campuswashingbusiness.utils;

import static org.junit.Assert.assertEquals;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;

import javax.crypto.Cipher;

import org.junit.Test;

public class RSAUtilTest {

    @Test
    public void encryptsUnderTheBase64PublicKey() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        // A 2048-bit key with PKCS#1 padding takes at most 245 plaintext bytes, far more than
        // "abc123" needs.
        generator.initialize(2048);
        KeyPair pair = generator.generateKeyPair();
        String publicKey = Base64.getEncoder().encodeToString(pair.getPublic().getEncoded());

        byte[] encrypted = RSAUtil.encryptDataByPublicKey("abc123".getBytes(), RSAUtil.keyStrToPublicKey(publicKey));

        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, pair.getPrivate());
        assertEquals("abc123", new String(cipher.doFinal(encrypted)));
    }
}
