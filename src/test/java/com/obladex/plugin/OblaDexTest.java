/*
 * Tests OblaDex's static access to the machine state and the actions. A new Main is set before
 * each test, so neither state nor actions carry over from one test to the next.
 */
package com.obladex.plugin;

import static org.junit.jupiter.api.Assertions.*;

import com.obladex.gcode.MachParam;
import com.obladex.gcode.MachState;

import obladex.Action;
import obladex.Main;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class OblaDexTest {
    private MachState m_State;

    @BeforeEach
    void setUp() {
        OblaDex.m_Main = new Main();
        m_State = OblaDex.getMachState();
    }

    @Test
    void variablesAndToolsComeFromTheMachState() {
        m_State.getVariable(MachParam.FEED_RATE).setValue(120.0);
        assertEquals(120.0, OblaDex.getVariable(MachParam.FEED_RATE).getValue());
        // Tool numbers start at 1: tool 3 reads index 2 and tool 255 reads index 254, so tool 2
        // gives the unset 0.0, while tools 0 and 256 are refused.
        m_State.getVariable(MachParam.TOOL_CONFIG_DIAMETER_OFFSET, 2).setValue(6.5);
        m_State.getVariable(MachParam.TOOL_CONFIG_LENGTH_OFFSET, 254).setValue(40.0);
        assertEquals(6.5, OblaDex.getToolDiameter(3));
        assertEquals(0.0, OblaDex.getToolDiameter(2));
        assertEquals(40.0, OblaDex.getToolLength(255));
        assertThrows(IllegalArgumentException.class, () -> OblaDex.getToolDiameter(0));
        assertThrows(IllegalArgumentException.class, () -> OblaDex.getToolLength(256));
    }

    @Test
    void executeActionRunsThePressedAndReleasedWork() {
        List<String> ran = new ArrayList<String>();
        OblaDex.m_Main.m_Actions.addAction("Test", new Action(() -> ran.add("pressed"), () -> ran.add("released")));
        // With true the pressed work runs, and with false the released work runs, in the order of
        // the calls.
        OblaDex.executeAction("Test", true);
        OblaDex.executeAction("Test", false);
        assertEquals(List.of("pressed", "released"), ran);
    }
}
