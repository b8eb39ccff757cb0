/*
 * Stand-in for a TV receiver of the casting library: it keeps and logs what it was sent.
 */
package com.cytavan.lib.screening.model;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class ScreenDevice {
    private final String name;
    private final List<String> received = new ArrayList<>();

    public ScreenDevice(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<String> getReceived() {
        return received;
    }

    /**
     * Sends a picture (type 1) or video (type 2) to this receiver.
     */
    public void play(String path, int type) {
        received.add(path);
        Log.i("ScreenDevice", name + " plays " + (type == 1 ? "picture " : "video ") + path);
    }
}
