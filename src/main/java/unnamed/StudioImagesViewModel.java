package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

/**
 * The images of the icon studio's image sheet (ImageItem, name and path): a load (IconFileTask 1)
 * hands them to callback, which posts them to images.
 */
public final class StudioImagesViewModel extends ViewModel {
    /** Takes the images read. */
    public interface ListSink {
        void onSuccess(Object list);
    }

    public final MutableLiveData<List> images = new MutableLiveData<>();
    public final RepositoryStore store = new RepositoryStore();
    public final ListSink callback = list -> images.postValue((List) list);
}
