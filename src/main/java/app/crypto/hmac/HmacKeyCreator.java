/*
 * One class that implements two unrelated callbacks. As an RxJava Function it wraps a Throwable
 * through FlowResultMapper.wrapError. As a Tink PrimitiveConstructionFunction it builds a
 * ChunkedHmacImpl from an HmacKey.
 */
package app.crypto.hmac;

import com.google.crypto.tink.Key;

import app.wallet.litecoin.FlowResultMapper;

import com.google.crypto.tink.mac.internal.ChunkedHmacImpl;

import com.google.crypto.tink.config.internal.TinkFipsUtil;

import com.google.crypto.tink.mac.HmacKey;

import com.google.crypto.tink.internal.PrimitiveConstructor;

import java.security.GeneralSecurityException;

import io.reactivex.rxjava3.functions.Function;

public final class HmacKeyCreator implements Function, PrimitiveConstructor.PrimitiveConstructionFunction {
    @Override
    public Object apply(Object obj) {
        // The input must be a Throwable, otherwise the cast throws ClassCastException. The same
        // throwable is passed twice, along with the label "it".
        Throwable throwable = (Throwable) obj;
        return FlowResultMapper.wrapError(throwable, "it", throwable);
    }


    @Override
    public Object constructPrimitive(Key keyFormat) throws GeneralSecurityException {
        HmacKey hmacParams = (HmacKey) keyFormat;

        // The instance is built before the compatibility check below.
        ChunkedHmacImpl feature = new ChunkedHmacImpl(hmacParams);
        // When TinkFipsUtil reports the algorithm as incompatible, which the message ties to FIPS
        // mode without BoringCrypto, construction throws GeneralSecurityException and the
        // already-built instance is dropped.
        if (!TinkFipsUtil.AlgorithmFipsCompatibility.ALGORITHM_REQUIRES_BORINGCRYPTO.isCompatible()) {
            throw new GeneralSecurityException("Can not use HMAC in FIPS-mode, as BoringCrypto module is not available.");
        }
        return feature;
    }
}
