package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

/** An HTTP response being downloaded: what it is (type, file extension), its length and body. */
public final class DownloadResponse {
    public static final class Info {
        /** The subtype of the Content-Type, e.g. "zip" for application/zip. */
        public String type;
        /** The extension of the URL's last path segment, e.g. "zip". */
        public String extension;
    }

    public static final class Body {
        private final HttpURLConnection connection;

        Body(HttpURLConnection connection) {
            this.connection = connection;
        }

        public InputStream openStream() throws IOException {
            return connection.getInputStream();
        }
    }

    private final Info info = new Info();
    private final long length;
    private final Body body;

    public DownloadResponse(HttpURLConnection connection) {
        String contentType = connection.getContentType();
        if (contentType != null) {
            String mime = contentType.split(";")[0].trim();
            info.type = mime.substring(mime.indexOf('/') + 1);
        }
        String path = connection.getURL().getPath();
        String last = path.substring(path.lastIndexOf('/') + 1);
        int dot = last.lastIndexOf('.');
        info.extension = dot < 0 ? "" : last.substring(dot + 1);
        length = connection.getContentLengthLong();
        body = new Body(connection);
    }

    public Info getInfo() {
        return info;
    }

    public long getLength() {
        return length;
    }

    public Body getBody() {
        return body;
    }
}
