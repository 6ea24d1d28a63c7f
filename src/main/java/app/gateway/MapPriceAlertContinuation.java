/*
 * Continuation for the static mapPriceAlertResponseModel of PriceAlertsDataGateway. It holds
 * fields for a price alert response and a gateway reference across suspension, together with the
 * resume value and state label.
 */
package app.gateway;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import pricealert.PriceAlertResponseModel;

@DebugMetadata(c = "io.noone.androidwallet.data.gateway.PriceAlertsDataGateway", f = "PriceAlertsDataGateway.kt", l = {170}, m = "mapPriceAlertResponseModel")
public final class MapPriceAlertContinuation extends ContinuationImpl {
  public PriceAlertResponseModel response;

  public final PriceAlertsDataGateway gateway;

  public PriceAlertsDataGateway tempGateway;

  public Object result;

  public int label;

  public MapPriceAlertContinuation(PriceAlertsDataGateway loadTransactionDetailsUseCase, ContinuationImpl continuation2) {
    super(continuation2);
    this.gateway = loadTransactionDetailsUseCase;
  }

  @Override
  public final Object invokeSuspend(Object object) {
    this.result = object;
    // This marks the call as a resumption; the static method is then re-entered with the owning
    // gateway and this continuation.
    this.label |= Integer.MIN_VALUE;
    return PriceAlertsDataGateway.mapPriceAlertResponseModel(this.gateway, (PriceAlertResponseModel)null, this);
  }
}
