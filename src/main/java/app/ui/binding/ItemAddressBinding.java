/*
 * Pairs an address row's FrameLayout root with its address text; inflate creates the row from
 * item_address and finds the text inside it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import io.noone.androidwallet.R;

/**
 * An address row (res/layout/item_address): the root and the address text.
 */
public final class ItemAddressBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView address;

  public ItemAddressBinding(@NonNull FrameLayout rootView, @NonNull TextView address) {
    this.rootView = rootView;
    this.address = address;
  }

  @Override
  @NonNull
  public final FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached so that root is the row itself, then added by hand. If
    // attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The cast requires the layout's root to be a FrameLayout.
    return new ItemAddressBinding((FrameLayout) root, root.findViewById(R.id.address));
  }
}
