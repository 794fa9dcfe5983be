/*
 * Rotates a vector in place by a number of degrees and returns the same instance for chaining. For
 * example, rotateAroundY on (1,0,0) by 90 gives about (0,0,-1), and rotateAroundX on (0,1,0) by 90
 * gives about (0,0,1).
 */
package sv.file14.hubpvpsword.util;

import org.bukkit.util.Vector;

public class VectorUtils {

    public static Vector rotateAroundX(Vector vector, double degrees) {
        final double angle = Math.toRadians(degrees), cos = Math.cos(angle), sin = Math.sin(angle);
        // Both new coordinates are computed from the old values before any setter runs; setting y
        // first would skew z.
        final double y = vector.getY() * cos - vector.getZ() * sin;
        final double z = vector.getY() * sin + vector.getZ() * cos;
        return vector.setY(y).setZ(z);
    }

    public static Vector rotateAroundY(Vector vector, double degrees) {
        final double angle = Math.toRadians(degrees), cos = Math.cos(angle), sin = Math.sin(angle);
        final double x = vector.getX() * cos + vector.getZ() * sin;
        final double z = -vector.getX() * sin + vector.getZ() * cos;
        return vector.setX(x).setZ(z);
    }
}
