/*
 * A value type for a connection route whose equality and hash both cover address, proxy and socket
 * address, so routes can serve as set or map keys.
 */
package unnamed;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.Objects;

/** One way to reach a server: its address, through a proxy, at a socket address. */
public class Route {
    public final Object address;
    public final Proxy proxy;
    public final InetSocketAddress socketAddress;

    public Route(Object address, Proxy proxy, InetSocketAddress socketAddress) {
        this.address = address;
        this.proxy = proxy;
        this.socketAddress = socketAddress;
    }

    @Override
    public boolean equals(Object other) {
        // Objects.equals lets two null fields match.
        return other instanceof Route && Objects.equals(((Route) other).address, address)
                && Objects.equals(((Route) other).proxy, proxy)
                && Objects.equals(((Route) other).socketAddress, socketAddress);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, keeping the two consistent.
        return Objects.hash(address, proxy, socketAddress);
    }
}
