package launcher.note10.launcher;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

import server.ContentServer;

/**
 * Routes the code's http and https URLs, whatever their host, to the content server stand-in
 * (stubs/server) on a free local port: https://host/a/b is fetched as
 * http://127.0.0.1:PORT/host/a/b. Installed once per JVM; later calls find it in place.
 */
public final class ContentRouting {
    private ContentRouting() {
    }

    public static void install() throws IOException {
        synchronized (URL.class) {
            if (System.getProperty("content.server.port") != null) {
                return;
            }
            int port = ContentServer.start(new File("stubs/server/files").getAbsoluteFile(), 0)
                    .getAddress().getPort();
            // Made before the factory is set, so this URL (and URLs made relative to it) keeps
            // the JDK's own http handler.
            final URL local = new URL("http", "127.0.0.1", port, "/");
            URL.setURLStreamHandlerFactory(protocol -> !"http".equals(protocol) && !"https".equals(protocol)
                    ? null : new URLStreamHandler() {
                        @Override
                        protected URLConnection openConnection(URL url) throws IOException {
                            return new URL(local, "/" + url.getHost() + url.getFile().replace(" ", "%20")).openConnection();
                        }
                    });
            System.setProperty("content.server.port", String.valueOf(port));
        }
    }
}
