/*
 * Binds a ConstraintLayout root to an EditText, an ImageView and a TextView found by fixed
 * resource ids, checked one after another. The first null lookup throws a NullPointerException
 * carrying that id's resource name, so a caller gets either a full binding or none.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import util.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class SearchInputBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final EditText input;

    public final ImageView removeButton;

    public final TextView symbolCount;

    public SearchInputBinding(ConstraintLayout rootView, EditText input,
            ImageView removeButton, TextView symbolCount) {
        this.rootView = rootView;
        this.input = input;
        this.removeButton = removeButton;
        this.symbolCount = symbolCount;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static SearchInputBinding bind(View rootView) {
        String missingId;
        // id is reassigned before each lookup, so it always names the view being sought when the
        // throw runs.
        int id;
        id = 2131362192;
        EditText input = ViewBindings.findChildViewById(id, rootView);
        if (input == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = 2131362439;
        ImageView removeButton = ViewBindings.findChildViewById(id, rootView);
        if (removeButton == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = 2131363042;
        TextView symbolCount = ViewBindings.findChildViewById(id, rootView);
        if (symbolCount == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast happens only after all three views are found; a root that isn't a
        // ConstraintLayout throws ClassCastException.
        return new SearchInputBinding((ConstraintLayout) rootView, input, removeButton,
                symbolCount);
    }
}
