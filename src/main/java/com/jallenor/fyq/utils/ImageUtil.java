/*
 * Reads a whole file into memory and encodes it as Base64 text.
 */
package com.jallenor.fyq.utils;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageUtil {

    /** The file's bytes as Base64 text on one line, or null when it cannot be read. */
    public static String imageToBase64(String path) {
        File file = new File(path);
        // The buffer is sized from the file length up front. A missing file has length 0, and
        // opening the FileInputStream then fails, so the method returns null.
        byte[] bytes = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                // A stream that ends early leaves the rest of the buffer as zeros, and those zeros
                // are still encoded.
                if (n < 0) {
                    break;
                }
                read += n;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
