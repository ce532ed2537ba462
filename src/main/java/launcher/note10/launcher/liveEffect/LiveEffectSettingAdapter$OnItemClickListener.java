/*
 * Empty interface. The adapter stores an instance of it and casts it to another type to reach the
 * settings activity.
 */
package launcher.note10.launcher.liveEffect;

public interface LiveEffectSettingAdapter$OnItemClickListener {
}
