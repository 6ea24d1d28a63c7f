/*
 * Submits the draft's raw transaction through the context's Ripple gateway, with null as the
 * second argument.
 */
package app.wallet.ripple

import app.transfer.TxReceipt

suspend fun sendRippleCoroutine(
    await: RippleSendContext,
    draft: TxReceipt
) = await.rippleGateway.submitTransaction(draft.rawTx, null)
