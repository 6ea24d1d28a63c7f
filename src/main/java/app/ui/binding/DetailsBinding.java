/*
 * Groups the details panel's root with its twelve child views, all found by the caller. The class
 * only stores them and returns the root from getRoot, with no lookup or check of its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The details panel included in MainScreenBinding (id detailsPanel): an image, three keys, five values, two notes
 * and a summary line; MainScreenBinding.bind builds it.
 */
public final class DetailsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView image;
    public final TextView keyOne;
    public final TextView keyTwo;
    public final TextView keyThree;
    public final TextView valueOne;
    public final TextView valueTwo;
    public final TextView valueThree;
    public final TextView valueFour;
    public final TextView valueFive;
    public final TextView noteOne;
    public final TextView noteTwo;
    public final TextView summary;

    /**
     * The arguments are positional and most are TextViews, so swapping two keys or values still
     * compiles but shows text in the wrong place. Keep the order: root, image, keys one to three,
     * values one to five, notes one and two, summary.
     */
    public DetailsBinding(ConstraintLayout rootView, ImageView image, TextView keyOne, TextView keyTwo, TextView keyThree,
            TextView valueOne, TextView valueTwo, TextView valueThree, TextView valueFour, TextView valueFive,
            TextView noteOne, TextView noteTwo, TextView summary) {
        this.rootView = rootView;
        this.image = image;
        this.keyOne = keyOne;
        this.keyTwo = keyTwo;
        this.keyThree = keyThree;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.valueFour = valueFour;
        this.valueFive = valueFive;
        this.noteOne = noteOne;
        this.noteTwo = noteTwo;
        this.summary = summary;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
