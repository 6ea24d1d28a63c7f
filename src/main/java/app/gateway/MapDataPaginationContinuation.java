/*
 * Continuation for PriceAlertsDataGateway.mapDataPaginationResponseModel. It records the resume
 * value and state label, then re-enters the static method with the same gateway and itself.
 */
package app.gateway;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
@DebugMetadata(c = "io.noone.androidwallet.data.gateway.PriceAlertsDataGateway", f = "PriceAlertsDataGateway.kt", l = {185}, m = "mapDataPaginationResponseModel")
public final class MapDataPaginationContinuation extends ContinuationImpl {
  public final PriceAlertsDataGateway gateway;

  public Object result;

  public int label;

  public MapDataPaginationContinuation(PriceAlertsDataGateway loadTransactionDetailsUseCase, ContinuationImpl continuation2) {
    super(continuation2);
    this.gateway = loadTransactionDetailsUseCase;
  }

  @Override
  public final Object invokeSuspend(Object object) {
    this.result = object;
    // The sign bit on label tells the re-entered method that this is a resumption, not a new call.
    this.label |= Integer.MIN_VALUE;
    return PriceAlertsDataGateway.mapDataPaginationResponseModel(this.gateway, null, this);
  }
}
