/*
 * Callback that receives a PriceAlertFragment through its single onResult method.
 */
package app.pricealert;

import app.rx4.PriceAlertFragment;

public interface ResultListener {
    void onResult(PriceAlertFragment priceAlertFragment);
}
