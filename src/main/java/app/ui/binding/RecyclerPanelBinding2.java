/*
 * Keeps a ConstraintLayout root, a RecyclerView and an IncludedBinding header together.
 * Construction only stores the three references, taken as root, list, header. No lookups occur, so
 * the header binding must be built beforehand; getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import common.IncludedBinding;
import androidx.viewbinding.ViewBinding;

public final class RecyclerPanelBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IncludedBinding header;

  @NonNull
  public final RecyclerView list;

  public RecyclerPanelBinding2(@NonNull ConstraintLayout rootView, @NonNull RecyclerView list,
      @NonNull IncludedBinding header) {
    this.rootView = rootView;
    this.list = list;
    this.header = header;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
