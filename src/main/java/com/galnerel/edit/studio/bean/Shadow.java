/*
 * Plain holder of the logo shadow's settings, with getters and setters. None of the setters checks
 * or clamps a value.
 */
package com.galnerel.edit.studio.bean;

/** The shadow of the logo: opacity (0–255), offsets (share of the icon), radius and angle. */
public class Shadow {
    /**
     * A new Shadow starts disabled, whatever the other defaults are.
     */
    private boolean enabled;
    /**
     * The defaults are opacity 128 of 255 (about half), no x shift, a y shift of 0.04 of the icon,
     * radius 8 and angle 0.
     */
    private float opacity = 128f;
    private float offsetX;
    private float offsetY = 0.04f;
    private float radius = 8f;
    private float angle;

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public float getOpacity() {
        return opacity;
    }

    public void setOpacity(float opacity) {
        this.opacity = opacity;
    }

    public float getOffsetX() {
        return offsetX;
    }

    public void setOffsetX(float offsetX) {
        this.offsetX = offsetX;
    }

    public float getOffsetY() {
        return offsetY;
    }

    public void setOffsetY(float offsetY) {
        this.offsetY = offsetY;
    }

    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public float getAngle() {
        return angle;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }
}
