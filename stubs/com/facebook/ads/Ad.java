// Stand-in for Facebook Audience Network's Ad interface (SDK not served): what the ad listener is told about.
package com.facebook.ads;

public interface Ad {
}
