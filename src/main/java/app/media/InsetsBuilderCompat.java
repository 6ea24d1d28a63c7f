/*
 * Static pass-through to WindowInsets.Builder.setInsets, which takes an inset type mask and an
 * Insets value.
 */
package app.media;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class InsetsBuilderCompat {
    public static void setInsetsCompat(WindowInsets.Builder builder, int i, Insets insets) {
        builder.setInsets(i, insets);
    }
}
