// Stand-in for Facebook Audience Network's AdListener (SDK not served): loaded, failed and clicked callbacks.
package com.facebook.ads;

public interface d {
    void a(a_2 ad);

    void a(a_2 ad, c error);

    void b(a_2 ad);
}
