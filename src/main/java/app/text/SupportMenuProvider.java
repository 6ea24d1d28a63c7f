/*
 * Builds the five-row support menu from string resources: a chat row, then four link rows whose
 * URLs are themselves read from resources. Each getRows call rereads the strings and builds fresh
 * rows.
 */
package app.text;

import app.support.ListRow;
import app.support.SupportLink;

import resources.ResourcesRepository;

import menu.MenuCategory;

import kotlin.collections.ArraysKt;

import providers.SupportRowsProvider;

import java.util.List;

public final class SupportMenuProvider implements SupportRowsProvider {
    public final ResourcesRepository resources;

    public SupportMenuProvider(ResourcesRepository resources) {
        this.resources = resources;
    }

    @Override
    public final List<ListRow> getRows() {

        // The four URL strings read here go, in this order, to rows 1 to 4 below.
        String string = this.resources.getString(2131952605);

        String string2 = this.resources.getString(2131952601);

        String string3 = this.resources.getString(2131952597);

        String string4 = this.resources.getString(2131952596);

        // The value is not used.
        MenuCategory category = MenuCategory.SUPPORT;

        ListRow.ListRowWithAction[] listRowArr = new ListRow.ListRowWithAction[5];

        listRowArr[0] = new ListRow.ListRowWithAction(this.resources.getString(2131952115), new SupportLink.SupportChat(), 2131231160);

        listRowArr[1] = new ListRow.ListRowWithAction(this.resources.getString(2131952486), new SupportLink.UrlLink(string), 2131231257);

        listRowArr[2] = new ListRow.ListRowWithAction(this.resources.getString(2131951776), new SupportLink.UrlLink(string2), 2131231251);

        listRowArr[3] = new ListRow.ListRowWithAction(this.resources.getString(2131951997), new SupportLink.UrlLink(string3), 2131231151);

        // Rows 3 and 4 share the same icon resource.
        listRowArr[4] = new ListRow.ListRowWithAction(this.resources.getString(2131951995), new SupportLink.UrlLink(string4), 2131231151);

        // The returned list is backed by the array and fixed-size, so add or remove throws
        // UnsupportedOperationException.
        return ArraysKt.asList(listRowArr);
    }


}
