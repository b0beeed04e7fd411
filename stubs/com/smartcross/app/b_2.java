// Stand-in for SmartCross's GCM token fetch (SDK not served): one token per sender id for this app instance.
package com.smartcross.app;

import java.io.IOException;
import java.util.UUID;

public final class b_2 {
    private static final String instanceId = UUID.randomUUID().toString();

    public static String a(String senderId) throws IOException {
        if (senderId == null || senderId.isEmpty()) {
            throw new IOException("INVALID_SENDER");
        }
        return instanceId + ":" + senderId;
    }
}
