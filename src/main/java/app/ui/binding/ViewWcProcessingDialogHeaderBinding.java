package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import io.noone.ui_components.ui.SendingStateIconView;

/**
 * The WalletConnect request list's header row (layout view_wc_processing_dialog_header): the state
 * icon with its text, or a title over a subtitle. The constructor takes the root first, as
 * decoration.WalletConnectAdapter's inflater passes it.
 */
public final class ViewWcProcessingDialogHeaderBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SendingStateIconView stateIcon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView text;

  public ViewWcProcessingDialogHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull SendingStateIconView stateIcon, @NonNull TextView title, @NonNull TextView subtitle,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.stateIcon = stateIcon;
    this.title = title;
    this.subtitle = subtitle;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
