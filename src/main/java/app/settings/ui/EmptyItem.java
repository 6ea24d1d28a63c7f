package app.settings.ui;

import app.list.LoadingItemModel;
import app.list.Typed;

/**
 * List item with no data, standing for an empty slot.
 */
public final class EmptyItem extends LoadingItemModel {
    /** An empty slot is laid out as the placeholder row (ItemAdapter's type 4), which binds nothing. */
    @Override
    public final Typed getContent() {
        return () -> 4;
    }
}
