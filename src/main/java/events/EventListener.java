/*
 * Callback that receives a BalanceDialogFragment as its event argument.
 */
package events;

import dialog.BalanceDialogFragment;

public interface EventListener {
    void onEvent(BalanceDialogFragment event);
}
