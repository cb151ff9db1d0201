package client.main;

import client.core.Setting;
import client.main.module.Module;
import util.OrderedProperties;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;

/**
 * The client's config file: each module's state and key, then each setting's value.
 */
public class Config {
    private final File file;
    private boolean loading;

    public Config(File file) {
        this.file = file;
    }

    public void save() {
        if (this.loading) {
            return;
        }
        OrderedProperties properties = new OrderedProperties();
        for (Module module : Client.instance.getModules()) {
            properties.put(module.getName() + ".enabled", String.valueOf(module.isEnabled()));
            properties.put(module.getName() + ".key", String.valueOf(module.getKey()));
        }
        for (Setting setting : Setting.settings) {
            properties.put(setting.getKey(), setting.enumMode ? String.valueOf(setting.getEnumIndex()) : String.valueOf(setting.getValue()));
        }
        try (Writer out = new FileWriter(this.file)) {
            properties.store(out, "Client config");
        } catch (IOException e) {
            System.err.println("Config not saved: " + e);
        }
    }

    /**
     * Applies the saved file, if there is one; values that don't parse are left as they are.
     */
    public void load() {
        if (!this.file.isFile()) {
            return;
        }
        OrderedProperties properties = new OrderedProperties();
        try (Reader in = new FileReader(this.file)) {
            properties.load(in);
        } catch (IOException e) {
            System.err.println("Config not read: " + e);
            return;
        }
        this.loading = true;
        try {
            for (Module module : Client.instance.getModules()) {
                String key = properties.getProperty(module.getName() + ".key");
                if (key != null && key.matches("-?\\d+")) {
                    module.setKey(Integer.parseInt(key));
                }
                if (Boolean.parseBoolean(properties.getProperty(module.getName() + ".enabled")) != module.isEnabled()) {
                    module.toggle();
                }
            }
            for (Setting setting : Setting.settings) {
                String value = properties.getProperty(setting.getKey());
                if (value == null) {
                    continue;
                }
                try {
                    if (setting.enumMode) {
                        setting.setEnumIndex(Integer.parseInt(value));
                    } else if (setting.getValue() instanceof Boolean) {
                        setting.setValue(Boolean.parseBoolean(value));
                    } else if (setting.getValue() instanceof Double) {
                        setting.setValue(Double.parseDouble(value));
                    }
                } catch (NumberFormatException e) {
                    System.err.println("Config value ignored: " + setting.getKey() + "=" + value);
                }
            }
        } finally {
            this.loading = false;
        }
    }
}
