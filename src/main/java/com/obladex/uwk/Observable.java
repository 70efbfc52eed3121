package com.obladex.uwk;

import java.util.LinkedList;

/**
 * Variable that allows clients to observe its change events
 */
public abstract class Observable implements Cloneable {
    /**
     * Duplicates are allowed: an observer added twice is notified twice, and removeObserver drops
     * one entry.
     */
    private LinkedList<Observer> m_Observers = new LinkedList<Observer>();

    /**
     * Registers new observer listener
     * Calls the listener's valueChanged() event immediately right after addition done
     * @param observer Observer listener
     */
    public void addObserver(Observer observer) {
        m_Observers.add(observer);
        observer.valueChanged(this);
    }

    /**
     * Unregisters specified observer
     * @param observer Registered observer
     */
    public void removeObserver(Observer observer) {
        m_Observers.remove(observer);
    }

    /**
     * Fires change-event to all listening observers
     */
    public void fireChangeEvent() {
        // Observers must not add or remove observers here during notification; the list iterator
        // would throw ConcurrentModificationException.
        for (Observer listener : m_Observers)
            listener.valueChanged(this);
    }

    /**
     * Clones the object without its registered observers
     */
    @Override
    public Object clone() {
        try {
            Observable c = (Observable) super.clone();
            // The copy gets an empty list, so its events never reach the original's observers.
            c.m_Observers = new LinkedList<>();
            return c;
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

}
