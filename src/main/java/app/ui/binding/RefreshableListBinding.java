/*
 * Keeps a constraint root, a recycler list and a swipe-refresh layout as final fields, and getRoot
 * returns the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshableListBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  /**
   * The SwipeRefreshLayout is held separately from the list, so its refreshing state can be set
   * without touching the list.
   */
  @NonNull
  public final SwipeRefreshLayout swipe;

  public RefreshableListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView list,
      @NonNull SwipeRefreshLayout swipe) {
    this.rootView = rootView;
    this.list = list;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
