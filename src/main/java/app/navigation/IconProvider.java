/*
 * Returns SettingsFragmentProvider.instance for type 0 and a boxed resource id for any other type,
 * so callers must cast according to the type they chose.
 */
package app.navigation;

import actions.BuyFragment;
import app.fragments.SettingsFragmentProvider;
import kotlin.jvm.functions.Function0;

public final class IconProvider implements Function0 {

    public IconProvider(int i
    ) {
        // The type is fixed here and alone decides what invoke returns.
        this.type = i;
    }

    public final int type;

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return SettingsFragmentProvider.instance;
            default:
                BuyFragment.Companion companion = BuyFragment.Companion;
                // resource id
                return 2131231109;
        }
    }

}
