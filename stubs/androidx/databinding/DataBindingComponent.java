package androidx.databinding;

/**
 * Stand-in for the data-binding runtime (not served; only databinding-common is): the component
 * that generated bindings hand on. This app defines no binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
