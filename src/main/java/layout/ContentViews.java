/*
 * View binding for a layout with a ConstraintLayout root, a second ConstraintLayout and a
 * RecyclerView; getRoot returns the root.
 */
package layout;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ContentViews implements ViewBinding {
   public final ConstraintLayout rootView;

   public final ConstraintLayout layout;
   public final RecyclerView list;

   /**
    * Stores the views as given, without looking them up or checking them for null.
    */
   public ContentViews(ConstraintLayout rootView, ConstraintLayout layout, RecyclerView list) {
      this.rootView = rootView;
      this.layout = layout;
      this.list = list;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
