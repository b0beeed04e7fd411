// Stand-in for Google Mobile Ads' AdListener (SDK not served): a() opened, b() loaded, c() closed; all do nothing.
package com.google.android.gms.ads;

public abstract class a_2 {
    public void a() {
    }

    public void b() {
    }

    public void c() {
    }
}
