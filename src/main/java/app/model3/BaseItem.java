/*
 * Abstract list item that supplies an ItemType via createLink and decides, through isSameAs,
 * whether another item counts as the same one.
 */
package app.model3;

public abstract class BaseItem {
    public abstract ItemType createLink();

    public abstract boolean isSameAs(BaseItem other);
}
