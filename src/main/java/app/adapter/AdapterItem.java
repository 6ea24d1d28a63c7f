package app.adapter;

/**
 * List entry; isContentSame tells whether two entries show the same content.
 */
public abstract class AdapterItem {
  public abstract boolean isContentSame(AdapterItem other);

  public abstract AdapterItemType getAction();
}
