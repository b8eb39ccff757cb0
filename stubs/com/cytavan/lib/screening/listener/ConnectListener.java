/*
 * Stand-in for the casting library's connect callback (the library cannot be had).
 */
package com.cytavan.lib.screening.listener;

import com.cytavan.lib.screening.model.ScreenDevice;

public interface ConnectListener {
    void onConnect(ScreenDevice device, int position);

    void onConnectFailed(ScreenDevice device, int position, int errorCode);
}
