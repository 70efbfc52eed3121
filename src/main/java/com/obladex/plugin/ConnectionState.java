package com.obladex.plugin;

/**
 * State of a connection to a device
 */
public enum ConnectionState {
    DISCONNECTED,
    CONNECTING,
    CONNECTED,
}
