package obladex;

import java.util.HashMap;
import java.util.Map;

/**
 * The interface actions by name
 */
public class Actions {
    private final Map<String, Action> m_Actions = new HashMap<String, Action>();

    public void addAction(String name, Action action) {
        m_Actions.put(name, action);
    }

    /**
     * @return The action, or null for an unknown name
     */
    public Action getActionByName(String name) {
        return m_Actions.get(name);
    }
}
