package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding that keeps only its constraint root although its layout must contain an image and a
 * text.
 */
public final class ImageTextRootBinding implements v1.a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  public ImageTextRootBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View b() {
    return rootView;
  }

  @NonNull
  public static ImageTextRootBinding bind(@NonNull View rootView) {
    int id;
    // Required children are only checked for presence, not kept.
    missingId: {
      id = 2131362420;
      ImageView image = (ImageView) O6.a_2.b(id, rootView);
      if (image == null) {
        break missingId;
      }

      id = 2131363115;
      TextView text = (TextView) O6.a_2.b(id, rootView);
      if (text == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; another root type throws ClassCastException instead
      // of the missing-view error.
      return new ImageTextRootBinding((ConstraintLayout) rootView);
    }
    // Reached only by a break; id is the first child that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
