package app.api3;

import streams.QuoteFlowable;

/**
 * Receipts looked up by chain id or by payment id.
 */
public interface ReceiptRepository {
    QuoteFlowable fetchByChain(String chainId);

    QuoteFlowable fetchByPayment(String paymentId);
}
