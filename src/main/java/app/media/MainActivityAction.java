/*
 * Zero-argument Kotlin function that returns kotlin.Unit.INSTANCE for every type value, with no
 * other result from any branch.
 */
package app.media;

import io.noone.androidwallet.ui.mainscreen.MainActivity;

public final class MainActivityAction implements kotlin.jvm.functions.Function0 {
    public final int type;

    public MainActivityAction(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return kotlin.Unit.INSTANCE;
            default: {
                int stable = MainActivity.$stable;
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
