/*
 * Support rows source that always returns Kotlin's shared read-only empty list, so it contributes
 * no rows.
 */
package app.text;

import app.support.ListRow;

import resources.ResourcesRepository;

import kotlin.collections.EmptyList;

import providers.SupportRowsProvider;

import java.util.List;

public final class EmptySupportMenu implements SupportRowsProvider {
    public final ResourcesRepository resources;

    public EmptySupportMenu(ResourcesRepository resources) {
        this.resources = resources;
    }

    @Override
    public final List<ListRow> getRows() {
        return EmptyList.INSTANCE;
    }
}
