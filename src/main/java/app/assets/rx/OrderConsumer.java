/*
 * Reacts to an emitted list by checking the presenter's mode: the first mode does nothing, the
 * second navigates to the launcher screen, and any other throws.
 */
package app.assets.rx;

import app.base3.ServiceMode;

import app.errors.IllegalStateError;

import app.util.ActionUtils;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

public final class OrderConsumer<T> implements Consumer {
   public final ImportPresenter owner;

   public OrderConsumer(ImportPresenter balance) {
      this.owner = balance;
   }

   @Override
   public final void accept(Object value) {
      List balance = (List)value;
      ImportPresenter presenter = this.owner;
      int ordinal = presenter.mode.ordinal();
      if (ordinal != 0) {
         // Ordinals above 1 fail at once with IllegalStateError(0) rather than being ignored like
         // ordinal 0.
         if (ordinal != 1) {
            throw new IllegalStateError(0);
         }
         ServiceMode.Type type = ServiceMode.Type.Real;
         Screens.ToLauncher screen = new Screens.ToLauncher();
         ActionUtils.navigate(presenter.navigator, screen);
      }
   }
}
