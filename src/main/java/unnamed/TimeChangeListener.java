package unnamed;

/** Told of clock events: a new day, a changed time or zone, and each minute's tick. */
public interface TimeChangeListener {
    void onDateChange();

    void onTimeChange();

    void onTimeTick();

    /** Stops any per-second updates the listener runs. */
    void removeSecondUpdate();
}
