package launcher.note10.launcher.liveEffect.rgbLight;

/** Told which entry of the list was picked. */
public interface PresetStyleAdapter$OnItemClickListener {
    void onItemClick(int position);
}
