/*
 * Binds a screen whose root is a LinearLayout. Top-level views are held directly, while the search
 * bar, details, six-image row and extra panel get nested bindings built here, and the footer is
 * bound by common.IncludedBinding.bind. The static bind walks the IDs in a fixed order and
 * searches inside each included root for that panel's children. On the first ID it cannot find, it
 * throws a NullPointerException naming that ID, resolved through the resources of the view being
 * searched. Only a complete walk reaches the constructor, which stores every argument; getRoot and
 * three accessors expose the root, content area and status line.
 */
package app.ui.binding;

import io.noone.androidwallet.R;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBinding;

/**
 * Every field is final and set once by the constructor; each view field is non-null when built by
 * bind, since bind throws before construction if any of those lookups fails.
 */
public final class MainScreenBinding implements ViewBinding {
    /**
     * The outer LinearLayout; bind gets it by casting its argument, so a root of another type
     * fails with ClassCastException.
     */
    public final android.widget.LinearLayout root;
    /**
     * Looked up first, under R.id.backButton; if it is absent, this is the ID reported even when
     * other views are missing too.
     */
    public final android.widget.ImageButton backButton;
    /**
     * Bound from the view with R.id.footer by common.IncludedBinding.bind, not by lookups in this
     * class.
     */
    public final common.IncludedBinding footer;
    /**
     * Built from the R.id.extraPanel view, cast to ConstraintLayout, after its iconView, labelOne
     * and labelTwo children are found under that panel.
     */
    public final app.ui.binding.ExtraBinding extraPanel;

    public final com.google.android.material.button.MaterialButton actionButton;
    /**
     * Built from the R.id.ratingPanel view, cast to LinearLayout, after the six ImageViews star1
     * to star6 are found inside it.
     */
    public final app.ui.binding.PinDotsBinding ratingPanel;
    /**
     * Built from the R.id.searchBox view after its searchInput EditText, searchIcon ImageView and
     * searchHint TextView are found inside it.
     */
    public final app.ui.binding.SearchBarBinding searchBox;

    /**
     * Looked up under R.id.contentLayout; getContentView returns it and getContent wraps it.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final com.airbnb.lottie.LottieAnimationView animationView;
    public final android.widget.TextView labelTwo;
    /**
     * Built from the R.id.detailsPanel view with one image and eleven TextViews; four guidelines
     * in that panel must also exist but are only checked for presence.
     */
    public final app.ui.binding.DetailsBinding detailsPanel;
    public final com.google.android.material.button.MaterialButton confirmButton;
    public final android.widget.TextView titleText;
    /**
     * Found under the screen root; the extra panel has children with the same labelOne and
     * labelTwo IDs, which bind looks up separately within that panel.
     */
    public final android.widget.TextView labelOne;
    /**
     * Found under R.id.subtitleText; getStatus returns this same view.
     */
    public final android.widget.TextView subtitleText;

    /**
     * Parameter order differs from field order: root, backButton, actionButton, searchBox,
     * detailsPanel, contentLayout, ratingPanel, animationView, titleText, subtitleText,
     * confirmButton, labelOne, labelTwo, footer, extraPanel. bind passes its locals in this order,
     * so reordering parameters means updating that call.
     */
    public MainScreenBinding(android.widget.LinearLayout root,
                             android.widget.ImageButton backButton,
                             com.google.android.material.button.MaterialButton actionButton,
                             app.ui.binding.SearchBarBinding searchBox,
                             app.ui.binding.DetailsBinding detailsPanel,
                             androidx.constraintlayout.widget.ConstraintLayout contentLayout,
                             app.ui.binding.PinDotsBinding ratingPanel,
                             com.airbnb.lottie.LottieAnimationView animationView,
                             android.widget.TextView titleText,
                             android.widget.TextView subtitleText,
                             com.google.android.material.button.MaterialButton confirmButton,
                             android.widget.TextView labelOne,
                             android.widget.TextView labelTwo,
                             common.IncludedBinding footer,
                             app.ui.binding.ExtraBinding extraPanel) {
        // Stores references only; no view is inspected or checked here.
        this.root = root;
        this.backButton = backButton;
        this.actionButton = actionButton;
        this.searchBox = searchBox;
        this.detailsPanel = detailsPanel;
        this.contentLayout = contentLayout;
        this.ratingPanel = ratingPanel;
        this.animationView = animationView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.confirmButton = confirmButton;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.footer = footer;
        this.extraPanel = extraPanel;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** The screen's content (contentLayout), which the check-PIN screen fades in (ui.tron.resources.ProviderFactory kind 3). */
    public View getContentView() {
        return contentLayout;
    }

    /** The content panel as a binding of its own (LazyViewFactory kind 3 fades its root in). */
    public ViewBinding getContent() {
        // ViewBinding's single abstract method is getRoot, so the lambda implements it; each call
        // creates a new wrapper whose getRoot returns the same contentLayout.
        return () -> contentLayout;
    }

    /** The status line under the title, which appears with the content (LazyViewFactory kind 3). */
    public View getStatus() {
        return subtitleText;
    }

    /**
     * Expects the inflated screen root. Children are located with ViewBindings.findChildViewById,
     * which returns null for an absent ID, and each null ends the walk. Each included panel has
     * its own ID variable, so a missing child inside a panel is reported with that child's ID, not
     * the panel's.
     */
    public static MainScreenBinding bind(View view) {
        // id tracks the current top-level lookup; the else branches near the end leave it on the
        // failed ID for the shared throw.
        int id = R.id.backButton;
        android.widget.ImageButton backButton = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        // Each view found opens the next nesting level; the matching else sits at the same depth
        // near the end of the method.
        if (backButton != null) {
            id = R.id.actionButton;
            com.google.android.material.button.MaterialButton actionButton =
                    (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (actionButton != null) {
                id = R.id.searchBox;
                // Only the included root is needed from the screen here; its three children are
                // then searched within searchBoxRoot, not within view.
                View searchBoxRoot = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (searchBoxRoot != null) {
                    // Included layouts are bound in place; a missing child is reported from the included root.
                    int searchId = R.id.searchInput;
                    // The search children form a chain: each is looked up only after the previous
                    // one was found, and searchId is advanced before each lookup.
                    EditText searchInput = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(searchBoxRoot, searchId);
                    ImageView searchIcon = null;
                    TextView searchHint = null;
                    if (searchInput != null) {
                        searchId = R.id.searchIcon;
                        searchIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(searchBoxRoot, searchId);
                        if (searchIcon != null) {
                            searchId = R.id.searchHint;
                            searchHint = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(searchBoxRoot, searchId);
                        }
                    }
                    // searchHint is non-null only when all three lookups succeeded, so this one
                    // test covers every failure. For example, with no searchIcon, searchId stays
                    // at R.id.searchIcon, searchHint stays null, and the message names searchIcon.
                    if (searchHint == null) {
                        throw new NullPointerException("Missing required view with ID: ".concat(
                                searchBoxRoot.getResources().getResourceName(searchId)));
                    }
                    // The cast needs the included root to be a ConstraintLayout; searchInput and
                    // searchIcon are non-null here because searchHint is only looked up after both
                    // were found.
                    app.ui.binding.SearchBarBinding searchBox = new app.ui.binding.SearchBarBinding(
                            (ConstraintLayout) searchBoxRoot, searchInput, searchIcon, searchHint);

                    id = R.id.detailsPanel;
                    View detailsRoot = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                    if (detailsRoot != null) {
                        // detailsId starts at the first guideline; every local below stays null
                        // until its turn in the chain, so only a full pass sets summary.
                        int detailsId = R.id.guidelineBottom;
                        ImageView detailsImage = null;
                        TextView keyOne = null;
                        TextView keyTwo = null;
                        TextView keyThree = null;
                        TextView valueOne = null;
                        TextView valueTwo = null;
                        TextView valueThree = null;
                        TextView valueFour = null;
                        TextView valueFive = null;
                        TextView noteOne = null;
                        TextView noteTwo = null;
                        TextView summary = null;
                        // Each guideline is looked up and cast only to test that it exists, yet a
                        // missing one still ends the chain and the bind.
                        if ((Guideline) androidx.viewbinding.ViewBindings.findChildViewById(detailsRoot, detailsId) != null) {
                            detailsId = R.id.guidelineEnd;
                            if ((Guideline) androidx.viewbinding.ViewBindings.findChildViewById(detailsRoot, detailsId) != null) {
                                detailsId = R.id.guidelineStart;
                                if ((Guideline) androidx.viewbinding.ViewBindings.findChildViewById(detailsRoot, detailsId) != null) {
                                    detailsId = R.id.guidelineTop;
                                    if ((Guideline) androidx.viewbinding.ViewBindings.findChildViewById(detailsRoot, detailsId) != null) {
                                        detailsId = R.id.detailsImage;
                                        detailsImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(detailsRoot, detailsId);
                                        if (detailsImage != null) {
                                            detailsId = R.id.detailsKeyOne;
                                            keyOne = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(detailsRoot, detailsId);
                                            if (keyOne != null) {
                                                detailsId = R.id.detailsKeyTwo;
                                                keyTwo = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(detailsRoot, detailsId);
                                                if (keyTwo != null) {
                                                    detailsId = R.id.detailsKeyThree;
                                                    keyThree = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(detailsRoot, detailsId);
                                                    if (keyThree != null) {
                                                        detailsId = R.id.detailsValueOne;
                                                        valueOne = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(detailsRoot, detailsId);
                                                        if (valueOne != null) {
                                                            detailsId = R.id.detailsValueTwo;
                                                            valueTwo = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(detailsRoot, detailsId);
                                                            if (valueTwo != null) {
                                                                detailsId = R.id.detailsValueThree;
                                                                valueThree = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(detailsRoot, detailsId);
                                                                if (valueThree != null) {
                                                                    detailsId = R.id.detailsValueFour;
                                                                    valueFour = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(detailsRoot, detailsId);
                                                                    if (valueFour != null) {
                                                                        detailsId = R.id.detailsValueFive;
                                                                        valueFive = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(detailsRoot, detailsId);
                                                                        if (valueFive != null) {
                                                                            detailsId = R.id.detailsNoteOne;
                                                                            noteOne = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(detailsRoot, detailsId);
                                                                            if (noteOne != null) {
                                                                                detailsId = R.id.detailsNoteTwo;
                                                                                noteTwo = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(detailsRoot, detailsId);
                                                                                if (noteTwo != null) {
                                                                                    detailsId = R.id.detailsSummary;
                                                                                    summary = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(detailsRoot, detailsId);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // summary is the last link, so a null here means the chain stopped at
                        // detailsId's current ID; for example, R.id.guidelineEnd when the second
                        // guideline is absent.
                        if (summary == null) {
                            throw new NullPointerException("Missing required view with ID: ".concat(
                                    detailsRoot.getResources().getResourceName(detailsId)));
                        }
                        // All twelve views are non-null at this point; they are passed in the
                        // order image, three keys, five values, two notes, summary.
                        app.ui.binding.DetailsBinding detailsBinding = new app.ui.binding.DetailsBinding(
                                (ConstraintLayout) detailsRoot, detailsImage, keyOne, keyTwo, keyThree, valueOne,
                                valueTwo, valueThree, valueFour, valueFive, noteOne, noteTwo, summary);

                        // The content area is a plain top-level child, checked only after the
                        // search and details panels both bound.
                        id = R.id.contentLayout;
                        androidx.constraintlayout.widget.ConstraintLayout content =
                                (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                        if (content != null) {

                            id = R.id.ratingPanel;
                            View ratingRoot = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                            if (ratingRoot != null) {
                                // Same chain pattern as the search bar: star1 through star6 in
                                // order, with ratingId holding the last attempted ID.
                                int ratingId = R.id.star1;
                                ImageView star1 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(ratingRoot, ratingId);
                                ImageView star2 = null;
                                ImageView star3 = null;
                                ImageView star4 = null;
                                ImageView star5 = null;
                                ImageView star6 = null;
                                if (star1 != null) {
                                    ratingId = R.id.star2;
                                    star2 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(ratingRoot, ratingId);
                                    if (star2 != null) {
                                        ratingId = R.id.star3;
                                        star3 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(ratingRoot, ratingId);
                                        if (star3 != null) {
                                            ratingId = R.id.star4;
                                            star4 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(ratingRoot, ratingId);
                                            if (star4 != null) {
                                                ratingId = R.id.star5;
                                                star5 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(ratingRoot, ratingId);
                                                if (star5 != null) {
                                                    ratingId = R.id.star6;
                                                    star6 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(ratingRoot, ratingId);
                                                }
                                            }
                                        }
                                    }
                                }
                                // star6 is set only after star1 to star5 were found, so one test
                                // catches any gap; for example, a missing star4 leaves ratingId at
                                // R.id.star4 and star5 and star6 null.
                                if (star6 == null) {
                                    throw new NullPointerException("Missing required view with ID: ".concat(
                                            ratingRoot.getResources().getResourceName(ratingId)));
                                }
                                // The rating panel root must be a LinearLayout for this cast to
                                // succeed.
                                app.ui.binding.PinDotsBinding rating = new app.ui.binding.PinDotsBinding(
                                        (LinearLayout) ratingRoot, star1, star2, star3, star4, star5, star6);

                                // Required: if no view has R.id.stepTwoRow, bind throws naming it.
                                id = R.id.stepTwoRow;
                                LinearLayout stepTwo = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                if (stepTwo != null) {
                                    // From here the top-level lookups run animationView,
                                    // titleText, subtitleText, confirmButton, labelOne, labelTwo;
                                    // the first absent one ends the walk at its else branch below.
                                    id = R.id.animationView;
                                    com.airbnb.lottie.LottieAnimationView anim =
                                            (LottieAnimationView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                    if (anim != null) {
                                        id = R.id.titleText;
                                        android.widget.TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                        if (title != null) {
                                            id = R.id.subtitleText;
                                            android.widget.TextView subtitle =
                                                    (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                            if (subtitle != null) {
                                                id = R.id.confirmButton;
                                                com.google.android.material.button.MaterialButton confirm =
                                                        (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                if (confirm != null) {
                                                    id = R.id.labelOne;
                                                    android.widget.TextView one =
                                                            (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                    if (one != null) {
                                                        id = R.id.labelTwo;
                                                        android.widget.TextView two =
                                                                (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                        if (two != null) {
                                                            id = R.id.footer;
                                                            View footerRoot = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                            if (footerRoot != null) {
                                                                // The footer's own child lookups are left to
                                                                // IncludedBinding.bind; this class checks only that
                                                                // the footer root exists.
                                                                common.IncludedBinding footer = common.IncludedBinding.bind(footerRoot);
                                                                id = R.id.extraPanel;
                                                                View extraRoot = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                if (extraRoot != null) {
                                                                    // extraId tracks the lookups inside the extra panel;
                                                                    // iconView, labelOne and labelTwo are searched
                                                                    // within extraRoot only.
                                                                    int extraId = R.id.iconView;
                                                                    android.widget.ImageView icon =
                                                                            (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(extraRoot, extraId);
                                                                    if (icon != null) {
                                                                        extraId = R.id.labelOne;
                                                                        android.widget.TextView extraOne =
                                                                                (TextView) androidx.viewbinding.ViewBindings.findChildViewById(extraRoot, extraId);
                                                                        if (extraOne != null) {
                                                                            extraId = R.id.labelTwo;
                                                                            android.widget.TextView extraTwo =
                                                                                    (TextView) androidx.viewbinding.ViewBindings.findChildViewById(extraRoot, extraId);
                                                                            if (extraTwo != null) {
                                                                                // Reached only after all three extra-panel children
                                                                                // were found.
                                                                                app.ui.binding.ExtraBinding extra =
                                                                                        new app.ui.binding.ExtraBinding(
                                                                                                (ConstraintLayout) extraRoot,
                                                                                                extraOne);
                                                                                // Arguments follow the constructor's parameter
                                                                                // order, not the field order; view is cast to
                                                                                // LinearLayout here, so a different root type fails
                                                                                // only after every lookup succeeded.
                                                                                return new MainScreenBinding(
                                                                                        (LinearLayout) view,
                                                                                        backButton,
                                                                                        actionButton,
                                                                                        searchBox,
                                                                                        detailsBinding,
                                                                                        content,
                                                                                        rating,
                                                                                        anim,
                                                                                        title,
                                                                                        subtitle,
                                                                                        confirm,
                                                                                        one,
                                                                                        two,
                                                                                        footer,
                                                                                        extra);
                                                                            }
                                                                        }
                                                                    }
                                                                    // Reached when any of the three extra-panel lookups
                                                                    // returned null; extraId names that child, and the
                                                                    // name is resolved through extraRoot's resources. It
                                                                    // sits inside the extraRoot branch because the
                                                                    // shared throw below reports only id.
                                                                    throw new NullPointerException(
                                                                            "Missing required view with ID: ".concat(
                                                                                    extraRoot.getResources()
                                                                                            .getResourceName(extraId)));
                                                                } else {
                                                                    // These else branches leave id on the top-level ID
                                                                    // whose lookup failed, so the final throw names it;
                                                                    // for example, a missing confirmButton leaves id at
                                                                    // R.id.confirmButton.
                                                                    id = R.id.extraPanel;
                                                                }
                                                            } else {
                                                                id = R.id.footer;
                                                            }
                                                        } else {
                                                            id = R.id.labelTwo;
                                                        }
                                                    } else {
                                                        id = R.id.labelOne;
                                                    }
                                                } else {
                                                    id = R.id.confirmButton;
                                                }
                                            } else {
                                                id = R.id.subtitleText;
                                            }
                                        } else {
                                            id = R.id.titleText;
                                        }
                                    } else {
                                        id = R.id.animationView;
                                    }
                                } else {
                                    id = R.id.stepTwoRow;
                                }
                            } else {
                                id = R.id.ratingPanel;
                            }
                        } else {
                            id = R.id.contentLayout;
                        }
                    } else {
                        id = R.id.detailsPanel;
                    }
                } else {
                    id = R.id.searchBox;
                }
            } else {
                id = R.id.actionButton;
            }
        } else {
            id = R.id.backButton;
        }
        // Single exit for top-level failures from any else branch above; failures inside the
        // search, details, rating and extra panels throw earlier with their own IDs.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(
                id)));
    }
}
