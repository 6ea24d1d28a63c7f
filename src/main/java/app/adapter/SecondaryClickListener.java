/*
 * Click handler for a filter row that casts the bound item to FilterParameterRvModel and passes
 * its parameter type to the adapter's footer callback.
 */
package app.adapter;

import android.view.View;

import filter.FilterParameterRvModel;

public final class SecondaryClickListener implements View.OnClickListener {
  public final FeedAdapter handler;

  public final AdapterItem item;

  public SecondaryClickListener(FeedAdapter feedAdapter, AdapterItem item) {
    handler = feedAdapter;
    this.item = item;
  }

  @Override
  public final void onClick(View view) {
    // Any other AdapterItem subtype throws ClassCastException here.
    handler.getFooterCallback().invoke(((FilterParameterRvModel) item).getParameterType());
  }
}
