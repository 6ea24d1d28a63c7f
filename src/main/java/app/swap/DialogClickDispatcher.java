/*
 * Click listener whose type picks the action: 0 dismisses the target SwapFragment, and any other
 * value invokes the target SuccessButtonsViewHolder's onContinueClick. The clicked View is
 * ignored, and a mismatched target only fails with ClassCastException at click time.
 */
package app.swap;

import android.view.View;

import app.holders.SuccessButtonsViewHolder;

import registry.InstanceRegistry;
import app.swap.di.SwapComponent;

public final class DialogClickDispatcher implements View.OnClickListener {
    public final int type;
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                InstanceRegistry<SwapComponent> registry = SwapFragment.registry;
                ((SwapFragment) this.target).dismiss();
                return;
            }
            default:
                ((SuccessButtonsViewHolder) this.target).onContinueClick.invoke();
                return;
        }
    }

    public DialogClickDispatcher(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }
}
