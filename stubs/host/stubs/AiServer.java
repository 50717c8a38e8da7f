// Stands in for the AI cartoon server behind AppModule's base URL: a plain loopback server answering options and gen.
package stubs;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public final class AiServer {

    /** Same path prefix as the app's default base URL, so its relative paths resolve alike. */
    private static final String PREFIX = "/api/photos/ai-photos/";
    private static final int STYLE_COUNT = 25;
    private static final String[][] OPTIONS = {
            {"1", "cartoon", "Cartoon", "Turn your photo into a 3D cartoon"},
            {"2", "anime", "Anime", "Draw your photo as an anime character"},
            {"3", "pixar", "Pixar", "Give your photo an animated movie look"},
            {"4", "caricature", "Caricature", "Make a playful caricature of your photo"},
    };
    /** Channel orders (identity first); style id % 6 picks one, style id / 6 the effect. */
    private static final int[][] ORDERS = {{0, 1, 2}, {1, 2, 0}, {2, 0, 1}, {0, 2, 1}, {2, 1, 0}, {1, 0, 2}};
    private static final Pattern FILE_PATH = Pattern.compile("files/([0-9a-f]+)/(\\d+)\\.png");
    private static final Pattern OPTION_PATH = Pattern.compile("options/(\\d)\\.png");

    private final Gson gson = new Gson();
    private final Map<String, Upload> uploads = new ConcurrentHashMap<>();
    private final Map<String, byte[]> pngs = new ConcurrentHashMap<>();
    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    private static final class Upload {
        final BufferedImage image;
        final String fileName;
        final String style;

        Upload(BufferedImage image, String fileName, String style) {
            this.image = image;
            this.fileName = fileName;
            this.style = style;
        }
    }

    private AiServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
    }

    public static AiServer start() throws IOException {
        AiServer aiServer = new AiServer();
        aiServer.server.start();
        return aiServer;
    }

    /** Ends with "/", as Retrofit requires of a base URL. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PREFIX;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String method = exchange.getRequestMethod();
            String rel = path.startsWith(PREFIX) ? path.substring(PREFIX.length()) : null;
            Matcher m;
            if (rel == null) {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else if (method.equals("GET") && rel.equals("options")) {
                sendJson(exchange, 200, options());
            } else if (method.equals("POST") && rel.equals("gen")) {
                gen(exchange);
            } else if (method.equals("GET") && (m = FILE_PATH.matcher(rel)).matches()) {
                byte[] png = stylePng(m.group(1), Integer.parseInt(m.group(2)));
                if (png == null) {
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, "image/png", png);
                }
            } else if (method.equals("GET") && (m = OPTION_PATH.matcher(rel)).matches()) {
                send(exchange, 200, "image/png", optionPng(Integer.parseInt(m.group(1))));
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    /** AiOptionsResponse: status, data (OptionDto: id, name, code, fullName, image), total, message, loadMore. */
    private Map<String, Object> options() {
        List<Object> data = new ArrayList<>();
        for (String[] o : OPTIONS) {
            Map<String, Object> dto = new LinkedHashMap<>();
            dto.put("id", Integer.parseInt(o[0]));
            dto.put("name", o[2]);
            dto.put("code", o[1]);
            dto.put("fullName", o[3]);
            dto.put("image", baseUrl() + "options/" + o[0] + ".png");
            data.add(dto);
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("status", "success");
        body.put("data", data);
        body.put("total", data.size());
        body.put("message", "");
        body.put("loadMore", false);
        return body;
    }

    /** Upload (parts file and style) or retrieve (parts code, style and style_id); both answer AiGenResponse. */
    private void gen(HttpExchange exchange) throws IOException {
        Map<String, Part> parts = parseMultipart(exchange);
        Part file = parts.get("file");
        Part code = parts.get("code");
        if (file != null) {
            Part style = parts.get("style");
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(file.data));
            if (image == null) {
                sendJson(exchange, 200, genResponse(new ArrayList<>(), false, "No face detected"));
                return;
            }
            String newCode = UUID.randomUUID().toString().replace("-", "");
            Upload upload = new Upload(image, file.fileName, style == null ? "" : style.text());
            uploads.put(newCode, upload);
            sendJson(exchange, 200, genResponse(entries(newCode, upload, "init"), true, ""));
        } else if (code != null && uploads.containsKey(code.text())) {
            sendJson(exchange, 200, genResponse(entries(code.text(), uploads.get(code.text()), "done"), true, ""));
        } else {
            sendJson(exchange, code == null ? 400 : 404,
                    genResponse(new ArrayList<>(), false, code == null ? "file or code required" : "unknown code"));
        }
    }

    private Map<String, Object> genResponse(List<Object> data, boolean hasFace, String message) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("status", hasFace ? "success" : "error");
        body.put("data", data);
        body.put("message", message);
        body.put("hasFace", hasFace);
        return body;
    }

    /** ImageGenDto fields: the origin entry (style_id 0) and one entry per style. */
    private List<Object> entries(String code, Upload upload, String status) {
        String styleName = upload.style;
        for (String[] o : OPTIONS) {
            if (o[1].equals(upload.style)) styleName = o[2];
        }
        List<Object> data = new ArrayList<>();
        for (int styleId = 0; styleId <= STYLE_COUNT; styleId++) {
            Map<String, Object> dto = new LinkedHashMap<>();
            dto.put("code", code);
            dto.put("type", upload.style);
            dto.put("style_id", styleId);
            dto.put("status", status);
            dto.put("has_face", "true");
            dto.put("origin_file", baseUrl() + "files/" + code + "/0.png");
            dto.put("originalname", upload.fileName);
            dto.put("fullname", styleId == 0 ? "Original" : styleName + " " + styleId);
            dto.put("file", baseUrl() + "files/" + code + "/" + styleId + ".png");
            data.add(dto);
        }
        return data;
    }

    /** Style 0 is the upload itself; each other style swaps channels and tints or inverts in its own way. */
    private byte[] stylePng(String code, int styleId) throws IOException {
        Upload upload = uploads.get(code);
        if (upload == null || styleId < 0 || styleId > STYLE_COUNT) return null;
        String key = code + "/" + styleId;
        byte[] cached = pngs.get(key);
        if (cached != null) return cached;
        BufferedImage src = upload.image;
        BufferedImage out = new BufferedImage(src.getWidth(), src.getHeight(), BufferedImage.TYPE_INT_RGB);
        int order = styleId % 6;
        int effect = styleId / 6;
        for (int y = 0; y < src.getHeight(); y++) {
            for (int x = 0; x < src.getWidth(); x++) {
                int rgb = src.getRGB(x, y);
                int[] c = {(rgb >> 16) & 0xff, (rgb >> 8) & 0xff, rgb & 0xff};
                int r = c[ORDERS[order][0]], g = c[ORDERS[order][1]], b = c[ORDERS[order][2]];
                switch (effect) {
                    case 1: r = 255 - r; g = 255 - g; b = 255 - b; break;
                    case 2: r = Math.min(255, r + 70); break;
                    case 3: b = Math.min(255, b + 70); break;
                    case 4: r &= 0xc0; g &= 0xc0; b &= 0xc0; break;
                    default: break;
                }
                out.setRGB(x, y, (r << 16) | (g << 8) | b);
            }
        }
        byte[] png = toPng(out);
        pngs.put(key, png);
        return png;
    }

    private byte[] optionPng(int id) throws IOException {
        int[] colours = {0x808080, 0xe57373, 0x64b5f6, 0x81c784, 0xffb74d};
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 96; y++) {
            for (int x = 0; x < 96; x++) {
                image.setRGB(x, y, colours[id < colours.length ? id : 0]);
            }
        }
        return toPng(image);
    }

    private static byte[] toPng(BufferedImage image) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(image, "png", bytes);
        return bytes.toByteArray();
    }

    private static final class Part {
        final String fileName;
        final byte[] data;

        Part(String fileName, byte[] data) {
            this.fileName = fileName;
            this.data = data;
        }

        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    /** Minimal multipart/form-data reader: parts by their Content-Disposition name, boundary from Content-Type. */
    private static Map<String, Part> parseMultipart(HttpExchange exchange) throws IOException {
        Map<String, Part> parts = new HashMap<>();
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        Matcher bm = contentType == null ? null : Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (bm == null || !bm.find()) return parts;
        byte[] delimiter = ("\r\n--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        buffer.write("\r\n".getBytes(StandardCharsets.ISO_8859_1));
        exchange.getRequestBody().transferTo(buffer);
        byte[] body = buffer.toByteArray();
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int partStart = start + delimiter.length;
            if (partStart + 1 < body.length && body[partStart] == '-' && body[partStart + 1] == '-') break;
            int next = indexOf(body, delimiter, partStart);
            int headersEnd = indexOf(body, headerEnd, partStart);
            if (next < 0 || headersEnd < 0 || headersEnd > next) break;
            String headers = new String(body, partStart, headersEnd - partStart, StandardCharsets.UTF_8);
            Matcher name = Pattern.compile("(?i)content-disposition:[^\r\n]*?\\bname=\"([^\"]*)\"").matcher(headers);
            Matcher fileName = Pattern.compile("(?i)filename=\"([^\"]*)\"").matcher(headers);
            if (name.find()) {
                int dataStart = headersEnd + headerEnd.length;
                byte[] data = Arrays.copyOfRange(body, dataStart, next);
                parts.put(name.group(1), new Part(fileName.find() ? fileName.group(1) : null, data));
            }
            start = next;
        }
        return parts;
    }

    private static int indexOf(byte[] haystack, byte[] needle, int from) {
        outer:
        for (int i = from; i <= haystack.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (haystack[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private void sendJson(HttpExchange exchange, int code, Object body) throws IOException {
        send(exchange, code, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
