/*
 * Pairs a constraint root with a recycler view and the binding of an included message layout. The
 * constructor stores them, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import common.IncludedBinding;

public final class RecyclerContentBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IncludedBinding messageContainer;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The recycler comes before the included binding in the arguments, the reverse of the field
   * declarations.
   */
  public RecyclerContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull IncludedBinding messageContainer) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.messageContainer = messageContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
