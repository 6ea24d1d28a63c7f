/*
 * Continuation for PriceAlertsDataGateway.getAlert. It keeps the resume result, a state label and
 * a saved key. On resumption it calls getAlert again with itself, so the method continues from the
 * state saved here.
 */
package app.gateway;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
@DebugMetadata(c = "io.noone.androidwallet.data.gateway.PriceAlertsDataGateway", f = "PriceAlertsDataGateway.kt", l = {77}, m = "getAlert")
public final class GetAlertContinuation extends ContinuationImpl {
  public final PriceAlertsDataGateway gateway;

  public String key;

  public Object result;

  public int label;

  public GetAlertContinuation(PriceAlertsDataGateway loadTransactionDetailsUseCase, ContinuationImpl continuation2) {
    super(continuation2);
    this.gateway = loadTransactionDetailsUseCase;
  }

  @Override
  public final Object invokeSuspend(Object object) {
    this.result = object;
    // Setting the sign bit of label marks this call as a resumption rather than a fresh entry.
    this.label |= Integer.MIN_VALUE;
    return this.gateway.getAlert((String)null, false, this);
  }
}
