package com.galnerel.edit.studio.bean;

/** A shift of a layer of a studio icon, as a share of the icon's size (0 is centred). */
public class Offset {
    private float dx;
    private float dy;

    public float getDx() {
        return dx;
    }

    public void setDx(float dx) {
        this.dx = dx;
    }

    public float getDy() {
        return dy;
    }

    public void setDy(float dy) {
        this.dy = dy;
    }
}
