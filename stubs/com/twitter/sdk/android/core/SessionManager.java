// Stand-in for Twitter Kit's SessionManager (kit not served): holds the active session in memory.
package com.twitter.sdk.android.core;

public class SessionManager {
    private volatile TwitterSession activeSession;

    public TwitterSession b() {
        return activeSession;
    }

    public void a(TwitterSession session) {
        activeSession = session;
    }
}
