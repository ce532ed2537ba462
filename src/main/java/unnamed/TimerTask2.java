package unnamed;

/** A timed task; owner is the task that started it, whose active flag a stop clears. */
public class TimerTask2 {
    public TimerTask2 owner;
    public boolean active = true;
}
