/*
 * Binds a frame layout that holds three buttons, a recycler list and two labels. The static bind
 * looks up each child by id in a fixed order and builds the binding only if all six are found.
 * Otherwise it throws a NullPointerException that names the first id it could not find. The three
 * getters add no state and return the stored buttons.
 */
package app.ui.binding;

import io.noone.androidwallet.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public final class ButtonListFrameBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialButton buttonOne;

  @NonNull
  public final MaterialButton buttonTwo;

  @NonNull
  public final MaterialButton buttonThree;

  @NonNull
  public final RecyclerView items;

  @NonNull
  public final TextView labelLeft;

  @NonNull
  public final TextView labelRight;

  public ButtonListFrameBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton buttonOne,
      @NonNull MaterialButton buttonTwo, @NonNull MaterialButton buttonThree,
      @NonNull RecyclerView items, @NonNull TextView labelLeft, @NonNull TextView labelRight) {
    this.rootView = rootView;
    this.buttonOne = buttonOne;
    this.buttonTwo = buttonTwo;
    this.buttonThree = buttonThree;
    this.items = items;
    this.labelLeft = labelLeft;
    this.labelRight = labelRight;
  }

  /** The Cardano notice's two buttons (okay, learn more) and the submit button, in the frame's order, under the names
   *  the screen's toggle uses (app.fee.SwitchFunction1 kind 0: the notice's buttons or the submit button are shown). */
  @NonNull
  public MaterialButton getBtAdaOkay() {
    return buttonOne;
  }

  /**
   * Returns the same object as buttonTwo.
   */
  @NonNull
  public MaterialButton getBtAdaLearnMore() {
    return buttonTwo;
  }

  /**
   * Returns the same object as buttonThree.
   */
  @NonNull
  public MaterialButton getBtSubmit() {
    return buttonThree;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * rootView must be the frame layout itself, because it is cast to FrameLayout at the end. Any
   * other root type fails with a ClassCastException, and only after all six lookups have
   * succeeded.
   */
  @NonNull
  public static ButtonListFrameBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block while id still holds the id just tried, so the
    // code after the block reports exactly that view. For example, if btn_one and btn_two are
    // found but btn_three is not, id equals R.id.btn_three when the throw runs.
    missingId: {
      id = R.id.btn_one;
      MaterialButton buttonOne = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (buttonOne == null) {
        break missingId;
      }

      id = R.id.btn_two;
      MaterialButton buttonTwo = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (buttonTwo == null) {
        break missingId;
      }

      id = R.id.btn_three;
      MaterialButton buttonThree = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (buttonThree == null) {
        break missingId;
      }

      id = R.id.items;
      RecyclerView items = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (items == null) {
        break missingId;
      }

      id = R.id.left;
      TextView labelLeft = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelLeft == null) {
        break missingId;
      }

      id = R.id.right;
      TextView labelRight = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelRight == null) {
        break missingId;
      }

      return new ButtonListFrameBinding((FrameLayout) rootView, buttonOne, buttonTwo, buttonThree,
          items, labelLeft, labelRight);
    }
    // This line runs only after a break, and getResourceName turns the numeric id into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
