/*
 * Starts the main application with test plugins named by class. It checks plugin loading, saving
 * and reloading settings, spindle updates passed along the plugin chain, jog and home actions
 * reaching a motor controller, and the window's view switcher. Recorder logs each hook into a
 * shared list, Claimer also takes spindle changes and supplies views, and Failing throws during
 * init. Each test gets a fresh Main, registered in OblaDex, and a temporary directory for the
 * settings file.
 */
package obladex;

import static org.junit.jupiter.api.Assertions.*;

import com.obladex.gcode.MachParam;
import com.obladex.gcode.MachState;
import com.obladex.motorcontroller.MotorController;
import com.obladex.plugin.OblaDex;
import com.obladex.plugin.Plugin;
import com.obladex.uwk.UWKit;
import com.obladex.uwk.swing.SwingWidgetFactory;
import com.obladex.uwk.widgets.Layout;

import java.awt.Component;
import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MainTest {
    /**
     * Plugins are created from class names, so they report through this static list, cleared
     * before each test.
     */
    static final List<String> LOG = new ArrayList<String>();

    public static class Recorder extends Plugin {
        @Override
        public void onInit() {
            LOG.add("onInit " + OblaDex.getPluginName(this));
        }

        @Override
        public void onLoad(String filename) {
            LOG.add("onLoad " + filename);
        }

        @Override
        public void onSave(String filename) {
            LOG.add("onSave " + filename);
        }

        @Override
        public void onExit() {
            LOG.add("onExit");
        }

        @Override
        public boolean onUpdateSpindle(boolean running, boolean clockwise, int speed) {
            // Uses the runtime class name so Claimer's entries show as Claimer.
            LOG.add(getClass().getSimpleName() + " spindle " + running + " " + clockwise + " " + speed);
            return false;
        }

        @Override
        public MotorController onCreateMotorController() {
            // The proxy logs each motor call's name and arguments; returning false for boolean
            // methods avoids handing null to a primitive return.
            return (MotorController) Proxy.newProxyInstance(MotorController.class.getClassLoader(),
                new Class<?>[] { MotorController.class }, (p, m, args) -> {
                    LOG.add(m.getName() + " " + Arrays.toString(args));
                    return m.getReturnType() == boolean.class ? false : null;
                });
        }
    }

    public static class Claimer extends Recorder {
        @Override
        public boolean onUpdateSpindle(boolean running, boolean clockwise, int speed) {
            super.onUpdateSpindle(running, clockwise, speed);
            // Returning true claims the spindle change, so plugins after this one are not asked.
            return true;
        }

        @Override
        public Layout onCreateCoordinatesView() {
            return UWKit.newLayout();
        }

        @Override
        public Layout onCreateDROPanel() {
            return UWKit.newLayout();
        }
    }

    public static class Failing extends Plugin {
        @Override
        public void onInit() throws Exception {
            throw new Exception("no device");
        }
    }

    @TempDir
    Path m_Dir;

    private Main m_Main;

    @BeforeEach
    void setUp() {
        LOG.clear();
        m_Main = new Main();
        // Static OblaDex helpers used below act on this instance.
        OblaDex.m_Main = m_Main;
    }

    private void start(String... plugins) {
        // Nested classes load by their binary name: outer name, "$", then inner name.
        for (int i = 0; i < plugins.length; i++)
            plugins[i] = MainTest.class.getName() + "$" + plugins[i];
        m_Main.start(plugins, m_Dir.resolve("obladex.properties").toFile());
    }

    @Test
    void pluginsLoadByNameAndOneThatFailsIsLeftOut() {
        // Failing throws in onInit and Missing names no class; only Recorder remains, and its
        // onLoad gets the settings path.
        start("Failing", "Recorder", "Missing");
        List<Plugin> plugins = m_Main.m_PluginManager.getPlugins();
        assertEquals(1, plugins.size());
        assertEquals("Recorder", OblaDex.getPluginName(plugins.get(0)));
        assertEquals(List.of("onInit Recorder", "onLoad " + m_Dir.resolve("obladex.properties")), LOG);
    }

    @Test
    void settingsSavedAreLoadedBack() throws Exception {
        start("Recorder");
        File settings = m_Dir.resolve("obladex.properties").toFile();
        // Set at index 2 and read back below as tool 3's diameter.
        m_Main.m_MachController.getMachState().getVariable(MachParam.TOOL_CONFIG_DIAMETER_OFFSET, 2).setValue(6.5);
        m_Main.exit(settings);
        assertEquals(List.of("onSave " + settings, "onExit"), LOG.subList(LOG.size() - 2, LOG.size()));
        // The saved file is expected to hold this exact key and value line.
        assertTrue(Files.readAllLines(settings.toPath()).contains("1073741824.2=6.5"));
        // Appends two raw entries, one with a non-numeric value, before the restart below.
        Files.writeString(settings.toPath(), "15149=fast\n15145=250\n", StandardOpenOption.APPEND);

        // A fresh Main with no plugins loads the same settings file.
        setUp();
        start();
        assertEquals(6.5, OblaDex.getToolDiameter(3));
        assertEquals(250.0, OblaDex.getVariable(MachParam.FEED_RATE).getValue());
    }

    @Test
    void spindleChangeStopsAtThePluginThatTakesIt() {
        start("Recorder", "Claimer", "Recorder");
        MachState state = m_Main.m_MachController.getMachState();
        state.getVariable(MachParam.SPINDLE_SPEED).setValue(1200);
        state.getVariable(MachParam.SPINDLE_DIRECTION).setValue(MachParam.M3_SpindleClockwise);
        LOG.clear();
        state.getVariable(MachParam.SPINDLE_ON).setValue(1);
        // Speed and direction are set before the log is cleared; switching the spindle on reaches
        // the first Recorder and Claimer, and the second Recorder is not asked.
        assertEquals(List.of("Recorder spindle true true 1200", "Claimer spindle true true 1200"), LOG);
    }

    @Test
    void jogActionsReachTheMotorController() {
        start("Failing", "Recorder");
        LOG.clear();
        OblaDex.executeAction("JogX-", true);
        OblaDex.executeAction("JogX-", false);
        OblaDex.executeAction("HomeC", true);
        // With Failing left out, Recorder's controller gets the calls. Pressing and releasing
        // "JogX-" start and stop axis 0, with true as the second argument, and "HomeC" homes axis
        // 5.
        assertEquals(List.of("startJogging [0, true]", "stopJogging [0]", "startHoming [5]"), LOG);
    }

    @Test
    void windowHoldsThePluginsViewsAndSwitchesThem() {
        // Window creation builds Swing widgets, so the factory is set here.
        UWKit.m_Factory = new SwingWidgetFactory();
        start("Claimer");
        m_Main.createWindow();
        Component[] views = ((java.awt.Container) m_Main.m_ViewSwitcher).getComponents();
        // Six views are expected, the first holding a single component and shown; writing 1 to the
        // view variable shows the second and hides the first.
        assertEquals(6, views.length);
        assertEquals(1, ((java.awt.Container) views[0]).getComponentCount());
        assertTrue(views[0].isVisible());
        m_Main.m_ViewVariable.setValue(1);
        assertTrue(views[1].isVisible());
        assertFalse(views[0].isVisible());
    }
}
