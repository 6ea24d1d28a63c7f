/*
 * Holds the add-assets screen's views in final fields set only by the constructor, which stores
 * what it is given without lookup; the top bar comes as its own nested IncludedBinding, reached
 * through topBar.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import common.IncludedBinding;

/**
 * The add-assets screen's views (layout screen_add_wallets), as app.assets.rx.ScreenAddWalletsBinder finds them: the
 * confirm button, the search field, the filter chips, the asset list and the top bar.
 */
public final class ScreenAddWallletsBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnRemoveSelected;

  @NonNull
  public final TextInputEditText etWalletName;

  @NonNull
  public final RecyclerView rvWalletFilter;

  /**
   * rvWalletFilter and rvWallets are both RecyclerViews, so the constructor's order alone keeps
   * the filter chips and the asset list apart.
   */
  @NonNull
  public final RecyclerView rvWallets;

  @NonNull
  public final IncludedBinding topBar;

  public ScreenAddWallletsBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnRemoveSelected,
      @NonNull TextInputEditText etWalletName, @NonNull RecyclerView rvWalletFilter, @NonNull RecyclerView rvWallets,
      @NonNull IncludedBinding topBar) {
    this.rootView = rootView;
    this.btnRemoveSelected = btnRemoveSelected;
    this.etWalletName = etWalletName;
    this.rvWalletFilter = rvWalletFilter;
    this.rvWallets = rvWallets;
    this.topBar = topBar;
  }

  /**
   * Declared as View although rootView is a ConstraintLayout, so callers needing the layout type
   * read rootView.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
