package unnamed;

import com.android.customization.model.decorator.IconMarkBean;
import com.lib.request.NodeBean;
import com.lib.request.Request;

import java.util.ArrayList;

/** Hands the themed-icon list of the content server to the icon pack view model. */
public final class IconMarkCallback implements Request.Callback<IconMarkBean> {
    public final IconPackViewModel viewModel;

    public IconMarkCallback(IconPackViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResult(ArrayList<NodeBean<IconMarkBean>> list) {
        viewModel.repository.setThemedIcons(list);
    }

    @Override
    public void onUpgrade(ArrayList<NodeBean<IconMarkBean>> list) {
        viewModel.repository.setThemedIcons(list);
    }
}
