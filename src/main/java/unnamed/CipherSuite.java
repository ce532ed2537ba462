package unnamed;

import java.util.LinkedHashMap;

/** A TLS cipher suite by its Java name; instances holds each one made so far, by name. */
public class CipherSuite {
    public static final LinkedHashMap instances = new LinkedHashMap();

    public final String javaName;

    public CipherSuite(String javaName) {
        this.javaName = javaName;
    }

    @Override
    public String toString() {
        return javaName;
    }
}
