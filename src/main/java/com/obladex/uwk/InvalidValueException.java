/*
 * Unchecked exception NumericVariable throws for a non-number or out-of-range value.
 */
package com.obladex.uwk;

@SuppressWarnings("serial")
public class InvalidValueException extends RuntimeException {
    /**
     * @param msg Message
     */
    public InvalidValueException(String msg) {
        super(msg);
    }

}
