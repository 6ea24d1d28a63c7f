/*
 * Builds the fixed rows for a currency picker: a title, a spacer, a second title and a currency
 * header, with both titles read from the resources repository given at construction.
 */
package app.exchangedetails.items;

import io.noone.androidwallet.R;

import dalralix.BrareNiaInputItem;
import dalralix.CurrencyItem;
import dalralix.TextItem;
import app.list.LoadingItemModel;
import resources.ResourcesRepository;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class ResourceMenuItems {

    public final ResourcesRepository resources;

    public ResourceMenuItems(ResourcesRepository resources) {
        this.resources = resources;
    }

    public final List<LoadingItemModel> items() {
        // The array order is the display order; each call builds new text rows but reuses the
        // spacer and header singletons.
        return CollectionsKt.listOf(new LoadingItemModel[]{
                new TextItem(resources.getString(R.string.coin_selector_title)),
                BrareNiaInputItem.SpacerItem.INSTANCE,
                new TextItem(resources.getString(R.string.select_currency_title)),
                CurrencyItem.HeaderItem.INSTANCE});
    }
}
