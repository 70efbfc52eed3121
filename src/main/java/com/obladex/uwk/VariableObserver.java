package com.obladex.uwk;

/**
 * Observer adapter for Variable objects
 */
public abstract class VariableObserver implements Observer {
    
    /**
     * Forwards the change event as a Variable change
     */
    public void valueChanged(Observable object) {
        // The cast throws ClassCastException if this observer is registered on an Observable that
        // is not a Variable.
        valueChanged((Variable) object);
    }
    
    /**
     * Called when the observed variable changes
     */
    public abstract void valueChanged(Variable variable);

}
