/*
 * ViewModel that keeps a MutableStateHolder built from a WallpaperState and hands out the holder's
 * value cast to MutableLiveData.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class WallpaperViewModel extends ViewModel {

    public final MutableStateHolder stateHolder;

    public WallpaperViewModel() {
        WallpaperState state = new WallpaperState(6);
        this.stateHolder = new MutableStateHolder(state);
    }

    public final MutableLiveData getLiveData() {
        return (MutableLiveData) this.stateHolder.getValue();
    }
}
