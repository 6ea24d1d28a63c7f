/*
 * Checks that a constraint root contains an image and a text view, then keeps only the root. bind
 * looks up both views by numeric id in order. If either is absent, it throws a
 * NullPointerException naming the first one that is missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ImageTextRootBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ImageTextRootBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextRootBinding bind(@NonNull View rootView) {
    int id;
    // Required children are only checked for presence, not kept.
    missingId: {
      // On failure the same literal is handed to getResourceName, so the message shows its
      // resource name rather than the number.
      id = 2131362420;
      ImageView image = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131363115;
      TextView text = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout.
      return new ImageTextRootBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
