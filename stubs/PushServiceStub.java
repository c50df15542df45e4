/*
 * Stand-in for the push service, which can't be reached from here: it answers POST /v3/push on
 * 127.0.0.1 for tests and tries. The client library is pointed at it by its own host setting,
 * ClientConfig.getInstance().setPushHostName("http://127.0.0.1:PORT").
 * Run alone: java stubs/PushServiceStub.java PORT
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public class PushServiceStub {

    /**
     * Every accepted payload, as it was received, for a caller in the same JVM.
     */
    public static final List<String> ACCEPTED = new CopyOnWriteArrayList<>();

    private static final AtomicLong MSG_IDS = new AtomicLong(System.currentTimeMillis());

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        start(port);
        System.out.println("push stand-in on http://127.0.0.1:" + port + "/v3/push");
    }

    /**
     * Starts the stand-in on 127.0.0.1; port 0 takes a free one, which the server's address tells.
     */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/v3/push", PushServiceStub::push);
        server.start();
        return server;
    }

    private static void push(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        Object payload;
        try {
            payload = new JsonReader(body).read();
        } catch (RuntimeException e) {
            payload = null;
        }
        // Only the "Basic " prefix is checked, never the app key and master secret it carries, and
        // the payload check below tests only that keys are present, not their values; the real
        // push service rejects wrong credentials and invalid values.
        if (auth == null || !auth.startsWith("Basic ")) {
            reply(exchange, 401, error(401, "Basic authorization required"));
        } else if (!(payload instanceof Map) || !((Map<?, ?>) payload).containsKey("platform")
                || !((Map<?, ?>) payload).containsKey("audience")
                || !(((Map<?, ?>) payload).containsKey("notification") || ((Map<?, ?>) payload).containsKey("message"))) {
            reply(exchange, 400, error(400, "platform, audience and a notification or message are required"));
        } else {
            Object options = ((Map<?, ?>) payload).get("options");
            Object sendno = options instanceof Map ? ((Map<?, ?>) options).get("sendno") : null;
            ACCEPTED.add(body);
            System.out.println("accepted: " + body);
            reply(exchange, 200, "{\"sendno\":" + (sendno instanceof Number ? sendno : null)
                    + ",\"msg_id\":" + MSG_IDS.incrementAndGet() + "}");
        }
    }

    private static String error(int code, String message) {
        return "{\"error\":{\"code\":" + code + ",\"message\":\"" + message + "\"}}";
    }

    private static void reply(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * Reads JSON text: objects become Maps, arrays Lists, numbers Long or Double; bad text throws.
     */
    static final class JsonReader {
        private final String s;
        private int i;

        JsonReader(String s) {
            this.s = s;
        }

        Object read() {
            Object value = value();
            space();
            if (i != s.length()) {
                throw new IllegalArgumentException("text after the value at " + i);
            }
            return value;
        }

        private Object value() {
            space();
            if (i >= s.length()) {
                throw new IllegalArgumentException("unexpected end");
            }
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> map = new LinkedHashMap<>();
                i++;
                space();
                if (s.charAt(i) == '}') {
                    i++;
                    return map;
                }
                do {
                    space();
                    String key = string();
                    expect(':');
                    map.put(key, value());
                } while (next(','));
                expect('}');
                return map;
            }
            if (c == '[') {
                List<Object> list = new ArrayList<>();
                i++;
                space();
                if (s.charAt(i) == ']') {
                    i++;
                    return list;
                }
                do {
                    list.add(value());
                } while (next(','));
                expect(']');
                return list;
            }
            if (c == '"') {
                return string();
            }
            for (String word : new String[]{"true", "false", "null"}) {
                if (s.startsWith(word, i)) {
                    i += word.length();
                    return word.equals("null") ? null : Boolean.valueOf(word);
                }
            }
            int start = i;
            while (i < s.length() && "+-.eE0123456789".indexOf(s.charAt(i)) >= 0) {
                i++;
            }
            String number = s.substring(start, i);
            return number.matches("-?\\d+") ? (Object) Long.valueOf(number) : Double.valueOf(number);
        }

        private String string() {
            expect('"');
            StringBuilder out = new StringBuilder();
            for (char c = s.charAt(i++); c != '"'; c = s.charAt(i++)) {
                if (c == '\\') {
                    c = s.charAt(i++);
                    switch (c) {
                        case 'b': c = '\b'; break;
                        case 'f': c = '\f'; break;
                        case 'n': c = '\n'; break;
                        case 'r': c = '\r'; break;
                        case 't': c = '\t'; break;
                        case 'u': c = (char) Integer.parseInt(s.substring(i, i + 4), 16); i += 4; break;
                        default: break;
                    }
                }
                out.append(c);
            }
            return out.toString();
        }

        private boolean next(char c) {
            space();
            if (i < s.length() && s.charAt(i) == c) {
                i++;
                return true;
            }
            return false;
        }

        private void expect(char c) {
            if (!next(c)) {
                throw new IllegalArgumentException("expected " + c + " at " + i);
            }
        }

        private void space() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) {
                i++;
            }
        }
    }
}
