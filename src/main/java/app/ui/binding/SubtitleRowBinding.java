package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import io.noone.ui_components.ui.TextViewChainSubTextWithEllipsize;

/**
 * Holds a chained ellipsizing text and a separator view under a constraint root. The constructor
 * takes the text before the separator.
 */
public final class SubtitleRowBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View separator;

  @NonNull
  public final TextViewChainSubTextWithEllipsize text;

  public SubtitleRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewChainSubTextWithEllipsize text, @NonNull View separator) {
    this.rootView = rootView;
    this.separator = separator;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
