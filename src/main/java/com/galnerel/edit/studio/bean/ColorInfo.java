/*
 * Stores one colour fill as plain values with getters and setters. startPoints is never null once
 * set, and the colour list keeps its identity while its contents change through getHexCode.
 */
package com.galnerel.edit.studio.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A colour fill of a studio icon layer: plain (type 0) or a linear (1), radial (2) or sweep (3)
 * gradient of hexCode, with its angle, centre offsets, radius and colour stops.
 */
public class ColorInfo {
    private int type;
    private float angle;
    private float offsetX;
    private float offsetY;
    /**
     * A new fill starts with radius 50, and nothing here limits it.
     */
    private float radius = 50f;
    /**
     * setStartPoints turns null into an empty array, so getStartPoints never returns null. A
     * non-null array is stored as passed.
     */
    private float[] startPoints = new float[0];
    /**
     * This field is final and has no setter, so callers change colours by editing the list that
     * getHexCode returns. The constructor puts one entry in each new list, so a fresh fill always
     * has a colour.
     */
    private final List<String> hexCode = new ArrayList<>();

    public ColorInfo() {
        hexCode.add("#FF1A73E8");
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public float getAngle() {
        return angle;
    }

    public void setAngle(float angle) {
        this.angle = angle;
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

    public float[] getStartPoints() {
        return startPoints;
    }

    public void setStartPoints(float[] startPoints) {
        this.startPoints = startPoints == null ? new float[0] : startPoints;
    }

    public List<String> getHexCode() {
        return hexCode;
    }
}
