/*
 * Variable holding an enum constant, optionally limited to an EnumSet of allowed constants that
 * setValue checks.
 */
package com.obladex.uwk;

import java.util.EnumSet;

public class EnumVariable<E extends Enum<E>> extends SimpleVariable {
    private EnumSet<E> m_ValidValues;

    public EnumVariable(E value) {
        super(value);
    }

    public EnumVariable(E value, EnumSet<E> validValues) {
        super(value);
        m_ValidValues = validValues;
    }

    /**
     * A non-enum object is not in the set either, so it also throws IllegalArgumentException.
     */
    @Override
    public void setValue(Object value) {
        // Without a set of valid values any value is accepted
        if (m_ValidValues != null && !m_ValidValues.contains((E) value))
            throw new IllegalArgumentException("Illegal value: " + value);
        super.setValue(value);
    }

}
