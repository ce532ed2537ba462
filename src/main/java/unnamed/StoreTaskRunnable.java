/*
 * Runnable that calls a BaseAd with a wallpaper3dStoreMain screen: kind 0 calls prepare and any
 * other kind calls show. Exceptions from either call are caught and discarded without logging, so
 * a failing ad step neither reaches the running thread nor leaves a stack trace.
 */
package unnamed;

import com.evmeria.store.wallpaper3dStoreMain;

public final class StoreTaskRunnable implements Runnable {
    public final int kind;
    public final wallpaper3dStoreMain store;
    public final BaseAd baseAd;

    public StoreTaskRunnable(BaseAd baseAd, wallpaper3dStoreMain store, int i) {
        this.kind = i;
        this.baseAd = baseAd;
        this.store = store;
    }

    @Override
    public final void run() {
        int i = this.kind;
        wallpaper3dStoreMain store = this.store;
        BaseAd baseAd = this.baseAd;
        switch (i) {
            case 0:
                try {
                    baseAd.prepare(store);
                    return;
                } catch (Exception unused) {
                    return;
                }
            default:
                try {
                    baseAd.show(store);
                    return;
                } catch (Exception unused2) {
                    return;
                }
        }
    }
}
