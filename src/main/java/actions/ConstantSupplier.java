/*
 * Zero-argument Kotlin function that returns a fixed drawable id, boxed as an Integer, when kind
 * is 0, and Kotlin's Unit for any other kind.
 */
package actions;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ConstantSupplier implements Function0 {
    public final int kind;

    public ConstantSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        // Every kind other than 0, including negative values, falls to the Unit branch.
        switch (this.kind) {
            case 0:
                BuyFragment.Companion companion = BuyFragment.companion;
                // drawable resource id
                return 2131231105;
            default:
                return Unit.INSTANCE;
        }
    }
}
