package obladex;

/**
 * An interface action: the work for its pressed and its released edge
 */
public class Action {
    /**
     * Work that an edge runs
     */
    public static interface Work {
        public void run() throws Exception;
    }

    private final Work m_OnPressed;
    private final Work m_OnReleased;

    /**
     * @param onPressed Work of the pressed edge, or null for none
     * @param onReleased Work of the released edge, or null for none
     */
    public Action(Work onPressed, Work onReleased) {
        m_OnPressed = onPressed;
        m_OnReleased = onReleased;
    }

    public void callOnPressed() {
        call(m_OnPressed);
    }

    public void callOnReleased() {
        call(m_OnReleased);
    }

    /**
     * An exception from the work is reported on stderr
     */
    private static void call(Work work) {
        if (work == null)
            return;
        try {
            work.run();
        } catch (Exception e) {
            System.err.println("Action failed: " + e);
        }
    }
}
