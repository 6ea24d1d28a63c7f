/*
 * Keeps a ConstraintLayout root together with an ImageButton and a RecyclerView from the same
 * layout. The constructor assigns the three references in the order root, button, list; no view
 * lookup happens here, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ImageButtonRecyclerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton button;

  @NonNull
  public final RecyclerView list;

  public ImageButtonRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton button, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.button = button;
    this.list = list;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
