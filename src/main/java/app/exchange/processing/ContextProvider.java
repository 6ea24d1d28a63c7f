/*
 * Lazily produces one of two values, chosen by the case id fixed at construction. Case 0 gives a
 * pixel offset read from the context's resources, and any other id gives a new menu built on that
 * context. Each invoke call computes a fresh result and keeps nothing between calls.
 */
package app.exchange.processing;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

import kotlin.jvm.functions.Function0;
import io.noone.androidwallet.R;
import io.noone.androidwallet.feature.navbar.CustomBottomNavBar;

public final class ContextProvider implements Function0 {
    public final int caseId;
    public final Context context;

    public ContextProvider(Context context, int i) {
        this.caseId = i;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                // The dimension comes back boxed as an Integer because invoke returns Object.
                return Integer.valueOf(this.context.getResources().getDimensionPixelOffset(R.dimen.list_view_edit_menu_width));
            default:
                int i = CustomBottomNavBar.DEFAULT_ITEM_ID;
                Context context = this.context;
                return new MenuBuilder(context);
        }
    }
}
