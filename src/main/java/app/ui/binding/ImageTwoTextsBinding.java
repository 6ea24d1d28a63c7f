/*
 * Inflates a ConstraintLayout that must contain an image and two text views, and keeps the root
 * and the two text views. inflate checks the children in a fixed order (image, subtitle, title).
 * On the first one that is absent, it throws NullPointerException carrying that id's resource
 * name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ImageTwoTextsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  public ImageTwoTextsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTwoTextsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params from that
    // parent while leaving the new root unattached, so adding it to a view tree is left to the
    // caller.
    View root = inflater.inflate(2131558827, parent, false);
    int id;
    missingId: {
      id = 2131362343;
      // The image must be present in the layout but is not kept in the binding
      //noinspection MissingItem
      ImageView image = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362343);
      if (image == null) {
        break missingId;
      }

      id = 2131362989;
      //noinspection MissingItem
      TextView subtitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362989);
      if (subtitle == null) {
        break missingId;
      }

      id = 2131363124;
      //noinspection MissingItem
      TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131363124);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ImageTwoTextsBinding((ConstraintLayout) root, subtitle, title);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
