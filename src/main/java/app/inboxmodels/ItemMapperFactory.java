package app.inboxmodels;

import dagger.internal.Factory;
import inbox.item.InboxItem;
import inbox.item.InboxItemBuilder;
import javax.inject.Provider;
import resources.ResourcesRepository;

/**
 * The inbox details graph's factory of a tab's row builder, for the tab the graph was built for
 * (ScreenPresenterProvider's inbox item builder); [kind] is the binding's index in the graph, as
 * app.inbox2.SwapFactory passes it. A new builder on each get.
 */
public final class ItemMapperFactory implements Factory<InboxItemBuilder> {
    public final Provider<InboxItem> screenTypeProvider;
    public final Provider<ResourcesRepository> resourcesProvider;
    public final int kind;

    public ItemMapperFactory(Provider<InboxItem> screenTypeProvider, Provider<ResourcesRepository> resourcesProvider, int kind) {
        this.screenTypeProvider = screenTypeProvider;
        this.resourcesProvider = resourcesProvider;
        this.kind = kind;
    }

    @Override
    public InboxItemBuilder get() {
        switch (kind) {
            case 1:
                return new InboxItemBuilder(screenTypeProvider.get(), resourcesProvider.get());
            default:
                throw new AssertionError(kind);
        }
    }
}
