package unnamed;

/** Told of a rear display session that a window area controller starts. */
public interface AreaSessionCallback {
}
