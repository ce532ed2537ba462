package com.lib.request;

/**
 * One entry of a content list that Request loads: its name, a preview URL and its resources,
 * which the list's reader parses as T. In the JSON: {"name": …, "preview": …, "resources": {…}}.
 */
public final class NodeBean<T> {
    private String name;
    private String preview;
    private T resources;

    public String getName() {
        return name;
    }

    public String getPreview() {
        return preview;
    }

    public T getResources() {
        return resources;
    }
}
