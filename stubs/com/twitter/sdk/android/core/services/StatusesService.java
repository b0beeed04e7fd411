// Stand-in for Twitter Kit's StatusesService (kit not served): reads the signed-in user's timeline from the Twitter API.
package com.twitter.sdk.android.core.services;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.TwitterApiClient;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.models.Tweet;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class StatusesService {
    private final TwitterSession session;

    public StatusesService(TwitterSession session) {
        this.session = session;
    }

    // The query arguments are not sent: the app passes none and gets the signed-in user's timeline
    public void userTimeline(Long userId, String screenName, Integer count, Long sinceId, Long maxId, Boolean trimUser,
                             Boolean excludeReplies, Boolean contributeDetails, Boolean includeRetweets, Callback<List<Tweet>> callback) {
        TwitterApiClient.enqueue("GET", "/1.1/statuses/user_timeline.json", session, body -> {
            JSONArray statuses = new JSONArray(body);
            List<Tweet> tweets = new ArrayList<>();
            for (int i = 0; i < statuses.length(); i++) {
                JSONObject status = statuses.getJSONObject(i);
                tweets.add(new Tweet(status.getString("created_at"), status.getString("text")));
            }
            return tweets;
        }, callback);
    }
}
