/*
 * Empty interface with no methods, so implementers take on no obligations.
 */
package launcher.note10.launcher.allapps.search;

public interface SearchAlgorithm {
}
