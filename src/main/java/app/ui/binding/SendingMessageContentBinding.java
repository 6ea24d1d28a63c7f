/*
 * Holds the outgoing message content's views in final fields that only the constructor assigns,
 * storing the references it is given without finding them; getRoot returns the root layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * The content included in OutgoingMessageBinding, which looks up and checks its children.
 */
public final class SendingMessageContentBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton btnImport;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout contentInnerLayout;
    public final FrameLayout contentContainer;
    /**
     * Two ImageViews, contentImage then contentIcon, in that constructor order; swapping them
     * compiles but crosses the two.
     */
    public final ImageView contentImage;
    public final ImageView contentIcon;
    /**
     * Unlike the pending message content, these nine texts run 1 to 9 in order, with no count
     * field among them.
     */
    public final TextView contentText1, contentText2, contentText3, contentText4, contentText5,
            contentText6, contentText7, contentText8, contentText9;
    public final View contentChildView;

    /**
     * Arguments are positional and most share a type with a neighbour; passing two TextViews in
     * swapped order compiles and crosses them, e.g. contentText4's view landing in contentText5.
     */
    public SendingMessageContentBinding(ConstraintLayout rootView, MaterialButton btnImport,
            ConstraintLayout contentLayout, ConstraintLayout contentInnerLayout, FrameLayout contentContainer,
            ImageView contentImage, ImageView contentIcon, TextView contentText1, TextView contentText2,
            TextView contentText3, TextView contentText4, TextView contentText5, TextView contentText6,
            TextView contentText7, TextView contentText8, TextView contentText9, View contentChildView) {
        this.rootView = rootView;
        this.btnImport = btnImport;
        this.contentLayout = contentLayout;
        this.contentInnerLayout = contentInnerLayout;
        this.contentContainer = contentContainer;
        this.contentImage = contentImage;
        this.contentIcon = contentIcon;
        this.contentText1 = contentText1;
        this.contentText2 = contentText2;
        this.contentText3 = contentText3;
        this.contentText4 = contentText4;
        this.contentText5 = contentText5;
        this.contentText6 = contentText6;
        this.contentText7 = contentText7;
        this.contentText8 = contentText8;
        this.contentText9 = contentText9;
        this.contentChildView = contentChildView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
