/*
 * RxJava Function that turns a Throwable into FlowResultMapper.wrapError's result, passing the
 * throwable twice with the label "it", plus a static linear remap helper.
 */
package app.errors;

import app.wallet.litecoin.FlowResultMapper;

import io.reactivex.rxjava3.functions.Function;

public final class ThrowableMapper implements Function {
    public final int k;

    public ThrowableMapper(int i) {
        this.k = i;
    }

    // Shifts the value by the offset, scales it, then adds the base.
    public static float remap(float value, float offset, float scale, float base) {
        // Worked example: remap(5, 2, 3, 1) gives (5 - 2) * 3 + 1 = 10.
        return ((value - offset) * scale) + base;
    }

    @Override
    public final Object apply(Object obj) {
        Throwable th = (Throwable) obj;
        switch (this.k) {
            case 0:
                return FlowResultMapper.wrapError(th, "it", th);
            default:
                return FlowResultMapper.wrapError(th, "it", th);
        }
    }
}
