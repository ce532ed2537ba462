package launcher.note10.launcher.liveEffect.rgbLight;

/**
 * Empty marker type; PresetStyleAdapter casts it to the activity's listener.
 */
public interface PresetStyleAdapter$OnItemClickListener {
}
