/*
 * Holds an ImageView icon, a TextView caption and the ConstraintLayout that contains them, and
 * returns the root from getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ImageTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView caption;

  @NonNull
  public final ImageView icon;

  /**
   * Takes the root as its last argument, after icon and caption, so the argument order differs
   * from the field declarations.
   */
  public ImageTextBinding(@NonNull ImageView icon, @NonNull TextView caption,
      @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.caption = caption;
    this.icon = icon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
