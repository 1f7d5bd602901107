// Replacement for the configuration library's store: a mod's settings, read from
// config/<modId>.properties under the working directory on each get.
package com.command_block.libraryferret.conf;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class Configuration {
    private static final Map<String, Props[]> REGISTERED = new HashMap<>();

    private final Properties values = new Properties();

    public static void registry(String modId, Props[] props) {
        REGISTERED.put(modId, props);
    }

    public static Configuration get(String modId) {
        Configuration configuration = new Configuration();
        try (Reader reader = new FileReader("config/" + modId + ".properties")) {
            configuration.values.load(reader);
        } catch (IOException absent) {
            // No file: every setting keeps its default.
        }
        return configuration;
    }

    public String getStringOrDefault(Props props) {
        return values.getProperty(props.key, props.defaultValue);
    }

    public int getNumberOrDefault(Props props) {
        return Integer.parseInt(getStringOrDefault(props).trim());
    }
}
