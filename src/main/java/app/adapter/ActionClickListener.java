/*
 * Click handler for a feed row that casts the bound item to FilterCryptocurrencyRvModel and passes
 * its index to the adapter's title callback.
 */
package app.adapter;

import android.view.View;

import filter.FilterCryptocurrencyRvModel;

public final class ActionClickListener implements View.OnClickListener {
  public final FeedAdapter handler;

  public final AdapterItem item;

  public ActionClickListener(FeedAdapter feedAdapter, AdapterItem item) {
    handler = feedAdapter;
    this.item = item;
  }

  @Override
  public final void onClick(View view) {
    // Any other AdapterItem subtype throws ClassCastException here.
    handler.getTitleCallback().invoke(((FilterCryptocurrencyRvModel) item).getIndex());
  }
}
