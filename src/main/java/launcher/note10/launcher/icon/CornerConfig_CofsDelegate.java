/*
 * Declares a public class with no fields or methods.
 */
package launcher.note10.launcher.icon;

public class CornerConfig_CofsDelegate {
}
