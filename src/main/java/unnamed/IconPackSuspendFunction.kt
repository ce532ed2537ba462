package unnamed

import com.galnerel.edit.studio.bean.IconConfig

// Forwards the icon pack name of each emitted config (or null for a null config).
public class IconPackSuspendFunction(public val delegate: ValueCollector) : ValueCollector {

    /**
     * A null config reaches the delegate as null; it is never skipped.
     */
    public override suspend fun emit(value: Any?) {
        val iconConfig = value as IconConfig?
        delegate.emit(iconConfig?.iconPack)
    }
}
