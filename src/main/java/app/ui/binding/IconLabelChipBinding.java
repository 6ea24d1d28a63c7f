/*
 * Keeps an icon, a text view and their constraint root as final fields, and getRoot returns the
 * root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class IconLabelChipBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  /**
   * The parameters run icon, text, root, while the body assigns the root first; the order of these
   * plain assignments has no effect.
   */
  public IconLabelChipBinding(@NonNull ImageView icon, @NonNull TextView text,
      @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
