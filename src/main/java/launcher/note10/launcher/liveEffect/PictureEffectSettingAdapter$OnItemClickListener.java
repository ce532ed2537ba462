/*
 * Receives the clicked item's value; returning true makes it the selection.
 */
package launcher.note10.launcher.liveEffect;

public interface PictureEffectSettingAdapter$OnItemClickListener {
    boolean onItemClick(String value);
}
