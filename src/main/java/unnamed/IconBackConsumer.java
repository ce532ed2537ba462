/*
 * Turns each NodeBean it receives into a prime-tagged IconBackOption and appends it to the host
 * controller's option list. The bean's resources must be an IconMarkBean; the bean's preview URL
 * is copied onto it before the option is built.
 */
package unnamed;

import com.android.customization.model.decorator.IconMarkBean;
import com.android.customization.model.iconback.IconBackOption;
import com.lib.request.NodeBean;

import java.util.function.Consumer;

public final class IconBackConsumer implements Consumer {
    public final IconBackSectionController host;

    public IconBackConsumer(IconBackSectionController controller) {
        this.host = controller;
    }

    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }

    @Override
    public final void accept(Object o) {
        NodeBean bean = (NodeBean) o;
        IconMarkBean ib = (IconMarkBean)bean.getResources();
        ib.previewUrl=bean.getPreview();
        IconBackOption option = new IconBackOption(bean.getName(), ib);
        option.setPrimeTag(true);
        this.host.mOptions.add(option);
    }
}
