/*
 * Binds a card whose root is a FrameLayout holding two MaterialButtons, a ConstraintLayout content
 * area, an ImageView, a Lottie animation and two TextViews. The static bind looks up each child by
 * ID in a fixed order and stops at the first one it cannot find, throwing a NullPointerException
 * that names that ID. It builds the binding only when all seven are found. The constructor stores
 * what it is given, and getRoot returns the FrameLayout.
 */
package app.ui.binding;

import io.noone.androidwallet.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBinding;

public final class DetailCardBinding implements ViewBinding {

    /**
     * The card's outer view, returned by getRoot; bind obtains it by casting the view it receives.
     */
    public final android.widget.FrameLayout root;
    public final com.google.android.material.button.MaterialButton primaryButton;

    public final com.google.android.material.button.MaterialButton secondaryButton;
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final android.widget.ImageView iconView;
    public final com.airbnb.lottie.LottieAnimationView animationView;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;

    public DetailCardBinding(android.widget.FrameLayout root,
                             com.google.android.material.button.MaterialButton primaryButton,
                             com.google.android.material.button.MaterialButton secondaryButton,
                             androidx.constraintlayout.widget.ConstraintLayout contentLayout,
                             android.widget.ImageView iconView,
                             com.airbnb.lottie.LottieAnimationView animationView,
                             android.widget.TextView titleText,
                             android.widget.TextView subtitleText) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.contentLayout = contentLayout;
        this.iconView = iconView;
        this.animationView = animationView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Expects the inflated card root. It is cast to FrameLayout only at the end, so a root of
     * another type fails with ClassCastException even when every child was found.
     * ViewBindings.findChildViewById returns null for an absent ID, and each null ends the lookup
     * chain.
     */
    public static DetailCardBinding bind(View view) {

        // id always holds the ID of the lookup in progress, so when a check fails it already names
        // the missing view for the message at the end.
        int id = R.id.primaryButton;
        com.google.android.material.button.MaterialButton primary =
                (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (primary != null) {
            id = R.id.secondaryButton;
            com.google.android.material.button.MaterialButton secondary =
                    (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (secondary != null) {
                // The content area is stored as contentLayout but looked up under
                // R.id.cardContent, and the subtitle under R.id.labelTwo; the required IDs are the
                // ones here, not the field names.
                id = R.id.cardContent;
                androidx.constraintlayout.widget.ConstraintLayout content =
                        (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (content != null) {
                    id = R.id.iconView;
                    android.widget.ImageView icon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                    if (icon != null) {
                        id = R.id.cardAnimation;
                        com.airbnb.lottie.LottieAnimationView anim =
                                (LottieAnimationView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                        if (anim != null) {
                            id = R.id.cardTitle;
                            android.widget.TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                            if (title != null) {
                                id = R.id.labelTwo;
                                android.widget.TextView subtitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                if (subtitle != null) {
                                    // Reached only when all seven lookups returned non-null;
                                    // arguments follow the constructor's parameter order.
                                    return new DetailCardBinding(
                                            (android.widget.FrameLayout) view,
                                            primary,
                                            secondary,
                                            content,
                                            icon,
                                            anim,
                                            title,
                                            subtitle);
                                } else {
                                    // Each else branch leaves id on the lookup that failed; for
                                    // example, a missing cardAnimation leaves id at
                                    // R.id.cardAnimation and the message names it.
                                    id = R.id.labelTwo;
                                }
                            } else {
                                id = R.id.cardTitle;
                            }
                        } else {
                            id = R.id.cardAnimation;
                        }
                    } else {
                        id = R.id.iconView;
                    }
                } else {
                    id = R.id.cardContent;
                }
            } else {
                id = R.id.secondaryButton;
            }
        } else {
            id = R.id.primaryButton;
        }
        // Shared exit for every failed lookup; getResourceName turns the numeric ID into its full
        // resource name, so the error says which view the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
