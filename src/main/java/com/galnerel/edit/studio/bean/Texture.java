package com.galnerel.edit.studio.bean;

/** The texture laid over a studio icon, tinted with its fill colour. */
public class Texture {
    private ColorInfo fill = new ColorInfo();

    public ColorInfo getFill() {
        return fill;
    }
}
