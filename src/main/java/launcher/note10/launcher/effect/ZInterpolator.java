/*
 * Declares an empty final class with no fields or methods.
 */
package launcher.note10.launcher.effect;

public final class ZInterpolator {
}
