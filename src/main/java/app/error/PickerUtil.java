/*
 * Turns any text into a fixed-length, lowercase hex MD5 string.
 */
package app.error;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class PickerUtil {
    private PickerUtil() {
    }

    /** The MD5 of the text as 32 lowercase hex digits, usable as a file name. */
    public static String hash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // %02x pads each byte to two digits and prints it unsigned, so 0x0a gives "0a" and
                // -1 gives "ff"; 16 bytes give 32 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Java platforms must provide MD5, so this checked exception is only wrapped.
            throw new IllegalStateException(e);
        }
    }
}
