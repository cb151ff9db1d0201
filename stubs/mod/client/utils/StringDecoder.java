// Stand-in for the client's access to its maker's licence service: the machine id that the
// licence line looks up in the whitelist, the user's name, and the lines that the maker's data
// hides. That service is not part of this project and is not rebuilt: extract decodes nothing
// and gives an empty line whatever it is asked for.
package mod.client.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class StringDecoder {
    public static String extract(String data, String start, String end) {
        return "";
    }

    /** A digest of this machine's user, system and architecture, as hex. */
    public static String getMachineId() throws NoSuchAlgorithmException, UnsupportedEncodingException {
        String facts = System.getProperty("user.name") + System.getProperty("os.name") + System.getProperty("os.arch");
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(facts.getBytes("UTF-8"))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    public static String getUserName() {
        return System.getProperty("user.name");
    }
}
