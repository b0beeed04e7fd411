/*
 * A Runnable that fetches the signed-in user's profile image and then moves to the next screen. It
 * builds a users/show request from the session's name and ID, signs it with OAuth 1.0a using the
 * session token and secret, and reads the JSON reply. It then downloads the profile_image_url and
 * hands the bytes to the activity to save. URL, protocol, IO and JSON failures are printed and
 * skipped, so navigation still happens without an image.
 */
package com.zalrara.emojilife.twitter;

import android.util.Log;

import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.internal.oauth.OAuth1aService;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import java.net.HttpURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

class ProfileImageFetcher implements Runnable {
    final AnalysisActivity activity;

    ProfileImageFetcher(AnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        TwitterAuthToken token = new TwitterAuthToken(UserSession.userToken, UserSession.userSecret);
        TwitterAuthConfig conf = com.twitter.sdk.android.core.TwitterCore.getInstance().getAuthConfig();
        try {
            // Setting the twitter.api system property replaces the base URL; without it, the
            // public API host is used.
            URL url = new URL(System.getProperty("twitter.api", "https://api.twitter.com") + "/1.1/users/show.json?screen_name=" + UserSession.userName + "&user_id=" + UserSession.userId);

            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("GET");

            Log.e("!@!@", "!!!!!!!!!!!!");
            Map<String, String> additionalParams = new HashMap<>();
            additionalParams.put("screen_name", UserSession.userName);
            additionalParams.put("user_id", "" + UserSession.userId);

            // The query parameters are passed again because OAuth 1.0a includes them in the
            // signature base string, so they must match the URL's query.
            OAuth1aService.signRequest(conf, token, urlConnection, additionalParams);

            urlConnection.connect();

            InputStreamReader isw = new InputStreamReader(urlConnection.getInputStream());

            BufferedReader reader = new BufferedReader(isw);
            String read, res = "";
            while ((read = reader.readLine()) != null)
                res += read + "\n";
            reader.close();
            urlConnection.disconnect();


            JSONObject jsonObject = new JSONObject(res);
            String imgUrl = jsonObject.getString("profile_image_url");
            Log.e("imgUrl", imgUrl);
            byte[] bmpData = AnalysisActivity.downloadBytes(imgUrl);
            // A null or empty download skips saving.
            if (bmpData != null && bmpData.length > 0) {
                activity.saveProfileImage(bmpData);
            } else {
                System.out.println("No Image from" + imgUrl);
            }
        } catch (final MalformedURLException e) {
            e.printStackTrace();
        } catch (ProtocolException e) {
            e.printStackTrace();
        } catch (final IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs after success or after any of the four caught exceptions, and posts the screen
        // switch to the UI thread.
        activity.runOnUiThread(new ProfileOpenRunnable(this));
    }
}
