package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds an action icon and its text under a constraint root. The constructor takes the root last,
 * unlike the field order.
 */
public final class IconLabelRowBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final TextView actionText;

  public IconLabelRowBinding(@NonNull ImageView actionIcon, @NonNull TextView actionText,
      @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.actionIcon = actionIcon;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
