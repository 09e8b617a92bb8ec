/*
 * Stand-in for the app's server (test and dev use only): reads the multipart/form-data body that
 * app.api.net.MultipartUploader writes (text parts, then FileName0.. file parts, then a CRLF and
 * the closing boundary).
 */
package stubs.server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Multipart {

    /** One part of the body: a text field when fileName is null, else a file. */
    static final class Part {
        final String name;
        final String fileName;
        final String contentType;
        final byte[] data;

        Part(String name, String fileName, String contentType, byte[] data) {
            this.name = name;
            this.fileName = fileName;
            this.contentType = contentType;
            this.data = data;
        }

        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");
    private static final Pattern TYPE = Pattern.compile("(?im)^Content-Type:\\s*(.+)$");

    private Multipart() {
    }

    static String boundary(String contentType) {
        if (contentType == null) return null;
        Matcher m = BOUNDARY.matcher(contentType);
        return m.find() ? m.group(1).trim() : null;
    }

    static List<Part> parse(byte[] body, String boundary) {
        List<Part> parts = new ArrayList<>();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            if (start + 1 < body.length && body[start] == '\r' && body[start + 1] == '\n') start += 2;
            int next = indexOf(body, delimiter, start);
            if (next < 0) break;
            int end = trimCrlf(body, start, next);
            boolean last = next + delimiter.length + 1 < body.length
                    && body[next + delimiter.length] == '-' && body[next + delimiter.length + 1] == '-';
            // The uploader writes one more CRLF before the closing boundary.
            if (last) end = trimCrlf(body, start, end);
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd >= 0 && headerEnd + 4 <= end) {
                String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                Matcher name = NAME.matcher(headers);
                Matcher file = FILE_NAME.matcher(headers);
                Matcher type = TYPE.matcher(headers);
                parts.add(new Part(name.find() ? name.group(1) : "",
                        file.find() ? file.group(1) : null,
                        type.find() ? type.group(1).trim() : null,
                        Arrays.copyOfRange(body, headerEnd + 4, end)));
            }
            pos = next;
        }
        return parts;
    }

    private static int trimCrlf(byte[] body, int start, int end) {
        return end - 2 >= start && body[end - 2] == '\r' && body[end - 1] == '\n' ? end - 2 : end;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
