package com.obladex.plugin;

import com.obladex.gcode.MachParam;
import com.obladex.gcode.MachState;
import com.obladex.uwk.Variable;

import obladex.Main;
import obladex.plugins.PluginManager;

/**
 * This class provides access to useful data and utilities.
 * It's usable by plugins.
 */
public class OblaDex {
    /* Reference to the main program */
    public static Main m_Main;

    /**
     * Returns the machine state
     * @return Machine state object
     */
    public static MachState getMachState() {
        // m_Main must be assigned before any call here; every method except getPluginName goes
        // through it.
        return m_Main.m_MachController.getMachState();
    }

    /**
     * Returns the name of the given plugin
     */
    public static String getPluginName(Plugin plugin) {
        return PluginManager.getPluginName(plugin);
    }

    /**
     * Returns the machine state variable with the given number
     */
    public static Variable getVariable(int varno) {
        return m_Main.m_MachController.getMachState().getVariable(varno);
    }

    /**
     * Returns the diameter of the selected tool
     * @param toolNo Tool number
     * @return The diameter
     * @throws IllegalArgumentException unless toolNo = [1..255]
     */
    public static double getToolDiameter(int toolNo) {
        if (toolNo < 1 || toolNo > 255)
            throw new IllegalArgumentException();
        // Tool numbers 1..255 map to zero-based parameter indexes 0..254, so tool 1 reads index 0.
        return m_Main.m_MachController.getMachState().getParamDouble(MachParam.TOOL_CONFIG_DIAMETER_OFFSET, toolNo - 1);
    }

    /**
     * Returns the length of the selected tool
     * @param toolNo Tool number
     * @return The length
     * @throws IllegalArgumentException unless toolNo = [1..255]
     */
    public static double getToolLength(int toolNo) {
        if (toolNo < 1 || toolNo > 255)
            throw new IllegalArgumentException();
        // Uses the same tool-to-index mapping as getToolDiameter, with a different parameter
        // number.
        return m_Main.m_MachController.getMachState().getParamDouble(MachParam.TOOL_CONFIG_LENGTH_OFFSET, toolNo - 1);
    }
    
    /**
     * Executes specified action
     * @param action Name of the interface action
     * @param pressed Trigger edge state, true = on-pressed, false = on-released
     */
    public static void executeAction(String action, boolean pressed) {
        // Both branches look the action up by name; the edge flag only chooses which callback
        // fires.
        if (pressed) {
            m_Main.m_Actions.getActionByName(action).callOnPressed();
        } else {
            m_Main.m_Actions.getActionByName(action).callOnReleased();
        }
    }

}
