/*
 * Basic variable storing one object; every setValue checks it against an optional Validator and an
 * optional list of allowed values before notifying observers.
 */
package com.obladex.uwk;

import java.util.List;

/**
 * Basic Variable-interface implementation
 */
public class SimpleVariable extends Observable implements Variable {
    private Object    m_Value;
    /**
     * Null means any value is allowed.
     */
    private Object    m_ValidValues[];
    private Validator m_Validator;

    public void setValidator(Validator validator) {
        m_Validator = validator;
    }
    
    public SimpleVariable(Object value) {
        validate(value);
        m_Value = value;
    }

    @SuppressWarnings("unchecked")
    public SimpleVariable(Object value, @SuppressWarnings("rawtypes") List validValues) {
        validate(value);
        m_Value       = value;
        m_ValidValues = new Object[validValues.size()];
        int i = 0;
        for (Object validValue : validValues)
            m_ValidValues[i++] = validValue;
    }

    public SimpleVariable(Object value, Object... validValues) {
        validate(value);
        m_Value = value;
        m_ValidValues = validValues;
    }
    
    @Override
    public void validate(Object value) {
        // A Validator returning true accepts the value at once; false falls through to the list
        // check.
        if (m_Validator != null && m_Validator.validate(value)) return; 
        boolean found = false;
        if (m_ValidValues != null) {
            for (int i = 0; i < m_ValidValues.length; ++i) {
                Object validValue = m_ValidValues[i];
                // && binds tighter than ||, so a null entry matches only a null value and other
                // entries match by equals, e.g. Integer 1 does not match Long 1L.
                if (validValue != null && validValue.equals(value) || validValue == value) {
                    found = true;
                    break;
                }
            }
            if (!found)
                throw new IllegalArgumentException("Invalid value: " + value);
        }
    }

    @Override
    public synchronized void setValue(Object value) {
        // A rejected value throws before assignment, which keeps the old value and fires no event;
        // observers run while this variable's lock is held.
        validate(value);
        m_Value = value;
        fireChangeEvent();
    }

    @Override
    public synchronized Object getValue() {
        return m_Value;
    }
    
}
