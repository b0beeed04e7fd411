package com.bralerix.datacollect.net;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaEncryptor {
    // the collector's public key (X.509, base64)
    private static final String PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAtNmoIrMYHGAykF98+tPb+6OvncJlf8O7E/WKxuVfuDOnhFlGm85pzP6WJ1wv5Gh99hj/1HztzfqGBZN+G+PFvBkflGtduabVguYUguuTkdmZ5l0LxvPw1dMXxYvxAAcfGNqUO1G7aNpf0iwl6tmupGOsrjg0ZSsolf61krLWUCANg835vEMHN5NeN1UpNpGihlSMN0qz+SPdV29tvRQF52xm8xluV/ZZj05ja6ptZJEqHR7Co29KjKRNMvWCxPcjXlGIjutfE1aSHC30rvPOb8wZvy5ztRAJIkhUymjzM3IjYkhT1qbVlhC1UQBB2szcEsU1luYttvu8AG7ulyPc8QIDAQAB";

    public static byte[] rsaEncrypt(byte[] data) throws Exception {
        PublicKey key = KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.decode(PUBLIC_KEY, Base64.DEFAULT)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return cipher.doFinal(data);
    }
}
