/*
 * Used as a Consumer over section controllers: it casts each element to SectionController and has
 * it write its state into the one shared bundle.
 */
package unnamed;

import android.os.Bundle;

import java.util.function.Consumer;

/** Has each section keep its state in bundle (kind 1). */
public final class SaveStateConsumer implements Consumer {
    public final Bundle bundle;
    public final int kind;

    public SaveStateConsumer(Bundle bundle, int kind) {
        this.bundle = bundle;
        this.kind = kind;
    }

    @Override
    public void accept(Object section) {
        ((SectionController) section).onSaveInstanceState(bundle);
    }
}
