/*
 * Holds one public array of nine integer attribute ids for the navigation bar.
 */
package app.navbar;

public final class NavBarAttrs {
    public static final int[] NAV_ATTRS = {2130968657, 2130968665, 2130969534, 2130969597, 2130969598, 2130969599, 2130969600, 2130969601, 2130969602};
}
