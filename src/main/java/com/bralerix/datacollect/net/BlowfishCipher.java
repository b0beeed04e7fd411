package com.bralerix.datacollect.net;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.SecretKeySpec;

public class BlowfishCipher {
    private int keySize = 128;
    private byte[] key;

    public void setKeySize(int keySize) {
        this.keySize = keySize;
    }

    public void generateKey() throws GeneralSecurityException {
        KeyGenerator generator = KeyGenerator.getInstance("Blowfish");
        generator.init(keySize);
        key = generator.generateKey().getEncoded();
    }

    public byte[] getKey() {
        return key;
    }

    public byte[] encrypt(byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance("Blowfish/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "Blowfish"));
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
