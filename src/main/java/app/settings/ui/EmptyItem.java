package app.settings.ui;

import app.list.LoadingItemModel;

/**
 * List item with no data, standing for an empty slot.
 */
public final class EmptyItem extends LoadingItemModel {
}
