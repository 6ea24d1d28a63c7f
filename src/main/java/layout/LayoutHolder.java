/*
 * View binding for a layout whose only bound view is its ConstraintLayout root, which getRoot
 * returns.
 */
package layout;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutHolder implements ViewBinding {
   public final ConstraintLayout rootView;

   public LayoutHolder(ConstraintLayout rootView) {
      this.rootView = rootView;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
