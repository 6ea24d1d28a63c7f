/*
 * Reacts to the user toggling the limits switch by subscribing to the selected fiat currency,
 * mapping it to its code and passing it with the new checked state to LimitsAmountConsumer.
 */
package app.logging;

import android.widget.CompoundButton;

import app.fiat.FiatCurrency;

import app.state.StateHolder;

import io.noone.androidwallet.ui.settings.limits.LimitsAmountConsumer;
import io.noone.androidwallet.ui.settings.limits.LimitsFragment;
import io.noone.androidwallet.ui.settings.limits.LimitsViewModel;

import app.rx.ObservableUtil;

public final class LimitsCheckedListener implements CompoundButton.OnCheckedChangeListener {
  public final LimitsFragment screen;

  private io.reactivex.rxjava3.disposables.Disposable previousSubscription;

  public LimitsCheckedListener(LimitsFragment limitsFragment) {
    screen = limitsFragment;
  }

  @Override
  public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
    // Only touch-driven changes pass, because setChecked called from code leaves isPressed false
    // and would otherwise start a subscription.
    boolean pressed = compoundButton.isPressed();
    if (pressed) {
      LimitsViewModel limitsViewModel = screen.requireViewModel();
      StateHolder<FiatCurrency> stateHolder = limitsViewModel.getSelectedLimitSubject();
      // Disposing the earlier subscription leaves one active consumer per listener, so a fast
      // on-off-on sequence cannot apply an old isChecked value.
      if (previousSubscription != null) {
        previousSubscription.dispose();
      }
      io.reactivex.rxjava3.disposables.Disposable subscription = ObservableUtil.combine(stateHolder, stateHolder).map(ValueExtractor.INSTANCE).subscribe(new LimitsAmountConsumer(isChecked, limitsViewModel), ThrowablePrinter.INSTANCE);
      // Registering with the view model's disposables lets the model dispose the subscription as
      // well. Errors go to ThrowablePrinter instead of breaking the chain.
      limitsViewModel.getDisposables().add(subscription);
      previousSubscription = subscription;
    }
  }
}
