package launcher.note10.launcher.liveEffect.rgbLight;

/** Told which entry of the list was picked. */
public interface BorderTypeAdapter$OnItemClickListener {
    void onItemClick(int position);
}
