// Stand-in for the Twitter API (api.twitter.com can't be had): an HTTP server on 127.0.0.1 serving one account,
// its profile picture and its timeline from a JSON data file (screen_name, id, profile_image, tweets).
package twitterapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TwitterApiServer {
    private static final Pattern TOKEN = Pattern.compile("oauth_token=\"([^\"]*)\"");
    private final JSONObject account;
    private final Path picture;
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private final HttpServer server;

    private TwitterApiServer(int port, Path dataFile) throws IOException, JSONException {
        account = new JSONObject(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8));
        picture = dataFile.toAbsolutePath().resolveSibling(account.getString("profile_image"));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    // port 0 takes a free port
    public static TwitterApiServer start(int port, String dataFile) throws IOException, JSONException {
        return new TwitterApiServer(port, Paths.get(dataFile));
    }

    public static void main(String[] args) throws Exception {
        TwitterApiServer server = start(Integer.parseInt(args[0]), args[1]);
        System.out.println("Twitter API replacement at " + server.url());
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    // A token the timeline accepts, as /oauth/access_token hands out
    public String issueToken() {
        String token = UUID.randomUUID().toString();
        tokens.add(token);
        return token;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int status = 200;
        String type = "application/json";
        byte[] body;
        try {
            if (path.equals("/oauth/access_token") && exchange.getRequestMethod().equals("POST")) {
                body = utf8(new JSONObject().put("oauth_token", issueToken()).put("oauth_token_secret", UUID.randomUUID().toString())
                        .put("user_id", account.getLong("id")).put("screen_name", account.getString("screen_name")));
            } else if (path.equals("/profile_images/" + picture.getFileName())) {
                type = "image/png";
                body = Files.readAllBytes(picture);
            } else if (!path.equals("/1.1/users/show.json") && !path.equals("/1.1/statuses/user_timeline.json")) {
                status = 404;
                body = error(34, "Sorry, that page does not exist.");
            } else if (!signed(exchange)) {
                status = 401;
                body = error(89, "Invalid or expired token.");
            } else if (path.equals("/1.1/users/show.json")) {
                body = utf8(user());
            } else {
                JSONArray timeline = new JSONArray();
                JSONArray tweets = account.getJSONArray("tweets");
                for (int i = 0; i < tweets.length(); i++) {
                    JSONObject tweet = tweets.getJSONObject(i);
                    timeline.put(new JSONObject().put("id", tweets.length() - i).put("created_at", tweet.getString("created_at"))
                            .put("text", tweet.getString("text")).put("user", user()));
                }
                body = utf8(timeline);
            }
        } catch (JSONException e) {
            status = 500;
            body = e.toString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private boolean signed(HttpExchange exchange) {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        Matcher matcher = TOKEN.matcher(authorization == null ? "" : authorization);
        return matcher.find() && tokens.contains(matcher.group(1));
    }

    private JSONObject user() throws JSONException {
        return new JSONObject().put("id", account.getLong("id")).put("screen_name", account.getString("screen_name"))
                .put("profile_image_url", url() + "/profile_images/" + picture.getFileName());
    }

    private static byte[] error(int code, String message) {
        return ("{\"errors\":[{\"code\":" + code + ",\"message\":\"" + message + "\"}]}").getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] utf8(Object json) {
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }
}
