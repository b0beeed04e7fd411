// Stand-in for Twitter Kit's TwitterAuthConfig (kit not served): the app's auth settings, none needed by the API replacement.
package com.twitter.sdk.android.core;

public class TwitterAuthConfig {
}
