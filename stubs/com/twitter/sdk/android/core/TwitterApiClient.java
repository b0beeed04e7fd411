// Stand-in for Twitter Kit's TwitterApiClient (kit not served): calls the Twitter API at System property twitter.api
// off the main thread, signed with the session's token, and answers the callback on the main thread.
package com.twitter.sdk.android.core;

import android.os.Handler;
import android.os.Looper;

import com.twitter.sdk.android.core.internal.oauth.OAuth1aService;
import com.twitter.sdk.android.core.services.StatusesService;

import org.json.JSONException;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

public class TwitterApiClient {
    public interface BodyParser<T> {
        T parse(String body) throws JSONException;
    }

    private final TwitterSession session;

    TwitterApiClient(TwitterSession session) {
        this.session = session;
    }

    public StatusesService getStatusesService() {
        return new StatusesService(session);
    }

    public static <T> void enqueue(String method, String path, TwitterSession session, BodyParser<T> parser, Callback<T> callback) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                T data = parser.parse(request(method, path, session));
                mainHandler.post(() -> callback.success(new Result<>(data)));
            } catch (IOException | JSONException | TwitterException e) {
                TwitterException error = e instanceof TwitterException ? (TwitterException) e : new TwitterException(e.toString());
                mainHandler.post(() -> callback.failure(error));
            }
        }).start();
    }

    private static String request(String method, String path, TwitterSession session) throws IOException {
        URL url = new URL(System.getProperty("twitter.api", "https://api.twitter.com") + path);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod(method);
        if (session != null) {
            OAuth1aService.signRequest(TwitterCore.getInstance().getAuthConfig(), session.getAuthToken(), connection, new HashMap<>());
        }
        if (method.equals("POST")) {
            connection.setDoOutput(true);
            connection.getOutputStream().close();
        }
        int status = connection.getResponseCode();
        if (status >= 400) {
            connection.disconnect();
            throw new TwitterException(status + " " + connection.getResponseMessage());
        }
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
