/*
 * Stand-in for the casting library's manager (the library cannot be had). The receivers on the
 * network are the names listed, split by commas, in the system property screening.receivers.
 */
package com.cytavan.lib.screening;

import android.content.Context;

import com.cytavan.lib.screening.listener.DeviceListListener;
import com.cytavan.lib.screening.listener.ServiceConnectionListener;
import com.cytavan.lib.screening.model.ScreenDevice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScreeningManager {
    public static final String RECEIVERS = "screening.receivers";
    private static final ScreeningManager instance = new ScreeningManager();
    private final Map<String, ScreenDevice> devices = new HashMap<>();
    private DeviceListListener deviceListListener;

    public static ScreeningManager getInstance() {
        return instance;
    }

    public static void setDebug(boolean debug) {
    }

    public void bindService(Context context, ServiceConnectionListener listener) {
        listener.onConnected();
    }

    public void setDeviceListListener(DeviceListListener listener) {
        deviceListListener = listener;
    }

    public void searchDevices() {
        deviceListListener.onDevicesChanged(listedDevices());
    }

    /**
     * The receivers listed now; a name keeps its ScreenDevice across searches.
     */
    List<ScreenDevice> listedDevices() {
        List<ScreenDevice> listed = new ArrayList<>();
        for (String name : System.getProperty(RECEIVERS, "").split(",")) {
            if (!name.trim().isEmpty()) {
                if (!devices.containsKey(name.trim())) {
                    devices.put(name.trim(), new ScreenDevice(name.trim()));
                }
                listed.add(devices.get(name.trim()));
            }
        }
        return listed;
    }
}
