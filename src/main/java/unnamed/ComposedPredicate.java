/*
 * Predicate whose test depends on kind. Kinds 0 and 1 pass the stored string delegate, together
 * with the tested Uri or ComponentName, to IntentSanitizer.Builder helpers. Any other kind treats
 * delegate as a java.util.function.Predicate over ClipData.Item. and and or hand this predicate to
 * PathUtils combiners, and negate wraps it in a DerivedPredicate.
 */
package unnamed;

import android.content.ClipData;
import android.content.ComponentName;
import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class ComposedPredicate implements Predicate {
    /**
     * Selects the test branch and is fixed at construction.
     */
    public final int kind;
    public ComposedPredicate(Object obj, int i) {
        this.kind = i;
        this.delegate = obj;
    }

    /**
     * Its type must match kind: a String for kinds 0 and 1, otherwise a ClipData.Item predicate,
     * or test throws ClassCastException.
     */
    public final Object delegate;

    @Override
    public final Predicate and(Predicate predicate) {
        int i = this.kind;

        return PathUtils.combineAnd(this, predicate);
    }

    @Override
    public final Predicate negate() {
switch (this.kind) {
    default: return new DerivedPredicate(this, 1);
    case 0: return new DerivedPredicate(this, 1);
}
    }

    @Override
    public final Predicate or(Predicate predicate) {
        int i = this.kind;

        return PathUtils.combineOr(this, predicate);
    }

    @Override
    public final boolean test(Object obj) {
        int i = this.kind;
        Object obj2 = this.delegate;
        switch (i) {
            case 0: {
                String str = (String) obj2;

                return IntentSanitizer.Builder.g(str, (Uri) obj);
            }
            case 1: {
                String str = (String) obj2;

                return IntentSanitizer.Builder.c(str, (ComponentName) obj);
            }
            default : {
                java.util.function.Predicate<? super ClipData.Item> objPredicate =
                        (java.util.function.Predicate)obj2;
                return objPredicate.test((ClipData.Item) obj);
            }
        }
    }
}
