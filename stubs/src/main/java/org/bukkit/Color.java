// Stand-in for the Bukkit 1.16 API: only the members that are called.
package org.bukkit;

public final class Color {
    private Color(int red, int green, int blue) {
        if ((red | green | blue) < 0 || red > 255 || green > 255 || blue > 255)
            throw new IllegalArgumentException("Color channels must be 0-255");
    }

    public static Color fromRGB(int red, int green, int blue) {
        return new Color(red, green, blue);
    }
}
