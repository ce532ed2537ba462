package unnamed;

/**
 * Part of the Play Billing stand-in: the options a billing client is built with (pending
 * purchases enabled, the library's default); the stand-in reads none of them.
 */
public final class RepositoryStore {
}
