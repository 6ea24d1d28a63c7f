/*
 * Inflates a row layout that holds an action icon, a divider and a spacer view, then binds them.
 * inflate never lets the inflater attach the view and instead adds it to the parent itself when
 * asked. It then finds each required child by id in order and throws a NullPointerException naming
 * the first one that is missing.
 */
package app.ui.binding;

import io.noone.androidwallet.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class IconDividerBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final View divider;

  @NonNull
  public final View noticeSpace;

  public IconDividerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView actionIcon,
      @NonNull View divider, @NonNull View noticeSpace) {
    this.rootView = rootView;
    this.actionIcon = actionIcon;
    this.divider = divider;
    this.noticeSpace = noticeSpace;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IconDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the parent supplies only layout parameters, so root is the inflated
    // layout's own root, which the cast further down relies on.
    View root = inflater.inflate(R.layout.icon_divider_right, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.actionIcon;
      ImageView actionIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.divider;
      // The divider is kept as a plain View, so a view of any type satisfies this id.
      View divider = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.noticeSpace;
      View noticeSpace = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (noticeSpace == null) {
        break missingId;
      }

      return new IconDividerBinding((ConstraintLayout) root, actionIcon, divider, noticeSpace);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
