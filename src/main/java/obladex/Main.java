/*
 * Entry point that ties the Swing widget factory, the machine controller and the plugins together.
 * main makes a Main and calls start, which loads the saved machine state and the plugins named in
 * the arguments. It then adds a shutdown hook that calls exit to save, and builds and shows the
 * window. For each single part, first asks the plugins in load order and takes the first non-null
 * answer; when no plugin answers, a default made here is used. Actions look up the motor
 * controller only when they run.
 */
package obladex;

import com.obladex.motorcontroller.MotorController;
import com.obladex.plugin.OblaDex;
import com.obladex.plugin.Plugin;
import com.obladex.uwk.NumericVariable;
import com.obladex.uwk.ResourceLoader;
import com.obladex.uwk.UWKit;
import com.obladex.uwk.Variable;
import com.obladex.uwk.VariableObserver;
import com.obladex.uwk.swing.SwingWidgetFactory;
import com.obladex.uwk.widgets.CardLayout;
import com.obladex.uwk.widgets.Layout;

import obladex.plugins.PluginManager;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.List;
import java.util.function.Function;

/**
 * The program: loads the plugins, keeps the machine settings, runs the plugin hooks and shows the
 * window
 */
public class Main {
    public static final String SETTINGS_FILE = "obladex.properties";

    /**
     * One letter for each axis index from 0 to 5; registerActions builds action names from it, so
     * index 2 gives JogZ+, JogZ- and HomeZ.
     */
    private static final String AXES = "XYZABC";

    /**
     * Labels of the default view buttons; button i shows card i, which matches the order in which
     * createWindow adds the views.
     */
    private static final String[] VIEWS = {
        "Machine", "Coordinates", "Work offsets", "Axis setup", "Tool setup", "Machine setup"
    };

    /**
     * The machine's panels, in the order the Machine view shows them when no plugin supplies it
     */
    private static final List<Function<Plugin, Layout>> PANELS = List.of(
        Plugin::onCreateFixedPanelsView, Plugin::onCreateToolpathPanel, Plugin::onCreateGCodePanel,
        Plugin::onCreateDROPanel, Plugin::onCreateJogPanel, Plugin::onCreateUserFuncPanel,
        Plugin::onCreateSpindlePanel, Plugin::onCreateFeedPanel, Plugin::onCreateMachControlsPanel,
        Plugin::onCreateMachControlButtons);

    public MachController m_MachController;
    public Actions m_Actions = new Actions();
    public PluginManager m_PluginManager = new PluginManager();

    /** Index of the view shown */
    NumericVariable m_ViewVariable;
    CardLayout m_ViewSwitcher;

    public Main() {
        // The controller keeps the plugin manager's own list, so plugins that start loads later
        // still reach its spindle and coolant observers.
        m_MachController = new MachController(m_PluginManager.getPlugins());
    }

    /**
     * @param args Class names of the plugins to load
     */
    public static void main(String[] args) {
        // The factory is set first because the last two lines of main use it for the root widget
        // and the window.
        UWKit.m_Factory = new SwingWidgetFactory();
        UWKit.setResourceLoader(new ResourceLoader());
        final Main main = new Main();
        OblaDex.m_Main = main;
        final File settings = new File(SETTINGS_FILE);
        main.start(args, settings);
        // The hook runs exit when the JVM shuts down, so the settings are saved then.
        Runtime.getRuntime().addShutdownHook(new Thread(() -> main.exit(settings)));
        UWKit.m_Factory.setRootWidget(main.createWindow());
        UWKit.m_Factory.realize();
    }

    /**
     * Loads the settings and the plugins, hands the settings file to the plugins, takes the first
     * motor controller that a plugin supplies and registers the actions
     */
    public void start(String[] pluginClasses, File settings) {
        // A missing file leaves the default state; a read error is printed and startup continues.
        if (settings.exists()) {
            try (Reader reader = new FileReader(settings)) {
                m_MachController.getMachState().load(reader);
            } catch (Exception e) {
                System.err.println("Cannot load " + settings + ": " + e);
            }
        }
        // Names are tried in order; a plugin that fails is left out and the rest still load.
        for (String name : pluginClasses)
            m_PluginManager.load(name);
        for (Plugin plugin : m_PluginManager.getPlugins()) {
            try {
                // Each plugin gets the settings path; an exception from one plugin is printed and
                // the others still run.
                plugin.onLoad(settings.getPath());
            } catch (Exception e) {
                System.err.println("Plugin " + PluginManager.getPluginName(plugin) + " failed to load settings: " + e);
            }
        }
        // This runs after all plugins are loaded, so the earliest loaded plugin that supplies a
        // controller is used; the result is null if none does.
        m_MachController.setMotorController(first(Plugin::onCreateMotorController));
        registerActions();
    }

    /**
     * Saves the settings, then calls each plugin's onSave and onExit
     */
    public void exit(File settings) {
        // The machine state is written first, then each plugin gets the same path in onSave, and
        // only after that does any onExit run.
        try (Writer writer = new FileWriter(settings)) {
            m_MachController.getMachState().save(writer);
        } catch (Exception e) {
            System.err.println("Cannot save " + settings + ": " + e);
        }
        for (Plugin plugin : m_PluginManager.getPlugins()) {
            try {
                plugin.onSave(settings.getPath());
            } catch (Exception e) {
                System.err.println("Plugin " + PluginManager.getPluginName(plugin) + " failed to save settings: " + e);
            }
        }
        for (Plugin plugin : m_PluginManager.getPlugins())
            plugin.onExit();
    }

    /**
     * Work on the motor controller, run only when there is one
     */
    private static interface MotorWork {
        public void run(MotorController motorController) throws Exception;
    }

    /**
     * The controller is looked up each time the action runs, not when it is registered; with no
     * controller, that edge does nothing.
     */
    private Action.Work onMotor(MotorWork work) {
        return () -> {
            MotorController motorController = m_MachController.getMotorController();
            if (motorController != null)
                work.run(motorController);
        };
    }

    /**
     * Jog actions start on press and stop on release; for example, JogX- calls startJogging(0,
     * true) on press and stopJogging(0) on release. Home, Stop and EmergencyStop act only on
     * press.
     */
    private void registerActions() {
        for (int i = 0; i < AXES.length(); i++) {
            final int axis = i;
            char letter = AXES.charAt(axis);
            m_Actions.addAction("Jog" + letter + "+", new Action(onMotor(mc -> mc.startJogging(axis, false)), onMotor(mc -> mc.stopJogging(axis))));
            m_Actions.addAction("Jog" + letter + "-", new Action(onMotor(mc -> mc.startJogging(axis, true)), onMotor(mc -> mc.stopJogging(axis))));
            m_Actions.addAction("Home" + letter, new Action(onMotor(mc -> mc.startHoming(axis)), null));
        }
        m_Actions.addAction("Stop", new Action(onMotor(mc -> mc.abortAll()), null));
        m_Actions.addAction("EmergencyStop", new Action(onMotor(mc -> mc.emergencyStop()), null));
    }

    /**
     * @return What the first plugin that answers the hook with something other than null answers
     */
    private <T> T first(Function<Plugin, T> hook) {
        // Asking stops at the first non-null answer, so the hooks of later plugins are not called.
        for (Plugin plugin : m_PluginManager.getPlugins()) {
            T result = hook.apply(plugin);
            if (result != null)
                return result;
        }
        return null;
    }

    /**
     * Builds the window's root layout: the view buttons above the view switcher
     */
    Layout createWindow() {
        // The variable holds the index of the shown card and starts at 0, the Machine view.
        m_ViewVariable = new NumericVariable(0);
        m_ViewSwitcher = UWKit.newCardLayout();
        // If no plugin supplies a whole Machine view, one is built from the panels, and first
        // picks each panel.
        Layout machView = first(Plugin::onCreateMachView);
        if (machView == null) {
            machView = UWKit.newLayout("flowy");
            for (Function<Plugin, Layout> panel : PANELS) {
                Layout layout = first(panel);
                if (layout != null)
                    machView.add(layout);
            }
        }
        Layout[] views = {
            machView, first(Plugin::onCreateCoordinatesView), first(Plugin::onCreateWorkOffsetsView),
            first(Plugin::onCreateAxisSetupView), first(Plugin::onCreateToolSetupView), first(Plugin::onCreateMachSetupView)
        };
        // A view that no plugin supplies becomes an empty layout, so the card indices stay in line
        // with the six view indices.
        for (Layout view : views)
            m_ViewSwitcher.add(view != null ? view : UWKit.newLayout());

        // A plugin may supply all the buttons; otherwise there is one toggle button per view, tied
        // to the variable with the value i.
        Layout buttons = first(plugin -> plugin.onCreateViewButtons(m_ViewVariable, m_ViewSwitcher));
        if (buttons == null) {
            buttons = UWKit.newLayout();
            for (int i = 0; i < VIEWS.length; i++)
                buttons.add(UWKit.newToggleButton(m_ViewVariable, VIEWS[i], i));
        }
        // Every plugin, not just the first, can then add buttons of its own.
        for (Plugin plugin : m_PluginManager.getPlugins())
            plugin.onAddViewButtons(buttons, m_ViewVariable, m_ViewSwitcher);

        // Any change to the variable shows the card whose index is its new value.
        m_ViewVariable.addObserver(new VariableObserver() {
            @Override
            public void valueChanged(Variable variable) {
                m_ViewSwitcher.show(m_ViewVariable.intValue());
            }
        });
        Layout root = UWKit.newLayout("flowy,fill");
        root.add(buttons);
        // The switcher is added with the grow constraint and the buttons are added without one.
        root.add(m_ViewSwitcher, "grow");
        return root;
    }
}
