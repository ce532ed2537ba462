package unnamed;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

/** The icon pack data of the customization screen: the themed-icon list of the content server. */
public final class IconPackRepository {
    public final DataCache cache;
    public final MutableLiveData<ArrayList> themedIcons = new MutableLiveData<>();

    public IconPackRepository(DataCache cache) {
        this.cache = cache;
    }

    public void setThemedIcons(ArrayList list) {
        cache.values.put("themed_icon", list);
        themedIcons.postValue(list);
    }
}
