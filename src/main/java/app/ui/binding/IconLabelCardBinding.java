/*
 * Binds a card made of an icon and a title under a constraint root. The static bind looks up both
 * views by id and throws a NullPointerException naming the first one it cannot find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import util.ViewBindings;

public final class IconLabelCardBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  public IconLabelCardBinding(@NonNull ImageView icon, @NonNull TextView title,
      @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Binds an inflated item_icon_card layout (icon, title). */
  @NonNull
  public static IconLabelCardBinding bind(@NonNull View rootView) {
    int id = io.noone.androidwallet.R.id.icon;
    // id moves on to the title id only once the icon is found, so the message names the icon when
    // the icon is missing and names the title otherwise.
    ImageView icon = ViewBindings.findChildViewById(id, rootView);
    if (icon != null) {
      id = io.noone.androidwallet.R.id.title;
      TextView title = ViewBindings.findChildViewById(id, rootView);
      if (title != null) {
        // The root is cast to ConstraintLayout and passed last, which matches the constructor's
        // parameter order.
        return new IconLabelCardBinding(icon, title, (ConstraintLayout) rootView);
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
