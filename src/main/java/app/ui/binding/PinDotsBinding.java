package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * The six PIN dots of MainScreenBinding (id ratingPanel, stars star1..star6), which the first commit names
 * app.ui.binding.RatingBinding like the rating bar's binding beside it (a root and one rating bar): the build holds the
 * dots under this name. The PIN screen's shake moves them one by one (app.media.DeferredAnimationBuilder reads first..sixth).
 */
public final class PinDotsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView first;
    public final ImageView second;
    public final ImageView third;
    public final ImageView fourth;
    public final ImageView fifth;
    public final ImageView sixth;

    public PinDotsBinding(LinearLayout rootView, ImageView first, ImageView second, ImageView third, ImageView fourth,
            ImageView fifth, ImageView sixth) {
        this.rootView = rootView;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    // The dots under the names the PIN screen's fill step reads them by (app.cylevan.UiActionFunction kind 2: star1..star6).
    public ImageView getStar1() { return first; }
    public ImageView getStar2() { return second; }
    public ImageView getStar3() { return third; }
    public ImageView getStar4() { return fourth; }
    public ImageView getStar5() { return fifth; }
    public ImageView getStar6() { return sixth; }

    @Override
    public View getRoot() {
        return rootView;
    }
}
