/*
 * Inflates or binds a caption row made of one text view under a constraint root. inflate creates
 * the view, attaches it itself when asked, and delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import io.noone.androidwallet.R;

public final class TextCaptionBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView text;

  public TextCaptionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Inflates R.layout.text_caption (the list's section header row, app.list2.ListItemAdapter) into {@code parent}. */
  @NonNull
  public static TextCaptionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent set to false makes the returned view the layout's own root,
    // which bind casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.text_caption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, and the text view is looked up with findViewById on that
   * root.
   */
  @NonNull
  public static TextCaptionBinding bind(@NonNull View rootView) {
    return new TextCaptionBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.text));
  }
}
