package com.telriza.telriza.telriza;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

/**
 * The server replacement (stubs/server) for the tests: started once per test JVM on a free port
 * with a fresh database, unless "telriza.server" already names a running one. Tests make the data
 * they need through it with post().
 */
public final class YerelSunucu {

    private YerelSunucu() {
    }

    public static synchronized String adres() {
        String adres = System.getProperty("telriza.server");
        if (adres != null && !adres.isEmpty()) {
            return adres;
        }
        try {
            int port;
            try (ServerSocket s = new ServerSocket(0)) {
                port = s.getLocalPort();
            }
            File veri = Files.createTempDirectory("telriza-sunucu").toFile();
            File baslat = new File("stubs/server/start").getAbsoluteFile();
            ProcessBuilder pb = new ProcessBuilder(baslat.getPath(), String.valueOf(port));
            pb.environment().put("TELRIZA_DATA", veri.getPath());
            pb.redirectErrorStream(true);
            pb.redirectOutput(new File(veri, "server.log"));
            final Process sunucu = pb.start();
            Runtime.getRuntime().addShutdownHook(new Thread(sunucu::destroy));
            for (int i = 0; i < 200; i++) {
                try (Socket ignored = new Socket("127.0.0.1", port)) {
                    adres = "http://127.0.0.1:" + port;
                    System.setProperty("telriza.server", adres);
                    System.setProperty("telriza.data", veri.getPath());
                    return adres;
                } catch (IOException notYet) {
                    if (!sunucu.isAlive()) {
                        throw new IllegalStateException("stubs/server/start ended: see " + veri + "/server.log");
                    }
                    Thread.sleep(50);
                }
            }
            throw new IllegalStateException("the server replacement did not start");
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs one statement on the server's database (values bound as parameters) and returns the
     * rows as JSON, read with PHP's PDO like the server itself. Tests read with it; the few that
     * write move a stored time back (time passing) or record a purchase, which nothing else can.
     */
    public static String sorgu(String sql, String... degerler) {
        adres();
        try {
            ProcessBuilder pb = new ProcessBuilder("php", "-r",
                    "$db = new PDO('sqlite:' . $argv[1]); $q = $db->prepare($argv[2]);"
                            + " $q->execute(array_slice($argv, 3));"
                            + " echo json_encode($q->fetchAll(PDO::FETCH_ASSOC), JSON_UNESCAPED_UNICODE);", "--",
                    System.getProperty("telriza.data") + "/telriza.db", sql);
            for (String d : degerler) {
                pb.command().add(d);
            }
            Process p = pb.redirectErrorStream(true).start();
            String cikti = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            p.waitFor();
            return cikti;
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** POSTs a form to /telriza/NAME.php and returns the body. */
    public static String post(String endpoint, Map<String, String> form) {
        try {
            StringBuilder govde = new StringBuilder();
            for (Map.Entry<String, String> e : form.entrySet()) {
                govde.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(e.getValue(), "UTF-8")).append('&');
            }
            HttpURLConnection c = (HttpURLConnection) new URL(adres() + "/telriza/" + endpoint + ".php").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            try (OutputStream o = c.getOutputStream()) {
                o.write(govde.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
