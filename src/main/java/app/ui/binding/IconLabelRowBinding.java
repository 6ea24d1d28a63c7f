/*
 * Inflates the icon-and-label row and binds its two children. inflate creates the view, attaches
 * it itself when asked, and hands the root to bind. bind finds the icon and then the label by id,
 * and throws a NullPointerException naming the first one that is missing.
 */
package app.ui.binding;

import io.noone.androidwallet.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A row with an icon and its label under a constraint root (the bottom-sheet navigator's rows).
 */
public final class IconLabelRowBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  public IconLabelRowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IconLabelRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here, so root is the layout's own root and bind can
    // cast it.
    View root = inflater.inflate(R.layout.view_icon_label_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind also works on a view inflated elsewhere, as long as that view is a ConstraintLayout
   * holding both ids.
   */
  @NonNull
  public static IconLabelRowBinding bind(@NonNull View root) {
    int id;
    // A failed lookup breaks out of this block while id still holds the id just tried. For
    // example, a missing label leaves id equal to R.id.label for the message.
    missingId: {
      id = R.id.icon;
      ImageView icon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (label == null) {
        break missingId;
      }

      return new IconLabelRowBinding((ConstraintLayout) root, icon, label);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
