package com.obladex.gcode;

import com.obladex.uwk.InvalidValueException;
import com.obladex.uwk.NumericVariable;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

/**
 * The machine's parameters: one variable per parameter id (see MachParam) and index, made on
 * first use with the value 0.0
 */
public class MachState {
    private final Map<Long, NumericVariable> m_Variables = new TreeMap<Long, NumericVariable>();

    /**
     * Returns the variable of the parameter at the given index
     */
    public synchronized NumericVariable getVariable(int param, int index) {
        return m_Variables.computeIfAbsent(((long) param << 32) | index, k -> new NumericVariable(0.0));
    }

    /**
     * Returns the variable of the parameter at index 0
     */
    public NumericVariable getVariable(int varno) {
        return getVariable(varno, 0);
    }

    public double getParamDouble(int param, int index) {
        return getVariable(param, index).doubleValue();
    }

    /**
     * Reads "param=value" and "param.index=value" entries, the parameter id in decimal; an entry
     * that cannot be read is reported and skipped
     */
    public void load(Reader reader) throws IOException {
        Properties props = new Properties();
        props.load(reader);
        for (String key : props.stringPropertyNames()) {
            String[] parts = key.split("\\.");
            try {
                int index = parts.length > 1 ? Integer.parseInt(parts[1]) : 0;
                Double value = Double.valueOf(props.getProperty(key));
                getVariable(Integer.parseInt(parts[0]), index).setValue(value);
            } catch (NumberFormatException | InvalidValueException e) {
                System.err.println("Skipped setting " + key + "=" + props.getProperty(key) + ": " + e);
            }
        }
    }

    /**
     * Writes every variable held, in the form that load reads
     */
    public synchronized void save(Writer writer) throws IOException {
        Properties props = new Properties();
        for (Map.Entry<Long, NumericVariable> e : m_Variables.entrySet()) {
            int param = (int) (e.getKey() >> 32);
            int index = (int) (long) e.getKey();
            props.setProperty(param + (index > 0 ? "." + index : ""), String.valueOf(e.getValue().doubleValue()));
        }
        props.store(writer, null);
    }
}
