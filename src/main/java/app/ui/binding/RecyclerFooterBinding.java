/*
 * Holds a ConstraintLayout root, a RecyclerView and an IncludedBinding kept under the name footer.
 * The constructor takes them as root, list, footer and only stores them. getRoot returns the root,
 * and the footer binding must be built before this one.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import common.IncludedBinding;
import androidx.viewbinding.ViewBinding;

public final class RecyclerFooterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IncludedBinding footer;

  @NonNull
  public final RecyclerView list;

  public RecyclerFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView list, @NonNull IncludedBinding footer) {
    this.rootView = rootView;
    this.list = list;
    this.footer = footer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
