/*
 * Supplies a fragment's view model factory when invoked: the lazily held owner is resolved, and
 * its default factory is used if it offers one, otherwise the fragment's own default factory is
 * returned.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;

/** The view model factory of the lazily resolved owner, else the fragment's own. */
public final class DefaultViewModelFactoryProvider implements Function0<Object> {
    public final Fragment fragment;
    public final SafeLazy owner;

    public DefaultViewModelFactoryProvider(Fragment fragment, SafeLazy owner) {
        this.fragment = fragment;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        // Resolving here rather than in the constructor delays the owner lookup until a factory is
        // first asked for.
        Object resolved = owner.getValue();
        if (resolved instanceof HasDefaultViewModelProviderFactory) {
            return ((HasDefaultViewModelProviderFactory) resolved).getDefaultViewModelProviderFactory();
        }
        return fragment.getDefaultViewModelProviderFactory();
    }
}
