package com.galnerel.edit.studio.bean;

/** How a layer of a studio icon is painted: its colour and opacity (0–255). */
public class Fill {
    private float opacity = 255f;
    private ColorInfo color = new ColorInfo();

    public float getOpacity() {
        return opacity;
    }

    public void setOpacity(float opacity) {
        this.opacity = opacity;
    }

    public ColorInfo getColor() {
        return color;
    }

    public void setColor(ColorInfo color) {
        this.color = color;
    }
}
