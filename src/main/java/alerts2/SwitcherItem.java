package alerts2;

import app.list.LoadingItemModel;

/**
 * Adds nothing to its parent; it serves as a separate type.
 */
public final class SwitcherItem extends LoadingItemModel {
}
