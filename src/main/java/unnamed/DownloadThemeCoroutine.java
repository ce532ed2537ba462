package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The block that ActionClickListener kind 6 launches in the view model's scope: starts the
 * download of the theme's zip (which runs on the view model's worker).
 */
public final class DownloadThemeCoroutine implements Function2<Object, Object, Object> {
    public final ThemeViewModel viewModel;
    public final String url;
    public final String id;
    public final ThemeData theme;

    public DownloadThemeCoroutine(ThemeViewModel viewModel, String url, String id, ThemeData theme, Object continuation) {
        this.viewModel = viewModel;
        this.url = url;
        this.id = id;
        this.theme = theme;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        viewModel.download(url, id, theme);
        return Unit.INSTANCE;
    }
}
