package com.galnerel.edit.studio.bean;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * A project of the icon studio, saved as JSON under icon_studio/configs/<title>/config.json:
 * the background shape, the logo, the gloss, the decorations, the icon pack whose icons are the
 * logos (iconPack, "" the apps' own) and the folder of an unpacked theme (pathTheme).
 */
public class IconConfig {
    private String title;
    private Background background;
    private Logo logo;
    private Glossy glossy;
    private Stroke stroke;
    private String iconPack = "";
    private String pathTheme = "";
    private List<Decoration> decorations = new ArrayList<>();

    public IconConfig(String title) {
        this(title, null, null, null, null, 30, null);
    }

    /** A bit set in defaults (2 background, 4 logo, 8 glossy, 16 stroke) gives that part's default. */
    public IconConfig(String title, Background background, Logo logo, Glossy glossy, Stroke stroke, int defaults, Object unused) {
        this.title = title;
        this.background = (defaults & 2) != 0 || background == null ? new Background() : background;
        this.logo = (defaults & 4) != 0 || logo == null ? new Logo() : logo;
        this.glossy = (defaults & 8) != 0 || glossy == null ? new Glossy() : glossy;
        this.stroke = (defaults & 16) != 0 || stroke == null ? new Stroke() : stroke;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Background getBackground() {
        return background;
    }

    public Logo getLogo() {
        return logo;
    }

    public Glossy getGlossy() {
        return glossy;
    }

    public Stroke getStroke() {
        return stroke;
    }

    public String getIconPack() {
        return iconPack;
    }

    public void setIconPack(String iconPack) {
        this.iconPack = iconPack;
    }

    public String getPathTheme() {
        return pathTheme;
    }

    public void setPathTheme(String pathTheme) {
        this.pathTheme = pathTheme;
    }

    public List<Decoration> getDecorations() {
        return decorations;
    }

    /** A copy that shares nothing with this one. */
    public IconConfig deepCopy() {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(this), IconConfig.class);
    }
}
