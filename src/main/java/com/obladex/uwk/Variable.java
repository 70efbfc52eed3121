package com.obladex.uwk;

/**
 * A value that can be read, validated, written and observed
 */
public interface Variable {
    public Object getValue();

    /**
     * @throws RuntimeException when the value is not valid
     */
    public void setValue(Object value);

    /**
     * Throws when the value may not be set; returns quietly otherwise
     */
    public void validate(Object value);

    public void addObserver(Observer observer);

    public void removeObserver(Observer observer);

    public void fireChangeEvent();
}
