/*
 * Stand-in for a video encoder: no served package transcodes video under Robolectric. It does not
 * re-encode; it writes the output file as a copy of the source, whatever the quality.
 */
package com.cytavan.lib.encoder;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class VideoEncoder {
    public static void encode(String source, String target, int quality) throws IOException {
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
    }
}
