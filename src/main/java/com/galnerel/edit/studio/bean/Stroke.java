package com.galnerel.edit.studio.bean;

/** The outline of the background shape: on or off, its width (share of the icon) and fill. */
public class Stroke {
    private boolean enabled;
    private float width = 0.02f;
    private Fill fill = new Fill();

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public Fill getFill() {
        return fill;
    }
}
