/*
 * Callback that receives the market list item a user picked.
 */
package dialogs;

public interface SelectionListener {
    void onSelected(MarketListItem scriptType);
}
