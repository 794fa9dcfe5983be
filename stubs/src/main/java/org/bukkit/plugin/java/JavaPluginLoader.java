// Stand-in for the Bukkit 1.16 API: only the members that are called.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import org.bukkit.Server;
import org.bukkit.plugin.InvalidDescriptionException;
import org.bukkit.plugin.InvalidPluginException;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public final class JavaPluginLoader {
    final Server server;
    private final List<PluginClassLoader> loaders = new ArrayList<>();

    public JavaPluginLoader(Server instance) {
        server = instance;
    }

    public PluginDescriptionFile getPluginDescription(File file) throws InvalidDescriptionException {
        try (URLClassLoader loader = new URLClassLoader(new URL[]{file.toURI().toURL()}, null);
             InputStream in = loader.findResource("plugin.yml") == null ? null : loader.findResource("plugin.yml").openStream()) {
            if (in == null)
                throw new InvalidDescriptionException(null, "Jar does not contain plugin.yml");
            return new PluginDescriptionFile(in);
        } catch (IOException e) {
            throw new InvalidDescriptionException(e, "Cannot read " + file);
        }
    }

    public Plugin loadPlugin(File file) throws InvalidPluginException {
        try {
            PluginDescriptionFile description = getPluginDescription(file);
            // The data folder sits under the world container's plugins folder; Bukkit puts it
            // beside the jar, in the jar's parent directory.
            return loadPlugin(file, description, new File(server.getWorldContainer(), "plugins/" + description.getName()));
        } catch (InvalidDescriptionException e) {
            throw new InvalidPluginException(e);
        }
    }

    public Plugin loadPlugin(PluginDescriptionFile description) throws InvalidPluginException {
        return loadPlugin(null, description, new File(server.getWorldContainer(), "plugins/" + description.getName()));
    }

    private Plugin loadPlugin(File file, PluginDescriptionFile description, File dataFolder) throws InvalidPluginException {
        try {
            ClassLoader loader = file == null ? getClass().getClassLoader()
                    : new PluginClassLoader(file.toURI().toURL());
            JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain(), true, loader).newInstance();
            plugin.init(server, description, dataFolder, loader);
            // Bukkit's loader does not call onLoad; its server calls it after loading the plugin.
            plugin.onLoad();
            return plugin;
        } catch (ReflectiveOperationException | IOException | ClassCastException e) {
            throw new InvalidPluginException(e);
        }
    }

    private final class PluginClassLoader extends URLClassLoader {
        PluginClassLoader(URL url) {
            super(new URL[]{url}, JavaPluginLoader.class.getClassLoader());
            loaders.add(this);
        }

        @Override
        protected Class<?> findClass(String name) throws ClassNotFoundException {
            try {
                return own(name);
            } catch (ClassNotFoundException e) {
                for (PluginClassLoader other : loaders)
                    if (other != this)
                        try {
                            return other.own(name);
                        } catch (ClassNotFoundException ignored) {
                        }
                throw e;
            }
        }

        Class<?> own(String name) throws ClassNotFoundException {
            Class<?> loaded = findLoadedClass(name);
            return loaded != null ? loaded : super.findClass(name);
        }
    }

    /**
     * No PluginEnableEvent is fired here, unlike Bukkit's loader, which calls one after enabling;
     * disablePlugin likewise fires no PluginDisableEvent.
     */
    public void enablePlugin(Plugin plugin) {
        try {
            ((JavaPlugin) plugin).setEnabled(true);
        } catch (Throwable ex) {
            server.getLogger().log(Level.SEVERE, "Error occurred while enabling " + plugin.getDescription().getFullName(), ex);
            server.getPluginManager().disablePlugin(plugin);
        }
    }

    public void disablePlugin(Plugin plugin) {
        try {
            ((JavaPlugin) plugin).setEnabled(false);
        } catch (Throwable ex) {
            server.getLogger().log(Level.SEVERE, "Error occurred while disabling " + plugin.getDescription().getFullName(), ex);
        }
    }
}
