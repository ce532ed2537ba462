package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The images of the studio's image sheet were read (kind 1): the sheet lists them. */
public final class FragmentCallback implements Function1<Object, Object> {
    public final ImageSelectFragment fragment;
    public final int kind;

    public FragmentCallback(ImageSelectFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object images) {
        fragment.adapter.submitList((List) images);
        return Unit.INSTANCE;
    }
}
