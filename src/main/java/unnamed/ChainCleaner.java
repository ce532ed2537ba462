package unnamed;

import java.util.List;

/**
 * Cleans a server's certificate chain down to the certificates that lead to a trusted root.
 * enabled is the unlock flag that paid store themes ask for; nothing sets it, so it stays false.
 */
public abstract class ChainCleaner {
    public static boolean enabled;

    public abstract List clean(List chain, String hostname);
}
