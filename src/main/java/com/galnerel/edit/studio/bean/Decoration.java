package com.galnerel.edit.studio.bean;

/** An image drawn over studio icons (its file name under icon_studio/decoration) and whether it shows. */
public class Decoration {
    private String name;
    private boolean enabled = true;

    public Decoration(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
