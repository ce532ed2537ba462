package com.galnerel.edit.studio.bean;

/** The shape behind a studio icon: its name, rotation, offset, size (share of the icon) and fill. */
public class Background {
    private String shape = "squircle";
    private float rotation;
    private Offset offset = new Offset();
    private float size = 1.0f;
    private Fill fill = new Fill();

    public String getShape() {
        return shape;
    }

    public void setShape(String shape) {
        this.shape = shape;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public Offset getOffset() {
        return offset;
    }

    public float getSize() {
        return size;
    }

    public void setSize(float size) {
        this.size = size;
    }

    /** The scale as the shape sheet sets it: a share added to the full size. */
    public void setScale(float scale) {
        this.size = 1.0f + scale;
    }

    public Fill getFill() {
        return fill;
    }
}
