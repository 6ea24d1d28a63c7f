package bindings2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * View binding of an exchange parameter row (exchange.ExchangeParameterViewHolder builds it): the
 * countdown indicator, the row's text (first_text) and title, and the done animation.
 */
public final class InfoBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final CircularProgressIndicator progressBar;

    public final TextView description;

    public final TextView title;

    public final LottieAnimationView progressVectorView;

    public InfoBinding(ConstraintLayout root, CircularProgressIndicator progressBar, TextView description, TextView title,
                       LottieAnimationView progressVectorView) {
        this.root = root;
        this.progressBar = progressBar;
        this.description = description;
        this.title = title;
        this.progressVectorView = progressVectorView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
