/*
 * Zero-argument function that builds a HistoryInjector for one inbox tab from the app component's
 * selfRef, a new Pair and an InboxItem.
 */
package app.inbox;

import app.di2.AppComponent;
import app.di2.HistoryInjector;

import io.noone.androidwallet.App;

import inbox.item.InboxItem;

import tx.Pair;

public final class ScreenFactory implements kotlin.jvm.functions.Function0 {
  public final int index;

  public ScreenFactory(int index) {
    this.index = index;
  }

  @Override
  public final Object invoke() {
    AppComponent component = App.appComponent;
    AppComponent appComponent = App.Companion.getAppComponent();
    Pair pair = new Pair();
    // index selects the InboxItem by ordinal, so 0 gives the first constant; an out-of-range index
    // throws ArrayIndexOutOfBoundsException.
    InboxItem type = InboxItem.values()[index];
    return new HistoryInjector(appComponent.selfRef, pair, type);
  }
}
