package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Holds one text view under a frame root; both references are fixed at construction.
 */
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
}
