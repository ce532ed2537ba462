package launcher.note10.launcher;

/** Called when a timer set by a view has run out. */
public interface OnAlarmListener {
    void onAlarm();
}
