/*
 * Reads the processor count once, at class initialization, never refreshing it.
 */
package unnamed;

public abstract class CpuConfig {
    public static final int cpuCount = Runtime.getRuntime().availableProcessors();
}
