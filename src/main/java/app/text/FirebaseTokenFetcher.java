/*
 * Single source that emits the Firebase messaging token, plus small helpers. As in
 * ComponentRegistrar2, failures while starting the request are emitted as an EvmFailure value
 * rather than as an error.
 */
package app.text;

import android.hardware.camera2.TotalCaptureResult;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import app.flow.FeeResult;

import camera.CaptureConfig;

import java.math.BigDecimal;

import listeners.ErrorListener;

import mapping.ApplyFunction;

import io.reactivex.rxjava3.core.SingleEmitter;

import result.EvmResult;

public final class FirebaseTokenFetcher implements io.reactivex.rxjava3.core.SingleOnSubscribe, ErrorListener, ApplyFunction {

    @Override
    public void subscribe(SingleEmitter emitter) {



        try {
            Task<String> token = FirebaseMessaging.getInstance().getToken();
            token.addOnCompleteListener((com.google.android.gms.tasks.OnCompleteListener) new TaskResultListener((java.io.Serializable) emitter));
        } catch (Exception er) {
            emitter.onSuccess(new EvmResult.EvmFailure<>(er));
        }


    }

    @Override
    public void onError(Exception exc) {
    }


    @Override
    public Object apply(Object fa2) {
        // Every capture result maps to false; only the cast can fail, with ClassCastException.
        TotalCaptureResult fa = (TotalCaptureResult) fa2;
        // The value is not used.
        int flags = CaptureConfig.Defaults.flags;
        Boolean bl = Boolean.FALSE;

        return bl;

    }


    public static String appendTwo(StringBuilder builder, String a, String b) {
        builder.append(a);
        builder.append(b);
        return builder.toString();
    }


    /**
     * BigDecimal.hashCode depends on scale, so 2.0 and 2.00 mix differently; with cc 1, hash h and
     * ax 31 the result is 31 * (1 + h), wrapping on int overflow.
     */
    public static int hashMix(BigDecimal decimal, int cc, int ax) {
        return (cc + decimal.hashCode()) * ax;
    }

    /**
     * Adds amount and then evmOperation onto what previous.copy() returns.
     */
    public static FeeResult combine(FeeResult previous, FeeResult amount, FeeResult evmOperation) {
        return previous.copy().add(amount).add(evmOperation);
    }
}
