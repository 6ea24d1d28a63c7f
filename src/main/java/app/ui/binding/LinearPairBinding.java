/*
 * Wraps a linear layout root and a second linear layout as final fields, and getRoot returns the
 * root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public final class LinearPairBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * getRoot returns rootView and never this field.
   */
  @NonNull
  public final LinearLayout myAssetLayout;

  public LinearPairBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout myAssetLayout) {
    this.rootView = rootView;
    this.myAssetLayout = myAssetLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
