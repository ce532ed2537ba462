package unnamed;

/**
 * An item of the feedback history: when it was written, its text, its type and whether the user
 * sent it (else it is an answer); selected marks it read.
 */
public final class SelectableItem {
    public String time;
    public String content;
    public int type;
    public boolean fromUser;
    public boolean selected;
}
