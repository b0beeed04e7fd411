// Stand-in for the analytics collector server (a server that can't be had): on 127.0.0.1 it stores and prints each upload as plain lines and answers the strategy path with its strategy file.
package collector;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;

public class Collector {
    public static final String UPLOAD_PATH = "/api.php";
    public static final String STRATEGY_PATH = "/api/getStatisticStrategy";
    // private half of the key pair whose public half is in RsaEncryptor (PKCS#8, base64)
    private static final String PRIVATE_KEY = "MIIEvgIBADANBgkqhkiG9w0BAQEFAASCBKgwggSkAgEAAoIBAQC02agisxgcYDKQX3z609v7o6+dwmV/w7sT9YrG5V+4M6eEWUabzmnM/pYnXC/kaH32GP/UfO3N+oYFk34b48W8GR+Ua125ptWC5hSC65OR2ZnmXQvG8/DV0xfFi/EABx8Y2pQ7Ubto2l/SLCXq2a6kY6yuODRlKyiV/rWSstZQIA2Dzfm8Qwc3k143VSk2kaKGVIw3SrP5I91Xb229FAXnbGbzGW5X9lmPTmNrqm1kkSodHsKjb0qMpE0y9YLE9yNeUYiO618TVpIcLfSu885vzBm/LnO1EAkiSFTKaPMzciNiSFPWptWWELVRAEHazNwSxTWW5i22+7wAbu6XI9zxAgMBAAECggEABCod8pycRPnPHqvgPiUD5A9nI1NSaiCFx1+7k1LW9mNg65qKfNrooBlkHkhqBVDsE6Jyo7NAkgilyCBj6OMA6IQaMGoCuMKqshuEirMMWfFNMRstgszKKM/2J6AOS7fRdsCzy9dMOqdXfQjAuV/lYzCbZzcKnjv7ilN/XWWXK089UGDpdBtLikNmS/Fy+Y1GaxQXk857jmDoyXzCG3HgbjPTwtAhd1le1NZSch6RjDsWl63uaGbs68EtWGmBlIl9Y2QP+tJ5c3O54J7xXsS3FqhQAg05StloFFw1IVvCIVAIyTAAMb/Fj9Sd624SbEFpitq6KJJ2UE771x+3E5ksFQKBgQDl5XnEQwvWQNYB5pn5hHPlT5F1r0v1jC6DLpPTfbu700vLBWeh3OomGzYLM3bmMVS9ugHeZE0a8RqYxoxCaja2Kdxz1FaiMAPi8ptYMifbuHx7/9o92jkmY+OD4YWiKqe78LJKjn416kuwM4izh3grZMRzoSYfv7VnfBdCrZjIhQKBgQDJYoeACDUA6gcMCcziZPNclR44xYtZfiO1vpNkImQ1z6d21Od7d8ap5/qCXbRX+7Nu5Qv/mBdij1VONII49a571JkmUoCsyRFe9gBL+m/hFDfdd5pp3lnYXAJuYFYQ5Jjjhpa58e6blRxC+vt2FJhQdALO2iOdKmkjiNHf0T5kfQKBgQCiQsUe8PN51Wk3Dju/EO17/Bz+oytJtBdgH4/WxferKgdk0/vBEttw6ePLJBfXgRn+jzqibMi/K01KZ1i3x5+2EvW2CzjaYGld1T4vkbbwLdYu7vZqkYukvPvoKVTYkKKy08ADP291PlkNlFH35LW8avL9adAuuHChCcShG0WqwQKBgFXl8woHdiRHrm3SGFRQ3wUUjemFSWUIys6Q1WmWycuyISossfgWJOUAD/hfY7dLo0Of6zhAdWkS3j4XY5xMHvquugyAkGYi9Yfdwk6mKeaFqzaJ95FEyGnjBR5zdQKLnzMdi1kQ+sfeGEnxqCS7sCRQ94mnvh0ho+sGRw8Cv2w5AoGBAJPDVbuqH99t3C9/0fUUMd+cK2k8s+ylqN1/405zPmtstZOZkvPMU9hKe6tSawQ2N95SuDe8IQtZfIvqnp7lFHJZsZHcLc5Fu+nSBT+Fi6PTS6sdxF7rBaypcw6pVZtkAhneLtA6NWwaHHKl3QEOPCUjdt9G1ZtRUIWASwO+RJy2";

    private final HttpServer server;
    private final File strategy;
    private final List<String> uploads = new CopyOnWriteArrayList<>();

    public Collector(int port, File strategy) throws IOException {
        this.strategy = strategy;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(STRATEGY_PATH, this::answerStrategy);
        server.createContext(UPLOAD_PATH, this::storeUpload);
        server.start();
    }

    public String agentUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + UPLOAD_PATH;
    }

    public String strategyUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + STRATEGY_PATH;
    }

    // every uploaded line so far, in arrival order
    public List<String> uploads() {
        return uploads;
    }

    public void stop() {
        server.stop(0);
    }

    // opens a key sealed by RsaEncryptor.rsaEncrypt
    public static byte[] unseal(byte[] sealed) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, KeyFactory.getInstance("RSA")
                .generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(PRIVATE_KEY))));
        return cipher.doFinal(sealed);
    }

    private void answerStrategy(HttpExchange exchange) throws IOException {
        System.out.println("[collector] strategy for " + exchange.getRequestURI().getQuery());
        reply(exchange, Files.readAllBytes(strategy.toPath()));
    }

    private void storeUpload(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String line : body.split("\n")) {
            if (!line.isEmpty()) {
                uploads.add(line);
                System.out.println("[collector] " + exchange.getRequestURI().getQuery() + " " + line);
            }
        }
        reply(exchange, new byte[0]);
    }

    private static void reply(HttpExchange exchange, byte[] body) throws IOException {
        exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    // usage: Collector <port, 0 for a free one> <strategy.json>
    public static void main(String[] args) throws IOException {
        Collector collector = new Collector(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("[collector] agentUrl " + collector.agentUrl());
        System.out.println("[collector] strategyUrl " + collector.strategyUrl());
    }
}
