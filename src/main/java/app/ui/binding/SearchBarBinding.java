package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The search box included in MainScreenBinding (id searchBox): its field (searchInput), icon (searchIcon) and hint
 * (searchHint); MainScreenBinding.bind builds it.
 */
public final class SearchBarBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final EditText input;
    public final ImageView icon;
    public final TextView hint;

    public SearchBarBinding(ConstraintLayout rootView, EditText input, ImageView icon, TextView hint) {
        this.rootView = rootView;
        this.input = input;
        this.icon = icon;
        this.hint = hint;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
