/*
 * Combines two separately animatable dimension values into one split-dimension animation.
 * createAnimation builds the pair from each axis's own animation, isStatic holds only when both
 * axes are static, and getKeyframes always throws UnsupportedOperationException.
 */
package unnamed;

import java.util.List;

public final class AnimatableSplitDimensionPathValue implements AnimatableValue {
    public final SplitDimensionValue xValue;
    public final SplitDimensionValue yValue;

    public AnimatableSplitDimensionPathValue(SplitDimensionValue xValue, SplitDimensionValue yValue) {
        this.xValue = xValue;
        this.yValue = yValue;
    }

    @Override
    public final Page createAnimation() {
        // The casts require each axis's createAnimation to return a DimensionAnimation; any other
        // result fails with ClassCastException.
        return new SplitDimensionAnimation((DimensionAnimation) xValue.createAnimation(), (DimensionAnimation) yValue.createAnimation());
    }

    @Override
    public final boolean isStatic() {
        return xValue.isStatic() && yValue.isStatic();
    }

    @Override
    public final List getKeyframes() {
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }
}
