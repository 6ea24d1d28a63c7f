/*
 * Supplies the switcher row type so the alert list can render this item as a switcher.
 */
package alerts2;

import alert.details.ui.RvModelType;
import app.list.LoadingItemModel;
import app.list.Typed;

public final class SwitcherItem extends LoadingItemModel {
    @Override
    public Typed getContent() {
        return RvModelType.SWITCHER;
    }
}
