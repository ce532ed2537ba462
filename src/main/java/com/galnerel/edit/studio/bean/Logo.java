package com.galnerel.edit.studio.bean;

/** The app's own icon on a studio icon: its rotation, offset, size, blur and shadow. */
public class Logo {
    private float rotation;
    private Offset offset = new Offset();
    private float size = 0.7f;
    private Blur blur = new Blur();
    private Shadow shadow = new Shadow();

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

    public Blur getBlur() {
        return blur;
    }

    public Shadow getShadow() {
        return shadow;
    }
}
