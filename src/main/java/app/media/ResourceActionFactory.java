/*
 * Zero-argument Kotlin function keyed by type. Types 0 and 1 return kotlin.Unit.INSTANCE, and any
 * other value returns the fixed integer 2131231120.
 */
package app.media;

import app.exchange4.SendFragment;
import app.ui.send.di.SendComponent;

import actions.BuyFragment;

import registry.InstanceRegistry;

public final class ResourceActionFactory implements kotlin.jvm.functions.Function0 {
    public final int type;

    public ResourceActionFactory(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return kotlin.Unit.INSTANCE;
            case 1: {
                InstanceRegistry<SendComponent> registry = SendFragment.registry;
                return kotlin.Unit.INSTANCE;
            }
            // Negative types and anything above 1 land here, so the integer is returned for them
            // as well.
            default: {
                BuyFragment.Companion companion = BuyFragment.companion;
                return 2131231120;
            }
        }
    }
}
