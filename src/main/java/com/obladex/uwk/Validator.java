package com.obladex.uwk;

/**
 * Provides a value validation object
 *
 */
public interface Validator {

    /**
     * Validates a variable assignment
     * @param value Value that's going to be set
     * @return True - Value is valid
     *         False - Default validation should be used
     */
    public boolean validate(Object value);
}
