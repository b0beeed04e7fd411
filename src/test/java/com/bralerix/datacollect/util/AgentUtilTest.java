package com.bralerix.datacollect.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.ByteBuffer;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import collector.Collector;

@RunWith(RobolectricTestRunner.class)
public class AgentUtilTest {

    @Test
    public void encodeStringPacksPlainBlowfishAndXor() throws Exception {
        assertEquals("hi\n", new String(AgentUtil.encodeString("hi", 0), "UTF-8"));

        byte[] xor = AgentUtil.encodeString("hi", 2);
        for (int i = 0; i < xor.length; i++) {
            xor[i] ^= xor.length % 128;
        }
        assertEquals("hi\n", new String(xor, "UTF-8"));

        AgentUtil.initCodec();
        ByteBuffer packed = ByteBuffer.wrap(AgentUtil.encodeString("hi", 1));
        byte[] data = new byte[packed.getShort()];
        assertEquals(packed.remaining(), data.length);
        packed.get(data);
        Cipher cipher = Cipher.getInstance("Blowfish/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Collector.unseal(AgentUtil.cachedBytes), "Blowfish"));
        assertEquals("hi\n", new String(cipher.doFinal(data), "UTF-8"));
    }
}
