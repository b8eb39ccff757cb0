/*
 * Stand-in for the casting library's connector (the library cannot be had): a receiver still
 * listed in screening.receivers connects at position 100000, any other fails.
 */
package com.cytavan.lib.screening;

import android.content.Context;

import com.cytavan.lib.screening.listener.ConnectListener;
import com.cytavan.lib.screening.model.ScreenDevice;

public class DeviceConnector {
    private ConnectListener connectListener;

    public DeviceConnector(Context context) {
    }

    public void setConnectListener(ConnectListener listener) {
        connectListener = listener;
    }

    public void connect(ScreenDevice device) {
        if (ScreeningManager.getInstance().listedDevices().contains(device)) {
            connectListener.onConnect(device, 100000);
        } else {
            connectListener.onConnectFailed(device, 0, -1);
        }
    }
}
