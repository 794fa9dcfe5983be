/*
 * Lists supported server versions, each paired with its craftbukkit package suffix and an id that
 * rises with newer releases, which VersionCheck compares.
 */
package sv.file14.hubpvpsword.util.version;

public enum McVersion {
	
    v1_16("v1_16_R1", 8),
    v1_15("v1_15_R1", 7),
    v1_14("v1_14_R1", 6),
    v1_13("v1_13_R2", 5),
    v1_12("v1_12_R1", 4),
    v1_11("v1_11_R1", 3),
    v1_10("v1_10_R1", 2),
    v1_9("v1_9_R2", 1),
    v1_8("v1_8_R3", 0);

    private final String name;
    private final int id;
    
    public static final McVersion fromName(String in) {
    	// Matches the constant name such as v1_8, not the suffix v1_8_R3; an unknown name throws
    	// IllegalArgumentException.
    	return Enum.valueOf(McVersion.class, in);
    }
    
    
    McVersion(String name, int id) {
    	this.name = name;
    	this.id = id;
    }
    
    public String getVersionName() {
    	return name;
    }
    
    public int getVersionId() {
    	return id;
    }
}
