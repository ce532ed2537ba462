package com.galnerel.edit.studio.bean;

/** The config of one app inside a studio project (key: the app's icon name; name: its file). */
public class SubConfigs {
    private final String key;
    private final String name;

    public SubConfigs(String key, String name) {
        this.key = key;
        this.name = name;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }
}
