/*
 * An immutable media file path, serialized into intents between the picker and the compress
 * screens.
 */
package com.cytavan.film.vidfour.entity;

import java.io.Serializable;

/**
 * A picture or video on the device, by its file path.
 */
public class MediaModel implements Serializable {
    private final String path;

    public MediaModel(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
