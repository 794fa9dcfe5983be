/*
 * Detects the running server version once, when the class loads, and answers ordering questions by
 * comparing its id with the given version's id.
 */
package sv.file14.hubpvpsword.util.version;

import org.bukkit.Bukkit;

public class VersionCheck {
	
	private static final McVersion currentVersion;
	
	static {
		// A package such as org.bukkit.craftbukkit.v1_8_R3 is split on dots and its fourth
		// segment, v1_8_R3, is kept.
		final String bukkitVersion = Bukkit.getServer().getClass().getPackage().getName().replace(".", ",")
				.split(",")[3];
		McVersion detected = null;
		for(McVersion version : McVersion.values()) {
			// The constant name plus an underscore is a prefix test, so v1_8_R3 matches v1_8 for
			// any revision; with no match the version falls back to v1_15.
			if(bukkitVersion.startsWith(version + "_")) {
				detected = version;
				break;
			}
		}
		if(detected == null)
			detected = McVersion.v1_15;
		currentVersion = detected;
 	}
	
	public static boolean isNewerThan(McVersion version) {
		return currentVersion.getVersionId() > version.getVersionId();
	}
	
	public static boolean isNewerOrSame(McVersion version) {
		return currentVersion.getVersionId() >= version.getVersionId();
	}
	
	public static boolean isOlderThan(McVersion version) {
		return currentVersion.getVersionId() < version.getVersionId();
	}
	
	public static boolean isOlderOrSame(McVersion version) {
		return currentVersion.getVersionId() <= version.getVersionId();
	}
	
	public static boolean isSameAs(McVersion version) {
		return currentVersion.getVersionId() == version.getVersionId();
	}
	
	/**
	 * Returns true on the first match and false for an empty argument list.
	 */
	public static boolean isAnyOf(McVersion... versions) {
		for(McVersion version : versions) {
			if(VersionCheck.isSameAs(version)) 
				return true;
		}
		return false;
	}

}
