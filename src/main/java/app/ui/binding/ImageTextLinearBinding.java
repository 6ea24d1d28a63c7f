/*
 * Inflates a LinearLayout that holds an icon and a text view, and keeps both children. inflate
 * builds the layout, finds each child by id and throws NullPointerException naming the first one
 * that is missing. The accessors then return the stored views, and getRoot and getRootLayout both
 * return the same LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class ImageTextLinearBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  public ImageTextLinearBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
  }

  /**
   * Narrows the return type to LinearLayout, so callers get the concrete root without a cast.
   */
  @Override
  @NonNull
  public final LinearLayout getRoot() {
    return rootView;
  }

  /** The text beside the icon, as the backup screen's copied hint fills it (app.fee.ActionHandler kind 5). */
  @NonNull
  public final TextView getTvMessage() {
    return title;
  }

  @NonNull
  public final LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ImageTextLinearBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent and is not attached, so the root gets no layout params
    // from a container, and the caller must add it to a view tree.
    View root = inflater.inflate(2131558637, null, false);
    int id;
    missingId: {
      id = 2131362382;
      //noinspection MissingItem
      ImageView icon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362382);
      if (icon == null) {
        break missingId;
      }

      id = 2131363043;
      //noinspection MissingItem
      TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131363043);
      if (title == null) {
        break missingId;
      }

      return new ImageTextLinearBinding((LinearLayout) root, icon, title);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
