/*
 * Zero-argument Kotlin function keyed by type. Type 0 returns Unit, 1 builds a SessionsFactoryImpl
 * from the application component, 2 returns the fixed integer 2131231121, and anything else
 * returns an ItemsWrapper around one EmptyRow.
 */
package app.media;

import io.noone.androidwallet.App;

import actions.BuyFragment;

import app.di2.AppComponent;

import registry.InstanceRegistry;

import app.items.ItemsWrapper;

import app.list.EmptyRow;

import session2.SessionsFragment;
import app.session2.di.SessionsComponent;
import app.session2.di.SessionsFactoryImpl;

import app.shimmer.CollectionUtils;

public final class ServiceFactory implements kotlin.jvm.functions.Function0 {
    public final int type;

    public ServiceFactory(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return kotlin.Unit.INSTANCE;
            case 1: {
                InstanceRegistry<SessionsComponent> registry = SessionsFragment.registry;
                AppComponent appComponent = App.appComponent;
                // The component is fetched on every call, so each invocation yields a new
                // SessionsFactoryImpl around whatever component App currently holds.
                AppComponent component = App.Companion.component();
                return new SessionsFactoryImpl(component);
            }
            case 2: {
                BuyFragment.Companion companion = BuyFragment.companion;
                return 2131231121;
            }
            default:
                return new ItemsWrapper(CollectionUtils.wrapSingleton(EmptyRow.INSTANCE));
        }
    }
}
