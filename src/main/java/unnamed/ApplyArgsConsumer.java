package unnamed;

import java.util.function.Consumer;

/** Hands the launch arguments to each section (kind 1). */
public final class ApplyArgsConsumer implements Consumer {
    public final int kind;

    public ApplyArgsConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object section) {
        ((SectionController) section).onLaunchArguments();
    }
}
