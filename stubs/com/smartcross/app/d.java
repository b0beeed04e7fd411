// Stand-in for SmartCross's token upload (SDK not served): logs the token it is sent.
package com.smartcross.app;

public final class d {
    public static void a(String token) {
        SmartCrossLog.debug("token sent " + token);
    }
}
