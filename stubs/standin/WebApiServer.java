package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the two web photo APIs the app calls (Unsplash and Flickr) and their image hosts,
 * which can't be reached from here. It serves, over HTTPS on this machine's port 443, the
 * endpoints the app uses from a small catalogue of plain generated images: a random photo, a
 * collection's photos and the photo list with paging, search with paging, Flickr's gallery list
 * and gallery photos, the download ping and the image files.
 *
 * It runs as a process of its own: main(dir) writes the certificate it makes for those host names
 * into dir/trust.p12, serves until its standard input closes, then exits. The app's URLs stay as
 * written: the JVM that runs the app resolves their host names to this machine through
 * stubs/standin/hosts (-Djdk.net.hosts.file) and trusts dir/trust.p12 (javax.net.ssl.trustStore).
 */
public class WebApiServer {
    static final String[] COLOURS = {"sea", "forest", "sunset", "night", "desert", "snow", "city",
            "flower", "mountain", "lake", "cloud", "field"};
    static final int[] RGB = {0x1E88E5, 0x2E7D32, 0xEF6C00, 0x1A237E, 0xD4A017, 0xECEFF1, 0x607D8B,
            0xD81B60, 0x6D4C41, 0x00897B, 0x90A4AE, 0x9E9D24};
    static final String FIXED_GALLERY = "142338135-72157682618614000";
    /**
     * The Unsplash catalogue: photo i has colour i % 12, enough photos for thirty pages of thirty
     * in each collection.
     */
    static final int UNSPLASH_PHOTOS = 1200;

    private static final Random random = new Random();

    public static void main(String[] args) throws Exception {
        File dir = new File(args[0]);
        dir.mkdirs();
        File keys = new File(dir, "server.p12");
        File trust = new File(dir, "trust.p12");
        keys.delete();
        trust.delete();
        String keytool = System.getProperty("java.home") + "/bin/keytool";
        run(keytool, "-genkeypair", "-alias", "standin", "-keyalg", "RSA", "-keysize", "2048",
                "-validity", "30", "-dname", "CN=api.unsplash.com", "-ext",
                "SAN=dns:api.unsplash.com,dns:images.unsplash.com,dns:api.flickr.com,"
                        + "dns:live.staticflickr.com,dns:farm1.staticflickr.com,dns:localhost",
                "-keystore", keys.getPath(), "-storetype", "PKCS12", "-storepass", "standin");
        File cert = new File(dir, "server.cer");
        run(keytool, "-exportcert", "-alias", "standin", "-keystore", keys.getPath(),
                "-storepass", "standin", "-file", cert.getPath());
        run(keytool, "-importcert", "-noprompt", "-alias", "standin", "-file", cert.getPath(),
                "-keystore", trust.getPath(), "-storetype", "PKCS12", "-storepass", "standin");

        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keys)) {
            keyStore.load(in, "standin".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(keyStore, "standin".toCharArray());
        SSLContext context = SSLContext.getInstance("TLS", "SunJSSE");
        context.init(kmf.getKeyManagers(), null, null);

        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 443), 50);
        server.setHttpsConfigurator(new HttpsConfigurator(context));
        server.createContext("/", WebApiServer::handle);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        while (System.in.read() != -1) {
            // Serves until whoever started it goes away.
        }
        System.exit(0);
    }

    private static void run(String... command) throws IOException, InterruptedException {
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        byte[] output = readAll(process.getInputStream());
        if (process.waitFor() != 0) {
            throw new IOException("keytool failed: " + new String(output, StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int count;
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }
        return out.toByteArray();
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            String host = exchange.getRequestHeaders().getFirst("Host");
            host = host == null ? "" : host.replaceAll(":\\d+$", "");
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            if (host.startsWith("api.unsplash.com")) {
                unsplash(exchange, path, query);
            } else if (host.startsWith("api.flickr.com")) {
                flickr(exchange, query);
            } else {
                image(exchange, path, query);
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private static Map<String, String> parseQuery(String raw) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (raw == null) {
            return query;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            query.put(key, value);
        }
        return query;
    }

    // Unsplash --------------------------------------------------------------------------------

    private static void unsplash(HttpExchange exchange, String path, Map<String, String> query) throws IOException {
        if (path.equals("/photos/random")) {
            // The real random endpoint honours parameters such as count, query and collections,
            // and returns an array when count is given; here every parameter is ignored and one
            // photo object always comes back.
            json(exchange, unsplashPhoto(random.nextInt(UNSPLASH_PHOTOS)));
        } else if (path.matches("/photos/u\\d+/download")) {
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("url", imageUrl("u" + path.replaceAll("\\D", ""), 1200));
            json(exchange, body);
        } else if (path.equals("/photos")) {
            List<Integer> all = new ArrayList<>();
            for (int i = 0; i < UNSPLASH_PHOTOS; i++) {
                all.add(i);
            }
            json(exchange, unsplashPage(all, query));
        } else if (path.matches("/collections/\\d+/photos")) {
            long collection = Long.parseLong(path.replaceAll("\\D", ""));
            List<Integer> members = new ArrayList<>();
            // Each collection holds three quarters of the catalogue, chosen and ordered by its id.
            Random pick = new Random(collection);
            for (int i = 0; i < UNSPLASH_PHOTOS; i++) {
                if (pick.nextInt(4) != 0) {
                    members.add(i);
                }
            }
            Collections.shuffle(members, pick);
            json(exchange, unsplashPage(members, query));
        } else if (path.equals("/search/photos")) {
            String words = query.getOrDefault("query", "").toLowerCase(Locale.ENGLISH);
            List<Integer> found = new ArrayList<>();
            for (int i = 0; i < UNSPLASH_PHOTOS; i++) {
                String colour = COLOURS[i % COLOURS.length];
                // Search here only compares the query with the twelve colour names as substrings
                // in either direction, so "sea" finds photos 0, 12, 24 and so on, an empty query
                // finds the whole catalogue, and any other word finds nothing; the real search
                // ranks photos by relevance.
                if (words.isEmpty() || colour.contains(words) || words.contains(colour)) {
                    found.add(i);
                }
            }
            int perPage = number(query, "per_page", 10);
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("total", found.size());
            body.put("total_pages", (found.size() + perPage - 1) / perPage);
            body.put("results", unsplashPage(found, query));
            json(exchange, body);
        } else {
            send(exchange, 404, "application/json", "{\"errors\":[\"Not found\"]}".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static int number(Map<String, String> query, String key, int fallback) {
        try {
            return Integer.parseInt(query.get(key));
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /**
     * One page of the given catalogue entries, by the "page" (from 1) and "per_page" parameters.
     */
    private static List<Object> unsplashPage(List<Integer> entries, Map<String, String> query) {
        // Unsplash caps per_page at 30, but no upper limit is applied here, so per_page=100
        // returns a hundred photos.
        int perPage = Math.max(1, number(query, "per_page", 10));
        int page = Math.max(1, number(query, "page", 1));
        List<Object> photos = new ArrayList<>();
        for (int i = (page - 1) * perPage; i < Math.min(entries.size(), page * perPage); i++) {
            photos.add(unsplashPhoto(entries.get(i)));
        }
        return photos;
    }

    private static Map<String, Object> unsplashPhoto(int index) {
        String id = "u" + index;
        Map<String, Object> urls = new LinkedHashMap<>();
        urls.put("full", imageUrl(id, 1200));
        urls.put("regular", imageUrl(id, 800));
        urls.put("small", imageUrl(id, 400));
        urls.put("thumb", imageUrl(id, 200));
        Map<String, Object> links = new LinkedHashMap<>();
        links.put("html", "https://unsplash.com/photos/" + id);
        links.put("download_location", "https://api.unsplash.com/photos/" + id + "/download");
        Map<String, Object> userLinks = new LinkedHashMap<>();
        userLinks.put("html", "https://unsplash.com/@photographer" + index);
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("username", "photographer" + index);
        user.put("name", "Photographer " + index);
        user.put("links", userLinks);
        Map<String, Object> photo = new LinkedHashMap<>();
        photo.put("id", id);
        photo.put("description", "A " + COLOURS[index % COLOURS.length] + " wallpaper");
        photo.put("urls", urls);
        photo.put("links", links);
        photo.put("user", user);
        return photo;
    }

    private static String imageUrl(String id, int width) {
        return "https://images.unsplash.com/photo-" + id + "?fm=png&w=" + width;
    }

    // Flickr ----------------------------------------------------------------------------------

    private static void flickr(HttpExchange exchange, Map<String, String> query) throws IOException {
        // The format and nojsoncallback parameters are ignored and the answer is always bare JSON,
        // whereas Flickr answers in XML by default and wraps JSON in a jsonFlickrApi callback
        // unless nojsoncallback=1 is given.
        String method = query.getOrDefault("method", "");
        Map<String, Object> body = new LinkedHashMap<>();
        if (method.equals("flickr.galleries.getList")) {
            List<Object> galleries = new ArrayList<>();
            String[] ids = {FIXED_GALLERY, "142338135-72157600000000001", "142338135-72157600000000002"};
            for (int g = 0; g < ids.length; g++) {
                Map<String, Object> gallery = new LinkedHashMap<>();
                gallery.put("id", ids[g]);
                gallery.put("title", Collections.singletonMap("_content", "Gallery of " + COLOURS[g * 4]));
                gallery.put("description", Collections.singletonMap("_content", "Photos of " + COLOURS[g * 4]));
                gallery.put("primary_photo_id", "f" + (g * 4));
                gallery.put("primary_photo_server", "65535");
                gallery.put("primary_photo_farm", 1);
                gallery.put("primary_photo_secret", "s" + (g * 4));
                gallery.put("count_photos", 4);
                galleries.add(gallery);
            }
            body.put("galleries", Collections.singletonMap("gallery", galleries));
            body.put("stat", "ok");
        } else if (method.equals("flickr.galleries.getPhotos")) {
            String galleryId = query.getOrDefault("gallery_id", "");
            List<Object> photos = new ArrayList<>();
            // Each gallery holds four photos: a gallery id's last digit picks which four.
            int first = galleryId.isEmpty() ? 0 : (Character.getNumericValue(galleryId.charAt(galleryId.length() - 1)) % 3) * 4;
            for (int i = first; i < first + 4; i++) {
                Map<String, Object> photo = new LinkedHashMap<>();
                photo.put("id", "f" + i);
                photo.put("owner", "142338135@N00");
                photo.put("secret", "s" + i);
                photo.put("server", "65535");
                photo.put("farm", 1);
                photo.put("title", "Flickr " + COLOURS[i]);
                // Flickr adds url_l, url_h and url_t only when the extras parameter asks for them,
                // and serves those sizes as JPEG; here all three are always present and end in
                // .png.
                photo.put("url_l", "https://live.staticflickr.com/65535/f" + i + "_s" + i + "_b.png");
                photo.put("url_h", "https://live.staticflickr.com/65535/f" + i + "_s" + i + "_h.png");
                photo.put("url_t", "https://live.staticflickr.com/65535/f" + i + "_s" + i + "_t.png");
                photos.add(photo);
            }
            body.put("photos", Collections.singletonMap("photo", photos));
            body.put("stat", "ok");
        } else {
            body.put("stat", "fail");
            body.put("message", "Method \"" + method + "\" not found");
        }
        json(exchange, body);
    }

    // Images ----------------------------------------------------------------------------------

    /**
     * Any other path is an image file named by a photo id ("u3", "f7"): a plain PNG in that
     * photo's colour, 3:2, as wide as the "w" parameter or the Flickr size letter asks.
     */
    private static void image(HttpExchange exchange, String path, Map<String, String> query) throws IOException {
        java.util.regex.Matcher matcher = java.util.regex.Pattern.compile("([uf])(\\d+)").matcher(path);
        if (!matcher.find()) {
            send(exchange, 404, "text/plain", "no such image".getBytes(StandardCharsets.UTF_8));
            return;
        }
        int index = Integer.parseInt(matcher.group(2)) % RGB.length;
        int width = number(query, "w", 0);
        if (width == 0) {
            width = path.endsWith("_t.png") || path.endsWith("_n.jpg") ? 100 : path.endsWith("_h.png") ? 1600 : 1024;
        }
        // The real image hosts keep each photo's own proportions; here every image is 3:2 in one
        // colour, so w=1200 gives 1200 by 800, and a "_h.png" name with no w gives 1600 by 1066.
        send(exchange, 200, "image/png", png(width, width * 2 / 3, RGB[index]));
    }

    static byte[] png(int width, int height, int rgb) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        byte[] row = new byte[1 + width * 3];
        for (int x = 0; x < width; x++) {
            row[1 + x * 3] = (byte) (rgb >> 16);
            row[2 + x * 3] = (byte) (rgb >> 8);
            row[3 + x * 3] = (byte) rgb;
        }
        for (int y = 0; y < height; y++) {
            raw.write(row);
        }
        Deflater deflater = new Deflater(Deflater.BEST_SPEED);
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        while (!deflater.finished()) {
            compressed.write(buffer, 0, deflater.deflate(buffer));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        header.write(new byte[]{(byte) (width >> 24), (byte) (width >> 16), (byte) (width >> 8), (byte) width,
                (byte) (height >> 24), (byte) (height >> 16), (byte) (height >> 8), (byte) height, 8, 2, 0, 0, 0});
        chunk(out, "IHDR", header.toByteArray());
        chunk(out, "IDAT", compressed.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(OutputStream out, String type, byte[] data) throws IOException {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        int length = data.length;
        out.write(new byte[]{(byte) (length >> 24), (byte) (length >> 16), (byte) (length >> 8), (byte) length});
        out.write(name);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        long value = crc.getValue();
        out.write(new byte[]{(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value});
    }

    private static void json(HttpExchange exchange, Object body) throws IOException {
        StringBuilder out = new StringBuilder();
        write(out, body);
        send(exchange, 200, "application/json; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void write(StringBuilder out, Object value) {
        if (value instanceof Map) {
            out.append('{');
            String separator = "";
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                out.append(separator);
                write(out, String.valueOf(entry.getKey()));
                out.append(':');
                write(out, entry.getValue());
                separator = ",";
            }
            out.append('}');
        } else if (value instanceof List) {
            out.append('[');
            String separator = "";
            for (Object item : (List<?>) value) {
                out.append(separator);
                write(out, item);
                separator = ",";
            }
            out.append(']');
        } else if (value instanceof String) {
            out.append('"').append(((String) value).replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
        } else {
            out.append(value);
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
