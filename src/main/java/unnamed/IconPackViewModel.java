/*
 * ViewModel that owns an IconPackRepository backed by a DataCache created with 5, so the
 * repository lives as long as the view model.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public final class IconPackViewModel extends ViewModel {
    public final IconPackRepository repository;

    public IconPackViewModel() {
        DataCache dataCache = new DataCache(5);
        IconPackRepository iconPackRepository = new IconPackRepository(dataCache);
        this.repository = iconPackRepository;
    }
}
