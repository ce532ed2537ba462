/*
 * Holds the settings of the blurred logo copy as plain fields with getters and setters. Nothing
 * here draws, checks or clamps these values.
 */
package com.galnerel.edit.studio.bean;

/** The blurred copy of the logo under it (its size, offset in px and angle). */
public class Blur {
    /**
     * A new Blur starts disabled; setEnabled(true) switches it on.
     */
    private boolean enabled;
    /**
     * Starts at 1.0, and the setter accepts any value.
     */
    private float size = 1.0f;
    private float offsetX;
    private float offsetY;
    private float angle;

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public float getSize() {
        return size;
    }

    public void setSize(float size) {
        this.size = size;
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

    public float getAngle() {
        return angle;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }
}
