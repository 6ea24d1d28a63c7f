/*
 * Holds the pending message content's views in final fields assigned once by the constructor,
 * which does no lookups of its own, and getRoot returns the root layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * The content included in PendingMessageBinding, which looks up and checks its children.
 */
public final class PendingMessageContentBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton btnImport;
    public final ConstraintLayout contentLayout;
    public final ImageView contentIcon;
    public final LottieAnimationView contentAnimation;
    public final CircularProgressIndicator progressIndicator;
    /**
     * The numbered names are not a sequence: after contentText3 come contentText10, contentText5,
     * contentText11, symbolCount and contentText13, and the constructor takes them in this same
     * order.
     */
    public final TextView contentText1, contentText2, contentText3, contentText10, contentText5,
            contentText11, symbolCount, contentText13;
    public final View contentChildView;

    /**
     * All eight texts share the TextView type, so the compiler can't catch a shifted argument:
     * passing contentText5's view fourth would land it in contentText10. The two ConstraintLayouts
     * are likewise order-bound.
     */
    public PendingMessageContentBinding(ConstraintLayout rootView, MaterialButton btnImport,
            ConstraintLayout contentLayout, ImageView contentIcon, LottieAnimationView contentAnimation,
            CircularProgressIndicator progressIndicator, TextView contentText1, TextView contentText2,
            TextView contentText3, TextView contentText10, TextView contentText5, TextView contentText11,
            TextView symbolCount, TextView contentText13, View contentChildView) {
        this.rootView = rootView;
        this.btnImport = btnImport;
        this.contentLayout = contentLayout;
        this.contentIcon = contentIcon;
        this.contentAnimation = contentAnimation;
        this.progressIndicator = progressIndicator;
        this.contentText1 = contentText1;
        this.contentText2 = contentText2;
        this.contentText3 = contentText3;
        this.contentText10 = contentText10;
        this.contentText5 = contentText5;
        this.contentText11 = contentText11;
        this.symbolCount = symbolCount;
        this.contentText13 = contentText13;
        this.contentChildView = contentChildView;
    }

    /**
     * getRoot returns rootView; contentLayout is a different field and is never returned here.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }
}
