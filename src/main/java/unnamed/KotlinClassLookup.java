package unnamed;

/** The class as the view model provider takes it (ViewModelProvider.get). */
public final class KotlinClassLookup {
    private KotlinClassLookup() {
    }

    public static <T> Class<T> of(Class<T> type) {
        return type;
    }
}
