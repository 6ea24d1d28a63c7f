package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The receive screen's action card (layout receive_icon_item): an icon and its title. [kind] is
 * the row kind the adapter made it for (1: an action).
 */
public final class ReceiveIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  public final int kind;

  public ReceiveIconBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull TextView text, int kind) {
    this.rootView = rootView;
    this.image = image;
    this.text = text;
    this.kind = kind;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
