/*
 * Click handler tied to one menu item of a CustomBottomNavBar. It notifies the bar's item-selected
 * listener, if one is set, and then moves the bar's selection to that item's id.
 */
package app.navbar;

import android.view.MenuItem;
import android.view.View;

import io.noone.androidwallet.feature.navbar.CustomBottomNavBar;

public final class NavItemClickListener implements View.OnClickListener {
    public final CustomBottomNavBar navBar;
    public final MenuItem menuItem;

    public NavItemClickListener(CustomBottomNavBar navBar, MenuItem menuItem) {
        this.navBar = navBar;
        this.menuItem = menuItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CustomBottomNavBar navBar = this.navBar;
        CustomBottomNavBar.OnItemSelectedListener listener = navBar.onItemSelectedListener;
        MenuItem menuItem = this.menuItem;
        // The listener is optional; when it is null the selection still updates, and when present
        // it always runs before the selection changes.
        if (listener != null) {
            listener.onItemSelected(menuItem);
        }
        navBar.updateSelection(menuItem.getItemId());
    }
}
