package app.crypto.hmac;

import app.wallet.session.NoDialogResult;

import app.wallet.litecoin.FlowResultMapper;

import app.feature.NoOpFeatureB;

import app.fips.FipsSupport;

import app.mac.MacKeyData;

import com.google.crypto.tink.internal.p_2;

import java.security.GeneralSecurityException;

import io.reactivex.rxjava3.functions.Function;

/**
 * Serves two roles: an error mapper for Rx, and a Tink key creator for HMAC.
 */
public final class HmacKeyCreator implements Function, p_2.a_2 {
    @Override
    public Object apply_2(Object obj) {
        Throwable throwable = (Throwable) obj;
        // The throwable is passed both as the cause and as the value labelled "it".
        return FlowResultMapper.wrapError(throwable, "it", throwable);
    }


    @Override
    public Object b(NoDialogResult keyFormat) throws GeneralSecurityException {
        MacKeyData hmacParams = (MacKeyData) keyFormat;

        NoOpFeatureB feature = new NoOpFeatureB();
        // Creation fails unless the BoringCrypto module is available for the FIPS compatibility
        // check. The returned feature is built before the check but never leaks on failure.
        if (!FipsSupport.Compatibility.ALGORITHM_REQUIRES_BORINGCRYPTO.isCompatible()) {
            throw new GeneralSecurityException("Can not use HMAC in FIPS-mode, as BoringCrypto module is not available.");
        }
        return feature;
    }
}
