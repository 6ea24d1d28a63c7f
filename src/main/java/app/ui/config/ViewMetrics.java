/*
 * Reads one boolean and three integer theme attributes from the given context, plus the display
 * density, once in the constructor and keeps them in final fields, so a new instance is needed
 * after the theme or configuration changes.
 */
package app.ui.config;

import android.content.Context;

import app.util.AppUtils;

import theme.ThemeUtils;

public final class ViewMetrics {
    public final boolean compact;
    public final int columns;
    public final int spacing;
    public final int padding;
    public final float density;
    /**
     * Math.round(5.1d) gives the long 5, so this constant is 5.
     */
    public static final int defaultSpacing = (int) Math.round(5.1d);

    public ViewMetrics(Context context) {
        // values resolved from theme attribute ids
        boolean boolVal = ThemeUtils.resolveBoolean(context, 2130969104, false);
        int intVal1 = AppUtils.resolveColor(context, 2130969103, 0);
        int intVal2 = AppUtils.resolveColor(context, 2130969102, 0);
        int intVal3 = AppUtils.resolveColor(context, 2130968926, 0);
        float val = context.getResources().getDisplayMetrics().density;
        this.compact = boolVal;
        this.columns = intVal1;
        this.spacing = intVal2;
        this.padding = intVal3;
        this.density = val;
    }
}
