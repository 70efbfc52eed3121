package com.obladex.uwk;

/**
 * Variable which forwards to another variable selected by a selector variable
 * 
 * This is used to provide variables whose target changes in real-time.
 */
public abstract class Multiplexer extends Observable implements Variable {
    /**
     * Null until the selector first picks a target; reads then return null and writes are dropped.
     */
    private Variable m_Variable = null;
    
    public Object getValue() {
        if (m_Variable == null)
        	return null;
        else
        	return m_Variable.getValue();
    }
    
    public void setValue(Object value) {
        if (m_Variable == null)
        	return;
        else
        	m_Variable.setValue(value);
    }
    
    /**
     * Constructs new Multiplexer object
     * @param selectors The variable that will control the selection
     * @param depends Extra variables that will trigger change-events
     */
    public Multiplexer(Variable selectors, Variable... depends) {
    	// A change in any dependency re-fires this multiplexer's event without changing the
    	// selected target.
    	if (depends != null)
	        for (Variable dep : depends)
	            dep.addObserver(new VariableObserver() {
	                final VariableObserver proxy = new VariableObserver() {
	                    @Override
	                    public void valueChanged(Variable source) {
	                        fireChangeEvent();
	                    }
	                };
	                
	                @Override
	                public void valueChanged(Variable source) {
	                    fireChangeEvent();
	                }
	            });
        // addObserver calls valueChanged at once, so the first target is selected while this
        // constructor runs.
        selectors.addObserver(new VariableObserver() {
            final VariableObserver proxy = new VariableObserver() {
                @Override
                public void valueChanged(Variable source) {
                    fireChangeEvent();
                }
            };
            
            @Override
            public void valueChanged(Variable source) {
                if (m_Variable != null) {
                    // Detach from the old target first, or its changes would keep firing events
                    // here after the switch.
                    m_Variable.removeObserver(proxy);
                }
                m_Variable = getVariable(selectors);
                // Attaching notifies the proxy at once, so observers of this multiplexer learn of
                // the switch.
                if (m_Variable != null)
                    m_Variable.addObserver(proxy);
            }
        });
        
    }
    
    public void validate(Object value) {
        if (m_Variable != null)
            m_Variable.validate(value);
    }
    
    /**
     * Returns the variable object that will be actively managed
     * @param selectors The variable that controls the selection
     * @return The selected variable
     */
    protected abstract Variable getVariable(Variable selectors);
}
