/*
 * Inflates a row with a chained subtitle text and a separator under a constraint root and wraps
 * them. inflate attaches the row itself when asked, then looks up the two children with
 * findViewById before building the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import io.noone.ui_components.ui.TextViewChainSubTextWithEllipsize;

public final class SubtitleRowBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View separator;

  @NonNull
  public final TextViewChainSubTextWithEllipsize text;

  /**
   * The parameters take the text before the separator, although the separator field is declared
   * first.
   */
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

  /** Inflates R.layout.subtitle_row (a statistics section's sample row, app.dashboard.adapters.StatusItemAdapter). */
  @NonNull
  public static SubtitleRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, so root is the layout's own root
    // and can be cast to ConstraintLayout.
    View root = inflater.inflate(io.noone.androidwallet.R.layout.subtitle_row, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return new SubtitleRowBinding((ConstraintLayout) root,
        root.findViewById(io.noone.androidwallet.R.id.text), root.findViewById(io.noone.androidwallet.R.id.separator));
  }
}
