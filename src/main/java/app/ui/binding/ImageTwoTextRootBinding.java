/*
 * Checks that a constraint root holds one image and two text views, then wraps only the root. bind
 * tries the three ids in order and stops at the first one it cannot find. It then throws a
 * NullPointerException with that id's resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ImageTwoTextRootBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ImageTwoTextRootBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTwoTextRootBinding bind(@NonNull View rootView) {
    int id;
    // Required children are only checked for presence, not kept.
    missingId: {
      // Each break leaves id set to the lookup that failed. For example, if the image and the
      // first text are found but the second text is not, the message names the third id.
      id = 2131362446;
      ImageView image = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131363110;
      TextView firstText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131363153;
      TextView secondText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a ConstraintLayout.
      return new ImageTwoTextRootBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
