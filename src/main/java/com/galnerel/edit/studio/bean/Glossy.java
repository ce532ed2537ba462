package com.galnerel.edit.studio.bean;

/**
 * The gloss over a studio icon: on or off, its angle, radius, opacity (0–255) and what it covers
 * (target flags; 0x100 the logo too).
 */
public class Glossy {
    private boolean enabled;
    private float angle = -45f;
    private float radius;
    private float opacity = 96f;
    private int target = 1;

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public float getAngle() {
        return angle;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }

    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public float getOpacity() {
        return opacity;
    }

    public void setOpacity(float opacity) {
        this.opacity = opacity;
    }

    public int getTarget() {
        return target;
    }

    public void setTarget(int target) {
        this.target = target;
    }
}
