/*
 * Stand-in for the casting library's receiver-list callback (the library cannot be had).
 */
package com.cytavan.lib.screening.listener;

import com.cytavan.lib.screening.model.ScreenDevice;

import java.util.List;

public interface DeviceListListener {
    void onDevicesChanged(List<ScreenDevice> devices);
}
