package unnamed;

import android.view.View;

import com.android.customization.model.mask.IconMaskOption;

/**
 * A tap on a mask (kind 0): it becomes the page's pick and is written to the provider (after
 * 100 ms, IconMaskSectionPresenter.postRefresh).
 */
public final class IconMaskClickListener implements View.OnClickListener {
    public final int kind;
    public final IconMaskAdapter adapter;
    public final IconMaskOption option;

    public IconMaskClickListener(int kind, IconMaskAdapter adapter, IconMaskOption option) {
        this.kind = kind;
        this.adapter = adapter;
        this.option = option;
    }

    @Override
    public void onClick(View view) {
        IconMaskSectionPresenter presenter = adapter.optionsState;
        presenter.pageItems.clear();
        presenter.pageItems.add(option);
        adapter.notifyDataSetChanged();
        IconMaskSectionPresenter.postRefresh(presenter);
    }
}
