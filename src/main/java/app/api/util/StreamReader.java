/*
 * Reads a stream to its end as text in the platform default charset and closes it, rethrowing any
 * IOException.
 */
package app.api.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class StreamReader {
    public static String readStream(InputStream is) throws IOException {
        StringBuilder sb = new StringBuilder();
        BufferedReader br = new BufferedReader(new InputStreamReader(is));
        try {
            String line;
            while ((line = br.readLine()) != null) {
                // readLine strips line terminators and none are added back, so "a\nb" comes back
                // as "ab".
                sb.append(line);
            }
        } catch (IOException er) {
            throw er;
        } finally {
            // Closing the BufferedReader also closes the wrapped InputStream, even when reading
            // failed.
            br.close();
        }
        return sb.toString();
    }

    // Names the callers use for readStream.
    public static String read(InputStream is) throws IOException { return readStream(is); }
    public static String readString(InputStream is) throws IOException { return readStream(is); }
    public static String readText(InputStream is) throws IOException { return readStream(is); }
}
