/*
 * Continuation for mapPaginationResponseModel on PriceAlertsDataGateway. Besides the resume value
 * and state label, it has fields that the suspended method can use to keep a response and a
 * gateway reference across suspension.
 */
package app.gateway;

import app.model4.PaginationResponseModel;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
@DebugMetadata(c = "io.noone.androidwallet.data.gateway.PriceAlertsDataGateway", f = "PriceAlertsDataGateway.kt", l = {176}, m = "mapPaginationResponseModel")
public final class MapPaginationContinuation extends ContinuationImpl {
  public PaginationResponseModel response;

  public final PriceAlertsDataGateway gateway;

  public PriceAlertsDataGateway tempGateway;

  public Object result;

  public int label;

  public MapPaginationContinuation(PriceAlertsDataGateway loadTransactionDetailsUseCase, ContinuationImpl continuation2) {
    super(continuation2);
    this.gateway = loadTransactionDetailsUseCase;
  }

  @Override
  public final Object invokeSuspend(Object object) {
    this.result = object;
    this.label |= Integer.MIN_VALUE;
    // Re-entering with this object lets the method read its saved label and fields and carry on
    // past the suspension.
    return this.gateway.mapPaginationResponseModel(null, this);
  }
}
