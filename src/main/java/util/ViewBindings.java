package util;

import android.view.View;

import androidx.annotation.Nullable;

/**
 * Child-view lookup for the app's binding classes, which pass the view id first and the root
 * second; the search itself is androidx's ViewBindings.
 */
public final class ViewBindings {
    private ViewBindings() {
    }

    /** The view with this id among the root's descendants (the root itself excluded), or null. */
    @Nullable
    public static <T extends View> T findChildViewById(int id, View rootView) {
        return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    }

    /** The same lookup under the name the network picker's binder calls it by (app.args.NorroNexDialog). */
    @Nullable
    public static <T extends View> T findViewByIdRecursive(int id, View rootView) {
        return findChildViewById(id, rootView);
    }

    /** The same lookup under the name the fee rows' inflaters call it by (app.fee.CustomFeeInputInflater). */
    @Nullable
    public static <T extends View> T findChild(int id, View rootView) {
        return findChildViewById(id, rootView);
    }
}
