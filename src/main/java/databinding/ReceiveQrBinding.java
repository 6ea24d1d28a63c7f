package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The receive screen's QR card (layout receive_qr_item): the code, the address and the note under it. */
public final class ReceiveQrBinding implements ViewBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView label;

  @NonNull
  private final ConstraintLayout rootView;

  public ReceiveQrBinding(@NonNull ImageView image, @NonNull TextView text, @NonNull TextView label,
      @NonNull ConstraintLayout rootView) {
    this.image = image;
    this.text = text;
    this.label = label;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
