/*
 * Zero-argument Kotlin function whose every call returns the same drawable id, boxed as an
 * Integer.
 */
package actions;

import kotlin.jvm.functions.Function0;

public final class DrawableIdProviderD implements Function0 {
    @Override
    public final Object invoke() {
        BuyFragment.Companion companion = BuyFragment.Companion;
        // drawable resource id
        return 2131231104;
    }
}
