// Stand-in for the data that the client's maker serves to the client when it starts: a text blob
// whose marked parts the client reads. The maker's server is not part of this project and is never
// reached: the address is the system property `client.remoteData`, by default on this machine
// (http://127.0.0.1:8642/remote); when nothing answers there, the text is empty.
package game.core.client.render;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class RemoteData {
    public static String content = "";

    /** Reads the text again from the address. */
    public static void fetch() {
        String address = System.getProperty("client.remoteData", "http://127.0.0.1:8642/remote");
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection(Proxy.NO_PROXY);
            connection.setConnectTimeout(2000);
            connection.setReadTimeout(2000);
            try (InputStream in = connection.getInputStream()) {
                content = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            content = "";
        }
    }
}
