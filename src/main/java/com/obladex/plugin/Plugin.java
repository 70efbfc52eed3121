/*
 * Base class for plugins in which every hook has a default: the void on-methods do nothing, each
 * onCreate factory returns null, and onUpdateSpindle and onUpdateCoolant return false, so a
 * subclass overrides only what it needs. Its one piece of state is the connection state, which
 * stays null until setConnectionState stores a value and which getConnectionState hands back
 * unchanged. Only onInit, onLoad and onSave declare checked exceptions.
 */
package com.obladex.plugin;

import com.obladex.gcode.GCodeCompilerExtension;
import com.obladex.motorcontroller.MotorController;
import com.obladex.toolpathrenderer.ToolRenderer;
import com.obladex.toolpathrenderer.ToolpathRenderer;
import com.obladex.uwk.Variable;
import com.obladex.uwk.widgets.CardLayout;
import com.obladex.uwk.widgets.Layout;

public class Plugin {
    /**
     * Null until setConnectionState is first called; nothing else in this class reads or changes
     * it.
     */
    private ConnectionState m_ConnectionState;

    public void onInit() throws Exception {}

    public void onExit() {}

    public ConnectionState getConnectionState() {
        return m_ConnectionState;
    }

    public void setConnectionState(ConnectionState status) {
        m_ConnectionState = status;
    }

    public void onLoad(String filename) throws Exception {
    }

    public void onSave(String filename) throws Exception {
    }

    /**
     * Receives the spindle's running flag, direction and speed; the default ignores them and
     * returns false, as onUpdateCoolant does with its flood and mist flags.
     */
    public boolean onUpdateSpindle(boolean running, boolean clockwise, int speed) {
        return false;
    }

    public boolean onUpdateCoolant(boolean flood, boolean mist) {
        return false;
    }

    public MotorController onCreateMotorController() {
        return null;
    }

    public ToolpathRenderer onCreateToolpathRenderer() {
        return null;
    }

    public ToolRenderer onCreateToolRenderer() {
        return null;
    }

    public Layout onCreateViewButtons(Variable viewVar, CardLayout viewSwitcher) {
        return null;
    }

    /**
     * Unlike onCreateViewButtons, which returns a new layout, this receives an existing layout bp
     * along with the same view variable and switcher; the default adds nothing.
     */
    public void onAddViewButtons(Layout bp, Variable viewVar, CardLayout viewSwitcher) {
    }

    public Layout onCreateMachView() {
        return null;
    }

    public Layout onCreateCoordinatesView() {
        return null;
    }

    public Layout onCreateWorkOffsetsView() {
        return null;
    }

    public Layout onCreateAxisSetupView() {
        return null;
    }

    public Layout onCreateToolSetupView() {
        return null;
    }

    public Layout onCreateMachSetupView() {
        return null;
    }

    public Layout onCreateFixedPanelsView() {
        return null;
    }

    public Layout onCreateToolpathPanel() {
        return null;
    }

    public Layout onCreateGCodePanel() {
        return null;
    }

    public Layout onCreateDROPanel() {
        return null;
    }

    public Layout onCreateJogPanel() {
        return null;
    }

    public Layout onCreateUserFuncPanel() {
        return null;
    }

    public Layout onCreateSpindlePanel() {
        return null;
    }

    public Layout onCreateFeedPanel() {
        return null;
    }

    public Layout onCreateMachControlsPanel() {
        return null;
    }

    public Layout onCreateMachControlButtons() {
        return null;
    }

    public GCodeCompilerExtension onCreateGCodeCompilerExtension() {
        return null;
    }

}
