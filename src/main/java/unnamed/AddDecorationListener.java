package unnamed;

/** Told when the trailing "add decoration" tile is tapped (DecorationAdapter), with its position. */
public interface AddDecorationListener extends Callback {
}
