package databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.noone.ui_components.ui.TextViewChainTextAndTikerWithEllipsize;

/** The receive screen's wallet card (layout receive_ticker_item): the icons and the name with its ticker. */
public final class ReceiveTickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView title;

  @NonNull
  public final TextViewChainTextAndTikerWithEllipsize ellipsize;

  public ReceiveTickerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull ImageView title, @NonNull TextViewChainTextAndTikerWithEllipsize ellipsize) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
    this.ellipsize = ellipsize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
