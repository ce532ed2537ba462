/*
 * Adapter that feeds slider values and save results into an IconBackHost. Each setter writes one
 * field of the host's current icon-back option and refreshes the host. A successful save posts a
 * follow-up task to the host's view.
 */
package unnamed;

import com.android.customization.model.iconback.IconBackOption;

public final class IconBackListener implements TransformListener, ResultCallback {
    public final IconBackHost host;

    public IconBackListener(IconBackHost host) {
        this.host = host;
    }

    @Override
    public void setRotation(float f) {
        // The incoming value is stored as the option's mask scale; when no option is selected, the
        // value is dropped.
        IconBackHost iconBackHost = this.host;
        IconBackOption option = iconBackHost.option;
        if (option != null) {
            option.maskScale = f;
            IconBackHost.refresh(iconBackHost);
        }
    }

    @Override
    public void setAlpha(float f) {
        // The incoming value is stored as the option's vertical offset.
        IconBackHost iconBackHost = this.host;
        IconBackOption option = iconBackHost.option;
        if (option != null) {
            option.offsetY = f;
            IconBackHost.refresh(iconBackHost);
        }
    }

    @Override
    public void setScale(float f) {
        // The incoming value is stored as the option's horizontal offset.
        IconBackHost iconBackHost = this.host;
        IconBackOption option = iconBackHost.option;
        if (option != null) {
            option.offsetX = f;
            IconBackHost.refresh(iconBackHost);
        }
    }

    @Override
    public void onSuccess() {
        IconBackHost iconBackHost = this.host;
        // Runs only while the host has a dialog; the cache config's enabled flag is read now and
        // handed to DispatchTask2 with kind 1, which is posted to the host's view.
        if (iconBackHost.dialog != null) {
            boolean d = CacheConfig.getInstance().get(iconBackHost.view.getContext()).isEnabled();
            iconBackHost.view.post(new DispatchTask2(this, d, 1));
        }
    }

    @Override
    public void onError(Throwable th) {
    }
}
