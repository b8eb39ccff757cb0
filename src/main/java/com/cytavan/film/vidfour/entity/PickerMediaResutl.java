/*
 * An immutable holder for the picker's outcome: whether the user confirmed, the request code that
 * tells calls apart, and the chosen media.
 */
package com.cytavan.film.vidfour.entity;

import java.util.List;

/**
 * What the picker returns; isPicker() is false when the user left without confirming.
 */
public class PickerMediaResutl {
    private final boolean picker;
    private final int requestCode;
    private final List<MediaModel> resultData;

    public PickerMediaResutl(boolean picker, int requestCode, List<MediaModel> resultData) {
        this.picker = picker;
        this.requestCode = requestCode;
        this.resultData = resultData;
    }

    public boolean isPicker() {
        return picker;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public List<MediaModel> getResultData() {
        return resultData;
    }
}
