/*
 * Binds a frame layout with one value text view. The static bind finds that view under the root
 * and throws a NullPointerException naming the id if it is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import util.ViewBindings;

public final class FrameTextBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView value;

  public FrameTextBinding(@NonNull FrameLayout rootView, @NonNull TextView value) {
    this.rootView = rootView;
    this.value = value;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Binds an inflated item_simple_text1 layout (value). */
  @NonNull
  public static FrameTextBinding bind(@NonNull View rootView) {
    int id = io.noone.androidwallet.R.id.value;
    // The lookup goes through util.ViewBindings with the id first and the root second, and a null
    // result counts as a missing view.
    TextView value = ViewBindings.findChildViewById(id, rootView);
    if (value == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new FrameTextBinding((FrameLayout) rootView, value);
  }
}
