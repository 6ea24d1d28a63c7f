/*
 * Callback that takes an offline flag and a throwable, sets the flag on the view model's list
 * adapter, rebuilds the items and emits them to the view model's list state.
 */
package app.inbox2;

import java.util.List;
import app.util.ActionUtils;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.model3.BaseItem;
import inbox.item.InboxItemBuilder;

public final class ErrorHandler implements Function2 {
    public final AssetDetailViewModel viewModel;

    public ErrorHandler(AssetDetailViewModel assetDetailViewModel) {
        this.viewModel = assetDetailViewModel;
    }

    @Override
    public final Object invoke(Object bool, Object th) {
        boolean booleanValue = (Boolean) bool;
        Throwable throwable = (Throwable) th;
        AssetDetailViewModel assetDetailViewModel = viewModel;
        InboxItemBuilder inboxItemBuilder = assetDetailViewModel.getListAdapter();
        // The flag must be set before buildItems so the rebuilt list reflects the offline state.
        inboxItemBuilder.setOffline(booleanValue);
        List<BaseItem> buildItems = inboxItemBuilder.buildItems();
        // The fresh list replaces whatever the list state held, through ActionUtils.emit.
        ActionUtils.emit(assetDetailViewModel.getListState(), buildItems);
        return Unit.INSTANCE;
    }
}
