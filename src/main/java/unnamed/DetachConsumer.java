package unnamed;

import java.util.function.Consumer;

/** Lets each section go (kind 1: its view is gone). */
public final class DetachConsumer implements Consumer {
    public final int kind;

    public DetachConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object section) {
        ((SectionController) section).release();
    }
}
