/*
 * Zero-argument function that supplies ViewModel creation extras. On each call it resolves the
 * store owner from a lazy holder and returns that owner's default extras, or the empty extras when
 * the owner has no default factory.
 */
package unnamed;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultViewModelExtrasProvider extends Lambda implements Function0 {

    public final SafeLazy owner;

    public DefaultViewModelExtrasProvider(SafeLazy safeLazy) {
        super(0);
        this.owner = safeLazy;
    }

    @Override
    public final Object invoke() {
        // The owner is read from the holder at call time rather than captured in the constructor.
        ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) owner.getValue();
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner : null;
        if (hasDefaultViewModelProviderFactory != null) {
            return hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras();
        }
        return CreationExtras.Empty.INSTANCE;
    }
}
