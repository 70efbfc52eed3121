package com.obladex.uwk;

/**
 * Listener of an Observable's change events
 */
public interface Observer {
    public void valueChanged(Observable object);
}
