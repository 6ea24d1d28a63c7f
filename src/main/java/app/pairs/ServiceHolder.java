/*
 * Small value holders for fee lookups. ServiceHolder keeps a FeeResult, and ServicePair pairs
 * payment data with a successful fee result.
 */
package app.pairs;

import payments.PaymentInfo;

import fees.FeeResult;

public final class ServiceHolder {
    public final FeeResult service;

    public ServiceHolder(PaymentInfo paymentInfo, FeeResult serviceInfo) {
        this.service = serviceInfo;
    }

    /**
     * Both fields are final and set only in the constructor, so a pair never changes after it is
     * created.
     */
    public static final class ServicePair {
        public final PaymentInfo.Data first;
        public final FeeResult.FeeResultSuccess second;

        public ServicePair(PaymentInfo.Data paymentInfo, FeeResult.FeeResultSuccess serviceInfo) {
            this.first = paymentInfo;
            this.second = serviceInfo;
        }
    }
}
