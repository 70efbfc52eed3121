package obladex.plugins;

import com.obladex.plugin.Plugin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the plugins and keeps them with their names
 */
public class PluginManager {
    private static final Map<Plugin, String> m_Names = new HashMap<Plugin, String>();

    private final List<Plugin> m_Plugins = new ArrayList<Plugin>();

    public static synchronized String getPluginName(Plugin plugin) {
        return m_Names.get(plugin);
    }

    /**
     * Makes the plugin class with its public no-argument constructor, names it by its simple class
     * name and calls onInit. A plugin that fails is reported on stderr and left out.
     */
    public void load(String className) {
        try {
            Plugin plugin = (Plugin) Class.forName(className).getConstructor().newInstance();
            synchronized (PluginManager.class) {
                m_Names.put(plugin, plugin.getClass().getSimpleName());
            }
            plugin.onInit();
            m_Plugins.add(plugin);
        } catch (Exception | LinkageError e) {
            System.err.println("Plugin " + className + " failed to load: " + e);
        }
    }

    /**
     * The loaded plugins, in load order
     */
    public List<Plugin> getPlugins() {
        return m_Plugins;
    }
}
