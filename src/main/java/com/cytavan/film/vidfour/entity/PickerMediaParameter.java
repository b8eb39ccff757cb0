/*
 * Fluent builder of the picker's request, passed to PickerMediaActivity as a serialized extra.
 * Each setter returns this so calls can be chained.
 */
package com.cytavan.film.vidfour.entity;

import java.io.Serializable;

/**
 * What the picker is asked for: pictures or videos, how many at most, and the request code it
 * returns.
 */
public class PickerMediaParameter implements Serializable {
    private boolean video;
    /**
     * Defaults to one item when max is never set.
     */
    private int max = 1;
    /**
     * Defaults to 0 when requestCode is never set.
     */
    private int requestCode;

    public PickerMediaParameter picture() {
        video = false;
        return this;
    }

    public PickerMediaParameter video() {
        video = true;
        return this;
    }

    public PickerMediaParameter max(int max) {
        this.max = max;
        return this;
    }

    public PickerMediaParameter requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public boolean isVideo() {
        return video;
    }

    public int getMax() {
        return max;
    }

    public int getRequestCode() {
        return requestCode;
    }
}
