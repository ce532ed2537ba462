package unnamed;

/** Where a repository reads its files from (the folder path given to each load). */
public final class RepositoryStore {
}
