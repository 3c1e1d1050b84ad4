package com;

/** One of the GeoJSON geometry types that {@link ResourceStyle} lists; its JSON name is hidden. */
public class LogListener extends ResourceStyle {

    public LogListener() {
        super("");
    }
}
