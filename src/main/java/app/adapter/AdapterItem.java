package app.adapter;

/**
 * List entry; isSameItem tells whether two entries stand for the same item.
 */
public abstract class AdapterItem {
  public abstract boolean isSameItem(AdapterItem other);

  public abstract ItemType getType();
}
