/*
 * Holds a constraint root with an icon image and a label text as final fields, and getRoot returns
 * the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class IconLabelBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  /**
   * The root comes last in the parameter list, after the icon and the label, yet getRoot still
   * returns it.
   */
  public IconLabelBinding(@NonNull ImageView icon, @NonNull TextView label,
      @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
