/*
 * Stand-in for the casting library's service callback (the library cannot be had).
 */
package com.cytavan.lib.screening.listener;

public interface ServiceConnectionListener {
    void onConnected();

    void onDisconnected();
}
