/*
 * Binds a ConstraintLayout root to a container layout, an icon, a MaterialSwitch and three
 * TextViews. bind looks up nine ids in a fixed order and throws a NullPointerException naming the
 * first one not found. Six of the found views go into the constructor, while textContainer,
 * valueIcon and label only have to exist. A layout lacking any of the nine cannot be bound at all.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.materialswitch.MaterialSwitch;

import util.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class SettingsSwitchBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ConstraintLayout container;

    public final ImageView icon;

    public final MaterialSwitch switchWidget;

    public final TextView title;

    public final TextView titleDescription;

    public final TextView value;

    /**
     * Stores the views as given, with no null check; bind always passes non-null views, but a
     * direct caller may not.
     */
    public SettingsSwitchBinding(ConstraintLayout rootView,
            ConstraintLayout container, ImageView icon,
            MaterialSwitch switchWidget, TextView title,
            TextView titleDescription, TextView value) {
        this.rootView = rootView;
        this.container = container;
        this.icon = icon;
        this.switchWidget = switchWidget;
        this.title = title;
        this.titleDescription = titleDescription;
        this.value = value;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static SettingsSwitchBinding bind(View rootView) {
        // missingId is filled only on the failing branch; id tracks the lookup in progress.
        String missingId;
        int id;
        // The order of lookups decides which name an error reports: with both container and icon
        // missing, the message names container's id.
        id = 2131361870;
        ConstraintLayout container = ViewBindings.findChildViewById(id, rootView);
        if (container == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = 2131361968;
        ImageView icon = ViewBindings.findChildViewById(id, rootView);
        if (icon == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Only its presence matters: a missing textContainer fails the bind just like a missing
        // field view.
        id = 2131362162;
        ConstraintLayout textContainer = ViewBindings.findChildViewById(id, rootView);
        if (textContainer == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = 2131362343;
        ImageView valueIcon = ViewBindings.findChildViewById(id, rootView);
        if (valueIcon == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = 2131362543;
        MaterialSwitch switchWidget = ViewBindings.findChildViewById(id, rootView);
        if (switchWidget == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = 2131362963;
        TextView title = ViewBindings.findChildViewById(id, rootView);
        if (title == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = 2131362964;
        TextView titleDescription = ViewBindings.findChildViewById(id, rootView);
        if (titleDescription == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = 2131362989;
        TextView value = ViewBindings.findChildViewById(id, rootView);
        if (value == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // label is the last view checked, so it is named only when all eight before it exist.
        id = 2131363162;
        TextView label = ViewBindings.findChildViewById(id, rootView);
        if (label == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast to ConstraintLayout runs after all nine checks; a different root type throws
        // ClassCastException, not the missing-view message.
        return new SettingsSwitchBinding((ConstraintLayout) rootView, container, icon, switchWidget,
                title, titleDescription, value);
    }
}
