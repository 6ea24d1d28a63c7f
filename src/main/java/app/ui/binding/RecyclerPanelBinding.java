/*
 * Holds a constraint root, a recycler list and an included message layout's binding, all set once
 * in the constructor, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import common.IncludedBinding;

public final class RecyclerPanelBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  /**
   * This is a binding object rather than a view, so the message views are reached through it.
   */
  @NonNull
  public final IncludedBinding messageContainer;

  public RecyclerPanelBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView list,
      @NonNull IncludedBinding messageContainer) {
    this.rootView = rootView;
    this.list = list;
    this.messageContainer = messageContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
