/*
 * Holds the application object and the receiver chosen for casting. onCreate stores the instance
 * so static code such as DataSource can reach assets through getContext, and the casting screens
 * read getCurrentDevice, which stays null until setCurrentDevice is called.
 */
package com.cytavan.film.vidfour;

import android.app.Application;

import com.cytavan.lib.screening.model.ScreenDevice;

public class App extends Application {
    /**
     * Set once the casting service is bound, cleared when it disconnects.
     */
    public static boolean serviceConnected = false;

    private static App instance;

    private ScreenDevice currentDevice;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static App getContext() {
        return instance;
    }

    public ScreenDevice getCurrentDevice() {
        return currentDevice;
    }

    public void setCurrentDevice(ScreenDevice currentDevice) {
        this.currentDevice = currentDevice;
    }
}
