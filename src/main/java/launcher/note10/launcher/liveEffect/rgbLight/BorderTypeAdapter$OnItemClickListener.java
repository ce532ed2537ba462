package launcher.note10.launcher.liveEffect.rgbLight;

/**
 * Empty marker type; the adapter casts it to the activity's listener.
 */
public interface BorderTypeAdapter$OnItemClickListener {
}
