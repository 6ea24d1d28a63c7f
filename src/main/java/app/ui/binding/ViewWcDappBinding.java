package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The WalletConnect request list's dapp row (layout view_wc_dapp): the dapp's icon, name and url.
 * The constructor takes the root last, as decoration.WalletConnectAdapter's inflater passes it.
 */
public final class ViewWcDappBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView url;

  public ViewWcDappBinding(@NonNull ImageView icon, @NonNull TextView name, @NonNull TextView url,
      @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.icon = icon;
    this.name = name;
    this.url = url;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
