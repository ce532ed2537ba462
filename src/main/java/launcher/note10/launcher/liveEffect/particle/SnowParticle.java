/*
 * Each particle's behaviour is chosen by the final variant field (0 to 6) and, for variants 5 and
 * 6, by the base class's type. Every override switches on variant and otherwise falls back to
 * Particle's own method. Reset methods pick start and end values and the axis, width and speed
 * settings for one life. Update methods turn currentProgress, or for some variant 6 types a
 * per-call step, into the current position, angle, scale and alpha. Variants 5 and 6 come from
 * WillowFactory through the seven-argument constructor. Variant 6 never resets and pins each type
 * at a fixed offset from a corner.
 */
package launcher.note10.launcher.liveEffect.particle;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import launcher.note10.launcher.liveEffect.PolylineInterpolator;
import launcher.note10.launcher.liveEffect.TrapezoidInterpolator;

import unnamed.PathUtils;
import unnamed.HashUtils;
import unnamed.MathUtils;

public final class SnowParticle extends Particle {
    /**
     * Selects the behaviour branch in every override. It is set once in a constructor, so
     * interpolators, lifetimes and reset ranges agree for the particle's whole life.
     */
    public final int variant;

    public SnowParticle(int[] textures, int[] textureWidths, int[] textureHeights, int variant) {
        super(textures, textureWidths, textureHeights);
        this.variant = variant;
    }

    /**
     * Forwards type, extras and flag to Particle. The type reaches the branches that depend on
     * this.type for variants 5 and 6.
     */
    public SnowParticle(int[] textures, int[] textureWidths, int[] textureHeights, int type, int[] extras, boolean flag, int variant) {
        super(textures, textureWidths, textureHeights, type, extras, flag);
        this.variant = variant;
    }

    private final void resetStartEndAngleForBlowBubbles() {
    }

    private final void resetStartEndAngleForFirefly() {
    }

    private final void resetStartEndScaleForFirefly() {
    }

    private final void updateScaleForPicturePaper() {
    }

    @Override
    public void initInterpolator() {
        switch (this.variant) {
            case 0:
                this.mXInterpolator = new LinearInterpolator();
                this.mYInterpolator = new LinearInterpolator();
                // Z shares X's interpolator instance, not a separate one.
                this.mZInterpolator = this.mXInterpolator;
                this.mScaleInterpolator = new AccelerateDecelerateInterpolator();
                this.mAngleInterpolator = new LinearInterpolator();
                return;
            case 1:
                LinearInterpolator linearInterpolator = new LinearInterpolator();
                this.mXInterpolator = linearInterpolator;
                this.mYInterpolator = linearInterpolator;
                this.mZInterpolator = linearInterpolator;
                this.mScaleInterpolator = linearInterpolator;
                this.mAngleInterpolator = linearInterpolator;
                this.mAlphaInterpolator = new TrapezoidInterpolator(0.125f, 1.0f);
                return;
            case 2:
                LinearInterpolator linearInterpolator2 = new LinearInterpolator();
                this.mXInterpolator = linearInterpolator2;
                this.mYInterpolator = linearInterpolator2;
                this.mZInterpolator = linearInterpolator2;
                this.mScaleInterpolator = linearInterpolator2;
                this.mAngleInterpolator = linearInterpolator2;
                this.mAlphaInterpolator = new TrapezoidInterpolator(0.125f);
                return;
            case 3:
                this.mXInterpolator = new LinearInterpolator();
                // Y and angle use PolylineInterpolator point lists that alternate between 0 and 1,
                // so both change direction several times per life instead of moving one way.
                this.mYInterpolator = new PolylineInterpolator(0.0f, 1.0f, 0.0f, 1.0f, 0.0f, 1.0f, 0.0f);
                this.mScaleInterpolator = this.mXInterpolator;
                this.mZInterpolator = this.mXInterpolator;
                this.mAngleInterpolator = new PolylineInterpolator(0.0f, 1.0f, 0.0f, 1.0f, 0.0f);
                return;
            case 4:
                this.mXInterpolator = new LinearInterpolator();
                this.mYInterpolator = new LinearInterpolator();
                this.mScaleInterpolator = new AccelerateDecelerateInterpolator();
                this.mAngleInterpolator = new LinearInterpolator();
                this.mAlphaInterpolator = new TrapezoidInterpolator(0.125f, 1.0f);
                return;
            case 5:
                // Keeps the base interpolators and replaces only alpha.
                super.initInterpolator();
                this.mAlphaInterpolator = new TrapezoidInterpolator(0.0f, 0.125f);
                return;
            default:
                super.initInterpolator();
                return;
        }
    }

    @Override
    public void initMaxMinActiveTime() {
        // Sets the range of lifetimes for each variant, in the units that currentActiveTime and
        // activeTime use.
        int variant = this.variant;
        if (variant == 0) {
            this.minActiveTime = 5000;
            this.maxActiveTime = 11000;
        } else if (variant == 1) {
            this.minActiveTime = 8000;
            this.maxActiveTime = 16000;
        } else if (variant == 2) {
            this.minActiveTime = 4000;
            this.maxActiveTime = 8000;
        } else if (variant != 3) {
            if (variant == 4) {
                this.minActiveTime = 10000;
                this.maxActiveTime = 20000;
                return;
            } else if (variant != 5) {
                // Variant 6 and unknown variants take the base class range.
                super.initMaxMinActiveTime();
            } else {
                int type = this.type;
                // For variant 5, type 0 gets 8000 to 16000 and type 1 a fixed 20000. Other types
                // set nothing and do not call super.
                if (type != 0) {
                    if (type == 1) {
                        this.minActiveTime = 20000;
                        this.maxActiveTime = 20000;
                    }
                } else {
                    this.minActiveTime = 8000;
                    this.maxActiveTime = 16000;
                }
            }
        } else {
            this.maxActiveTime = 10000;
            this.minActiveTime = 8000;
        }
    }

    @Override
    public boolean isCustomAxisOfRotation() {
        // Only variant 3 forces a custom rotation axis, which resetCustomAxisOfRotation then fills
        // in.
        if (this.variant != 3) {
            return super.isCustomAxisOfRotation();
        }
        return true;
    }

    @Override
    public boolean isFixedWidth() {
        int variant = this.variant;
        // Variant 5 uses a fixed width only for type 1, and variant 6 always does. resetFixedWidth
        // supplies the matching widths.
        if (variant == 5) {
            return this.type == 1;
        } else if (variant != 6) {
            return super.isFixedWidth();
        } else {
            return true;
        }
    }

    @Override
    public boolean isLimitWidth() {
        // Only variant 5 type 0 limits its width, using the range that resetLimitWidth sets.
        return this.variant != 5 ? super.isLimitWidth() : this.type == 0;
    }

    @Override
    public final boolean needReset() {
        int variant = this.variant;
        if (variant == 0) {
            // Variant 0 ends by position, not time: when y drops below -yMax or the scale
            // collapses.
            return this.y < (-this.yMax) || this.scale <= 0.0f;
        } else if (variant == 1) {
            return this.currentActiveTime > this.activeTime;
        } else {
            if (variant == 2) {
                return this.currentActiveTime > this.activeTime;
            }
            if (variant == 3) {
                return this.currentActiveTime > this.activeTime;
            } else if (variant == 4 || variant == 5) {
                // Variants 4 and 5 reset once the lifetime is reached, a frame earlier than the
                // strict > used by variants 1 to 3.
                return this.currentActiveTime >= this.activeTime;
            } else {
                // Variant 6 and unknown variants never reset, so those particles keep their first
                // placement.
                return false;
            }
        }
    }

    @Override
    public void resetAxis() {
        int variant = this.variant;
        if (variant != 4) {
            super.resetAxis();
        } else {
            // Variant 4 picks one of four diagonal axes (±1, ±1, 0) in the XY plane, so each
            // particle tumbles about a random diagonal.
            this.axisX = mRandom.nextBoolean() ? 1.0f : -1.0f;
            this.axisY = mRandom.nextBoolean() ? 1.0f : -1.0f;
            this.axisZ = 0.0f;
        }
    }

    @Override
    public void resetCustomAxisOfRotation() {
        if (this.variant == 3) {
            // Places the pivot at the negated texture width percentage. Start and end are equal,
            // so the axis stays still during the life.
            float widthPercentage = getWidthPercentage(getTextureWidth()) * -1.0f;
            this.customAxisStartX = widthPercentage;
            this.customAxisEndX = widthPercentage;
            // Texture height as a fraction of view height; a 100 px texture in a 1000 px view
            // gives 0.1.
            float textureHeight = (((float) getTextureHeight()) * 1.0f) / this.height;
            this.customAxisStartY = textureHeight;
            this.customAxisEndY = textureHeight;
            this.customAxisEndZ = 1.0f;
        }
    }

    @Override
    public void resetFixedWidth() {
        int variant = this.variant;
        if (variant == 5) {
            if (this.type == 1) {
                // One third of the view width; a 1080 px wide view gives 360. Other types of
                // variant 5 keep their previous fixedWidth.
                this.fixedWidth = (int) (((float) this.width) / 3.0f);
            }
        } else if (variant != 6) {
        } else {
            if (this.type == 0) {
                // Variant 6 sizes each type from the shorter view side. For a 1080×2280 view, type
                // 0 gets 540 and type 2 gets 135. Types 3 and 6 share the divisor 6.5, types 2 and
                // 5 share 8, and types outside 0 to 6 are left unchanged.
                this.fixedWidth = (int) (Math.min((float) this.width, (float) this.height) / 2.0f);
            } else if (this.type == 1) {
                this.fixedWidth = (int) (Math.min((float) this.width, (float) this.height) / 2.3f);
            } else if (this.type == 2) {
                this.fixedWidth = (int) (Math.min((float) this.width, (float) this.height) / 8.0f);
            } else if (this.type == 3) {
                this.fixedWidth = (int) (Math.min((float) this.width, (float) this.height) / 6.5f);
            } else if (this.type == 4) {
                this.fixedWidth = (int) (Math.min((float) this.width, (float) this.height) / 8.5f);
            } else if (this.type != 5) {
                if (this.type == 6) {
                    this.fixedWidth = (int) (Math.min((float) this.width, (float) this.height) / 6.5f);
                }
            } else {
                this.fixedWidth = (int) (Math.min((float) this.width, (float) this.height) / 8.0f);
            }
        }
    }

    @Override
    public void resetLimitWidth() {
        if (this.variant != 5) {
            return;
        }
        if (this.type == 0) {
            // For a 1080 px wide view the width is limited to 90 to 180 px.
            this.minWidth = (int) (((float) this.width) / 12.0f);
            this.maxWidth = (int) (((float) this.width) / 6.0f);
        }
    }

    @Override
    public void resetSpeedAngle() {
        if (this.variant != 6) {
            return;
        }
        // Variant 6 chooses a rotation direction of ±0.5 per update. updateAngle adds it each call
        // for types 2 to 6.
        if (mRandom.nextBoolean()) {
            this.speedAngle = 0.5f;
        } else {
            this.speedAngle = -0.5f;
        }
    }

    @Override
    public void resetStartEndAngle() {
        int variant = this.variant;
        // Variants 1 and 2 leave the angle fields untouched, and updateAngle forces their angle to
        // 0 anyway.
        if (variant != 1 && variant != 2) {
            if (variant == 3) {
                // Only startAngle is set, because updateAngle for variant 3 scales startAngle by
                // the angle interpolator and never reads endAngle.
                this.startAngle = -5.0f;
            } else if (variant == 4) {
                this.startAngle = 0.0f;
                // The end angle is uniform in [-1, 1) times 360, so up to one turn either way from
                // 0.
                this.endAngle = (mRandom.nextFloat() * 2.0f) - 1.0f;
                this.endAngle *= 360.0f;
            } else if (variant != 5) {
                super.resetStartEndAngle();
            } else {
                int type = this.type;
                if (type != 0) {
                    if (type == 1) {
                        this.startAngle = 0.0f;
                        // Type 1 makes exactly one full backward turn during its life.
                        this.endAngle = -360.0f;
                    }
                } else {
                    this.startAngle = 0.0f;
                    this.endAngle = (mRandom.nextFloat() * 2.0f) - 1.0f;
                    // Type 0 spins up to two turns either way; for example 0.25 gives 180.
                    this.endAngle *= 720.0f;
                }
            }
        }
    }

    @Override
    public void resetStartEndPosition() {
        if (this.variant != 5) {
            super.resetStartEndPosition();
            return;
        }
        int type = this.type;
        if (type != 0) {
            if (type == 1) {
                this.startX = 0.0f;
                this.startY = 0.0f;
                this.endX = 0.0f;
                this.endY = 0.0f;
            }
            return;
        }
        this.startX = 0.0f;
        this.startY = 0.0f;
        // A random direction in radians. Sine feeds X and cosine feeds Y, so direction 0 points
        // along +Y.
        float radians = (float) ((((double) (mRandom.nextFloat() * 360.0f)) * 3.141592653589793d) / 180.0d);
        // The flight distance grows with startScale, whatever value resetStartEndScale last set.
        // For xMax = 1, yMax = 2 and startScale = 0.25: hypot ≈ 2.236, so distance ≈ 0.84.
        float distance = (((float) Math.hypot((double) this.xMax, (double) this.yMax)) * this.startScale) * 1.5f;
        this.endX = this.startX + ((float) (Math.sin((double) radians) * (double) distance));
        this.endY = this.startY + ((float) (Math.cos((double) radians) * (double) distance));
    }

    @Override
    public void resetStartEndScale() {
        int variant = this.variant;
        if (variant == 0) {
            // Constant scale 1.5. For variant 0, needReset's scale check never fires from
            // shrinking, so the position check ends the life.
            this.startScale = 1.5f;
            this.endScale = 1.5f;
        } else if (variant == 1) {
            // The size is random per life but stays constant during it because the end equals the
            // start.
            this.startScale = MathUtils.randomFloat(mRandom, 0.6f, 0.5f);
            this.endScale = this.startScale;
        } else if (variant == 2) {
            // Scale is left unchanged for this variant.
        } else if (variant == 4) {
            // Variant 4 keeps start and end at 1, and updateScale leaves scale untouched for this
            // variant.
            this.startScale = 1.0f;
            this.endScale = 1.0f;
        } else if (variant != 5) {
            super.resetStartEndScale();
        } else {
            int type = this.type;
            if (type != 0) {
                if (type == 1) {
                    this.startScale = 1.0f;
                    this.endScale = 1.0f;
                }
            } else {
                // Type 0 gets a random size that stays constant during the life. Other types of
                // variant 5 keep their previous scale values.
                this.startScale = MathUtils.randomFloat(mRandom, 0.3f, 0.2f);
                this.endScale = this.startScale;
            }
        }
    }

    @Override
    public void resetStartEndX() {
        int variant = this.variant;
        if (variant == 0) {
            // Variants 0, 1, 2 and 4 derive endX from startX through PathUtils.scaledOffset.
            // Variants 0 and 4 pass 6.0 and variants 1 and 2 pass 2.0.
            this.startX = this.xMax * PathUtils.randomSpread(mRandom, 2.0f, 1.0f);
            this.endX = PathUtils.scaledOffset(PathUtils.randomSpread(mRandom, 2.0f, 1.0f), this.xMax, 6.0f, this.startX);
        } else if (variant == 1) {
            this.startX = this.xMax * PathUtils.randomSpread(mRandom, 2.0f, 1.0f);
            this.endX = PathUtils.scaledOffset(PathUtils.randomSpread(mRandom, 2.0f, 1.0f), this.xMax, 2.0f, this.startX);
        } else if (variant == 2) {
            this.startX = this.xMax * PathUtils.randomSpread(mRandom, 2.0f, 1.0f);
            this.endX = PathUtils.scaledOffset(PathUtils.randomSpread(mRandom, 2.0f, 1.0f), this.xMax, 2.0f, this.startX);
        } else if (variant != 4) {
            super.resetStartEndX();
        } else {
            // Variant 4 scales its random start by 7/8 of xMax.
            this.startX = PathUtils.randomSpread(mRandom, 2.0f, 1.0f) * this.xMax * 7.0f / 8.0f;
            this.endX = PathUtils.scaledOffset(PathUtils.randomSpread(mRandom, 2.0f, 1.0f), this.xMax, 6.0f, this.startX);
        }
    }

    @Override
    public void resetStartEndY() {
        int variant = this.variant;
        if (variant == 1) {
            // Variant 1 always crosses the full height, from -yMax to 1.1·yMax, ending past the
            // edge.
            this.startY = -this.yMax;
            this.endY = this.yMax * 1.1f;
        } else if (variant == 2) {
            this.startY = this.yMax * PathUtils.randomSpread(mRandom, 2.0f, 1.0f);
            this.endY = PathUtils.scaledOffset(PathUtils.randomSpread(mRandom, 2.0f, 1.0f), this.yMax, 2.0f, this.startY);
        } else if (variant != 4) {
            super.resetStartEndY();
        } else {
            // Variant 4 runs from the top value yMax to -1.2·yMax; with yMax = 1 that is 1 to
            // -1.2.
            this.startY = this.yMax;
            this.endY = this.startY * -1.2f;
        }
    }

    @Override
    public void resetStartEndZ() {
        int variant = this.variant;
        if (variant == 0) {
            // Variants 0 to 2 pick a depth once per life and keep it, since endZ copies startZ.
            this.startZ = getRandomValue(0.0f, this.zMax * 0.8f);
            this.endZ = this.startZ;
        } else if (variant == 1) {
            this.startZ = getRandomValue(0.0f, this.zMax * 0.8f);
            this.endZ = this.startZ;
        } else if (variant != 2) {
            super.resetStartEndZ();
        } else {
            this.startZ = getRandomValue(0.0f, this.zMax * 0.8f);
            this.endZ = this.startZ;
        }
    }

    @Override
    public void updateAlpha() {
        int variant = this.variant;
        if (variant == 1) {
            // Variants 1, 2 and 4, and variant 5 type 0, take alpha straight from the trapezoid
            // interpolator set in initInterpolator, with no peak scaling.
            this.alpha = this.mAlphaInterpolator.getInterpolation(this.currentProgress);
        } else if (variant == 2) {
            this.alpha = this.mAlphaInterpolator.getInterpolation(this.currentProgress);
        } else if (variant == 4) {
            this.alpha = this.mAlphaInterpolator.getInterpolation(this.currentProgress);
        } else if (variant != 5) {
            super.updateAlpha();
        } else {
            int type = this.type;
            if (type != 0) {
                if (type == 1) {
                    // Type 1 of variant 5 is always fully opaque. Other types of variant 5 leave
                    // alpha as it was.
                    this.alpha = 1.0f;
                }
            } else {
                this.alpha = this.mAlphaInterpolator.getInterpolation(this.currentProgress);
            }
        }
    }

    @Override
    public void updateAngle() {
        int variant = this.variant;
        if (variant == 1) {
            this.angle = 0.0f;
        } else if (variant == 2) {
            this.angle = 0.0f;
        } else if (variant != 3) {
            if (variant == 6) {
                int type = this.type;
                if (type == 0) {
                    this.angle = 0.0f;
                } else if (type == 1) {
                    this.angle = 0.0f;
                } else if (type == 2) {
                    // Variant 6 types 2 to 6 spin by speedAngle on every call, independent of
                    // progress. At ±0.5 per call the angle passes 360 on the 721st call and wraps
                    // to 0.
                    this.angle += this.speedAngle;
                    if (Math.abs(this.angle) > 360.0f) {
                        this.angle = 0.0f;
                    }
                } else if (type == 3) {
                    this.angle += this.speedAngle;
                    if (Math.abs(this.angle) > 360.0f) {
                        this.angle = 0.0f;
                    }
                } else if (type == 4) {
                    this.angle += this.speedAngle;
                    if (Math.abs(this.angle) > 360.0f) {
                        this.angle = 0.0f;
                    }
                } else if (type == 5) {
                    this.angle += this.speedAngle;
                    if (Math.abs(this.angle) > 360.0f) {
                        this.angle = 0.0f;
                    }
                } else if (type == 6) {
                    this.angle += this.speedAngle;
                    if (Math.abs(this.angle) > 360.0f) {
                        this.angle = 0.0f;
                    }
                }
            } else {
                // Variants 0, 4, 5 and unknown variants use the base angle update.
                super.updateAngle();
            }
        } else {
            // With startAngle -5 and an interpolator that alternates between 0 and 1, the angle
            // swings between 0 and -5 degrees.
            this.angle = this.startAngle * this.mAngleInterpolator.getInterpolation(this.currentProgress);
        }
    }

    @Override
    public void updatePosition() {
        int variant = this.variant;
        if (variant != 3) {
            if (variant != 4) {
                if (variant != 6) {
                    super.updatePosition();
                    return;
                }
                int type = this.type;
                if (type == 0) {
                    // Variant 6 ignores progress and pins each type at an offset from a corner
                    // scaled by its texture size. Types 0, 2, 3 and 4 measure from (+xMax, +yMax),
                    // and types 1, 5 and 6 from (-xMax, -yMax). For example, with a 540 px
                    // texture, a 1080 px width and xMax = 1, type 0 gets x = 1 - 0.4375 = 0.5625.
                    this.x = this.xMax - ((float) getTextureWidth()) * 1.0f / this.width * this.xMax * 7.0f / 8.0f;
                    this.y = this.yMax - ((float) getTextureHeight()) * 1.0f / this.height * this.yMax;
                } else if (type == 1) {
                    this.x = ((float) getTextureWidth()) * 1.0f / this.width * this.xMax * 7.0f / 8.0f - this.xMax;
                    this.y = ((float) getTextureHeight()) * 1.0f / this.height * this.yMax - this.yMax;
                } else if (type == 2) {
                    this.x = this.xMax - ((float) getTextureWidth()) * 1.5f / this.width * this.xMax;
                    this.y = this.yMax - ((float) getTextureHeight()) * 3.0f / this.height * this.yMax;
                } else if (type == 3) {
                    this.x = this.xMax - ((float) getTextureWidth()) * 1.2f / this.width * this.xMax;
                    this.y = this.yMax - ((float) getTextureHeight()) * 4.0f / this.height * this.yMax;
                } else if (type == 4) {
                    this.x = this.xMax - ((float) getTextureWidth()) * 3.5f / this.width * this.xMax;
                    this.y = this.yMax - ((float) getTextureHeight()) * 1.5f / this.height * this.yMax;
                } else if (type == 5) {
                    this.x = ((float) getTextureWidth()) * 0.8f / this.width * this.xMax - this.xMax;
                    this.y = ((float) getTextureHeight()) * 3.0f / this.height * this.yMax - this.yMax;
                } else if (type == 6) {
                    this.x = ((float) getTextureWidth()) * 1.0f / this.width * this.xMax - this.xMax;
                    this.y = ((float) getTextureHeight()) * 1.2f / this.height * this.yMax - this.yMax;
                }
            } else {
                super.updatePosition();
                // Variant 4 moves as in the base class, then refreshes mBound for the new x and y.
                getBound(this.mBound, this.x, this.y);
            }
        } else {
            // Variant 3 stays near the left edge, shifted right by 0.9 of the texture width
            // percentage. Only y follows the interpolator.
            this.x = (-this.xMax) + (getWidthPercentage(getTextureWidth()) * 0.9f);
            this.y = HashUtils.multiplyAdd(this.mYInterpolator.getInterpolation(this.currentProgress), this.yMax, 0.01f, this.yMax * 0.7f);
        }
    }

    @Override
    public void updateScale() {
        int variant = this.variant;
        if (variant == 2) {
            // Variant 2 is pinned at 1.5, which is why resetStartEndScale leaves its scale values
            // alone.
            this.scale = 1.5f;
        } else if (variant == 3) {
            this.scale = 1.0f;
        } else if (variant == 4) {
            // Scale is left unchanged for this variant.
        } else if (variant != 6) {
            super.updateScale();
        } else {
            this.scale = 1.0f;
        }
    }
}
