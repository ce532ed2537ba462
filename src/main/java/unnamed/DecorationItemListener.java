package unnamed;

/** Told the position of the decoration tile tapped (DecorationAdapter). */
public interface DecorationItemListener extends Callback {
}
