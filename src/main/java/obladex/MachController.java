/*
 * Owns one MachState and the current motor controller, and passes spindle and coolant changes in
 * that state on to the plugins. The constructor puts one observer on the three spindle variables
 * and another on the two coolant variables. On any change, an observer reads the whole group again
 * and offers it to the plugins in list order. The first plugin that returns true stops the search,
 * so later plugins do not hear that change.
 */
package obladex;

import com.obladex.gcode.MachParam;
import com.obladex.gcode.MachState;
import com.obladex.motorcontroller.MotorController;
import com.obladex.plugin.Plugin;
import com.obladex.uwk.Variable;
import com.obladex.uwk.VariableObserver;

import java.util.List;

/**
 * Holds the machine state and the motor controller, and tells the plugins of spindle and coolant
 * changes
 */
public class MachController {
    private final MachState m_MachState = new MachState();
    private final List<Plugin> m_Plugins;
    private MotorController m_MotorController;

    /**
     * @param plugins The loaded plugins, in load order
     */
    public MachController(List<Plugin> plugins) {
        m_Plugins = plugins;
        // Reads all three spindle values again on every change, so a plugin always gets the full
        // spindle state and not just the value that changed.
        VariableObserver spindle = new VariableObserver() {
            @Override
            public void valueChanged(Variable variable) {
                boolean on = m_MachState.getParamDouble(MachParam.SPINDLE_ON, 0) != 0;
                boolean cw = m_MachState.getParamDouble(MachParam.SPINDLE_DIRECTION, 0) == MachParam.M3_SpindleClockwise;
                int speed = (int) m_MachState.getParamDouble(MachParam.SPINDLE_SPEED, 0);
                // The list is kept by reference, so plugins added to it after construction are
                // asked as well.
                for (Plugin plugin : m_Plugins)
                    if (plugin.onUpdateSpindle(on, cw, speed))
                        break;
            }
        };
        VariableObserver coolant = new VariableObserver() {
            @Override
            public void valueChanged(Variable variable) {
                boolean on = m_MachState.getParamDouble(MachParam.COOLANT_ON, 0) != 0;
                double type = m_MachState.getParamDouble(MachParam.COOLANT_TYPE, 0);
                for (Plugin plugin : m_Plugins)
                    if (plugin.onUpdateCoolant(on && type == MachParam.M8_FloodCooling, on && type == MachParam.M7_MistCooling))
                        break;
            }
        };
        m_MachState.getVariable(MachParam.SPINDLE_ON).addObserver(spindle);
        m_MachState.getVariable(MachParam.SPINDLE_DIRECTION).addObserver(spindle);
        m_MachState.getVariable(MachParam.SPINDLE_SPEED).addObserver(spindle);
        m_MachState.getVariable(MachParam.COOLANT_ON).addObserver(coolant);
        m_MachState.getVariable(MachParam.COOLANT_TYPE).addObserver(coolant);
    }

    public MachState getMachState() {
        return m_MachState;
    }

    /**
     * @return The motor controller, or null when no plugin supplies one
     */
    public MotorController getMotorController() {
        return m_MotorController;
    }

    public void setMotorController(MotorController motorController) {
        m_MotorController = motorController;
    }
}
