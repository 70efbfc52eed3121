/*
 * Variable holding a Number whose optional bounds validate checks on each setValue; the bounds
 * come from the constructor arguments or from the value's boxed type.
 */
package com.obladex.uwk;

public class NumericVariable extends SimpleVariable {
    private Number   m_MinValue;
    private Number   m_MaxValue;
    
    public NumericVariable(Number value) {
        super(value);
        // Each standard boxed type gives its own range, e.g. a Byte allows -128 to 127; any other
        // Number subclass leaves both bounds null, which turns the range checks off.
        if (value instanceof Byte) {
        	m_MinValue = Byte.MIN_VALUE;
        	m_MaxValue = Byte.MAX_VALUE;
        }
        if (value instanceof Short) {
        	m_MinValue = Short.MIN_VALUE;
        	m_MaxValue = Short.MAX_VALUE;
        }
        if (value instanceof Integer) {
        	m_MinValue = Integer.MIN_VALUE;
        	m_MaxValue = Integer.MAX_VALUE;
        }
        if (value instanceof Long) {
        	m_MinValue = Long.MIN_VALUE;
        	m_MaxValue = Long.MAX_VALUE;
        }
        if (value instanceof Float) {
        	m_MinValue = -Float.MAX_VALUE;
        	m_MaxValue = Float.MAX_VALUE;
        }
        if (value instanceof Double) {
        	m_MinValue = -Double.MAX_VALUE;
        	m_MaxValue = Double.MAX_VALUE;
        }
    }
    
    public NumericVariable(Number value, Number minValue, Number maxValue) {
        super(value);
        m_MinValue = minValue;
        m_MaxValue = maxValue;
    }
    
    @Override
    public void validate(Object object) {
        // A Validator returning true ends only SimpleVariable's checks, so the number and range
        // checks below still run, and null never passes.
        super.validate(object);
        if (!(object instanceof Number)) {
        	throw new InvalidValueException("Value " + object + " is not number");
        }
        // Bounds are compared as doubles: with Integer bounds, 3000000000L becomes 3.0E9, which is
        // above 2147483647, so it is rejected as too large.
        double value = ((Number) object).doubleValue();
        if (m_MinValue != null && value < m_MinValue.doubleValue()) {
        	throw new InvalidValueException("Value " + object + " is too small, minimum allowed is " + m_MinValue);
        }
        if (m_MaxValue != null && value > m_MaxValue.doubleValue()) {
        	throw new InvalidValueException("Value " + object + " is too large, maximum allowed is " + m_MaxValue);
        }
    }
    
    /**
     * Narrowing follows Number's rules: a stored Integer 300 gives byteValue 44.
     */
    public byte byteValue() {
        return ((Number) getValue()).byteValue();
    }
    
    public short shortValue() {
        return ((Number) getValue()).shortValue();
    }
    
    public int intValue() {
        return ((Number) getValue()).intValue();
    }
    
    public long longValue() {
        return ((Number) getValue()).longValue();
    }
    
    public float floatValue() {
        return ((Number) getValue()).floatValue();
    }
    
    public double doubleValue() {
        return ((Number) getValue()).doubleValue();
    }
    
}
