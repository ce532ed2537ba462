/*
 * Receiver for alpha, rotation and scale values, each given as a float.
 */
package unnamed;

public interface TransformListener {
    void setAlpha(float f);
    void setRotation(float f);
    void setScale(float f);
}
