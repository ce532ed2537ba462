/*
 * Function from a score input to a double value.
 */
package unnamed;

public interface ValueFunction {

    double evaluate(ScoreInput input);
}
