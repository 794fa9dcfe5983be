// Stand-in for the Bukkit 1.16 API: only the members that are called.
package org.bukkit.configuration.serialization;

import java.util.Map;

public interface ConfigurationSerializable {
    Map<String, Object> serialize();
}
