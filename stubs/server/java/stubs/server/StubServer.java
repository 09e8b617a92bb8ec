/*
 * Stand-in for the app's server (test and dev use only; not the real service). A small HTTP
 * server on 127.0.0.1 (JDK com.sun.net.httpserver) that speaks the app's protocol as
 * app.api.net.UploadService / MultipartUploader send it: one URL, multipart/form-data bodies sent
 * chunked, the mode code and the field values encrypted with the app's own CryptoUtil, the A01 key
 * exchange, and JSON replies with encrypted status and nowTime. Each mode is answered from the
 * Store (seed files in stubs/data plus what the app uploads); see Modes. Uploaded files and
 * placeholder images and documents are served back under /files/. Beside it: the Directions
 * stand-in (directions.WalkingDirections, GET /maps/api/directions/json) and the plain GET pages of
 * Pages (/ip, /hotspot/..., /refuge-map, /towing).
 *
 * Start: StubServer.main([port [dataDir]]) (port 18080 by default), or StubServer.start(0) in a
 * test (a free port; getPort(), getBaseUrl(), getStore(), stop()).
 */
package stubs.server;

import app.api.util.CryptoUtil;

import stubs.server.directions.WalkingDirections;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class StubServer {

    public static final int DEFAULT_PORT = 18080;

    private final Store store;
    private HttpServer http;
    private ExecutorService executor;
    private final Map<String, Integer> faults = new ConcurrentHashMap<>();

    public StubServer(Store store) {
        this.store = store;
    }

    /** Starts on 127.0.0.1:port (0 = any free port) with the seed files of stubs/data. */
    public static StubServer start(int port) throws IOException {
        return start(port, new Store(Store.defaultDataDir()));
    }

    public static StubServer start(int port, Store store) throws IOException {
        StubServer server = new StubServer(store);
        server.listen(port);
        return server;
    }

    private void listen(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.createContext(WalkingDirections.PATH, new WalkingDirections());
        Pages.mount(http, store);
        http.start();
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** http://127.0.0.1:port/ : the value the app's service URL must hold. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public Store getStore() {
        return store;
    }

    public void stop() {
        if (http != null) http.stop(0);
        if (executor != null) executor.shutdownNow();
    }

    /**
     * The next request of this mode is not answered by the mode: httpCode 0 gives a 200 with an
     * empty body, -1 closes the connection without a reply, any other value is sent as the HTTP
     * status.
     */
    public void failNext(String mode, int httpCode) {
        faults.put(mode, httpCode);
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        File data = args.length > 1 ? new File(args[1]) : Store.defaultDataDir();
        StubServer server = start(port, new Store(data));
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("Server stand-in listening at " + server.getBaseUrl() + " (seed data: " + data + ")");
        new CountDownLatch(1).await();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            byte[] body = readAll(ex.getRequestBody());
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                serveFile(ex, path.substring(1));
                return;
            }
            if (!"POST".equals(ex.getRequestMethod())) {
                send(ex, 405, "text/plain; charset=utf-8", "POST only".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String boundary = Multipart.boundary(ex.getRequestHeaders().getFirst("Content-Type"));
            List<Multipart.Part> parts = boundary == null ? Collections.emptyList() : Multipart.parse(body, boundary);
            String encryptedMode = null;
            for (Multipart.Part p : parts) if (p.fileName == null && p.name.equals("mode")) encryptedMode = p.text();
            CryptoUtil crypto = Keys.forMode(encryptedMode);
            if (crypto == null) {
                JSONObject reply = new JSONObject();
                reply.put("status", Keys.base().encrypt("無法辨識的請求"));
                sendJson(ex, reply);
                return;
            }
            String mode = crypto.decryptSafe(encryptedMode);
            Integer fault = faults.remove(mode);
            if (fault != null) {
                if (fault >= 0) send(ex, fault == 0 ? 200 : fault, "application/json", new byte[0]);
                return;
            }
            JSONObject reply;
            synchronized (store) {
                Map<String, String> fields = new LinkedHashMap<>();
                List<Store.Upload> files = new ArrayList<>();
                for (Multipart.Part p : parts) {
                    if (p.fileName != null) {
                        files.add(store.saveUpload(mode, p));
                    } else if (!p.name.equals("mode")) {
                        String raw = p.text();
                        String plain = crypto.decryptSafe(raw);
                        fields.put(p.name, plain.isEmpty() && !raw.trim().isEmpty() ? raw : plain);
                    }
                }
                Map<String, String> logged = new LinkedHashMap<>(fields);
                for (Store.Upload u : files) logged.put(u.field, u.path);
                store.logRequest(mode, logged);
                Call call = new Call(mode, fields, files, crypto, base(ex), store);
                try {
                    Modes.handle(call);
                } catch (Exception e) {
                    call.fail("伺服器處理錯誤：" + e.getMessage());
                }
                call.put("status", call.encrypt(call.status));
                call.put("nowTime", call.encrypt(store.stamp(store.tick())));
                reply = call.reply;
            }
            sendJson(ex, reply);
        } catch (Exception e) {
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private String base(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        return "http://" + (host == null || host.isEmpty() ? "127.0.0.1:" + getPort() : host) + "/";
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        Store.Upload u = store.upload(path);
        if (u != null) {
            send(ex, 200, u.contentType == null ? "application/octet-stream" : u.contentType, u.data);
        } else if (path.matches("files/placeholder-[0-9a-fA-F]{6}\\.png")) {
            send(ex, 200, "image/png", solidPng(Integer.parseInt(path.substring(18, 24), 16)));
        } else if (path.matches("files/document-[A-Za-z0-9_-]+\\.pdf")) {
            send(ex, 200, "application/pdf", blankPdf());
        } else {
            send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void sendJson(HttpExchange ex, JSONObject reply) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        // The app asks for Connection: close; saying so keeps a client from reusing the socket.
        ex.getResponseHeaders().set("Connection", "close");
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    /** A 48x48 PNG of one colour: the placeholder image behind seed image URLs. */
    static byte[] solidPng(int rgb) {
        int size = 48;
        byte[] raw = new byte[size * (1 + size * 3)];
        for (int y = 0, i = 0; y < size; y++) {
            raw[i++] = 0;
            for (int x = 0; x < size; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        while (!deflater.finished()) z.write(buffer, 0, deflater.deflate(buffer));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 2)
                .put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(png, "IDAT", z.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    /** A one-page blank PDF: the placeholder behind seed document URLs. */
    static byte[] blankPdf() {
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 4\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format(java.util.Locale.US, "%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size 4 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        png.write(ByteBuffer.allocate(4).putInt(data.length).array(), 0, 4);
        png.write(name, 0, 4);
        png.write(data, 0, data.length);
        png.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array(), 0, 4);
    }
}
