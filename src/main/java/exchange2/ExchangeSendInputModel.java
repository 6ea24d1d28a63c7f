package exchange2;

import android.view.ViewGroup;

import bindings.ControllerBinding;

import com.airbnb.epoxy.s_2;
import com.airbnb.epoxy.u_2;
import com.airbnb.epoxy.z_2;

import solana.data.SessionSurfaceHandler;

import inputmodels.ExchangeItem;
import inputmodels.InputModel;

import io.noone.exchange.ui.newexchange.adapter.NewExchangeController;

import app.exchange3.SelectorType;

/**
 * Epoxy model for the send-side input row, with the fixed id -2. It attaches a text watcher on
 * bind and detaches it on unbind.
 */
public final class ExchangeSendInputModel extends ExchangeInputBindModel implements z_2<ExchangeInputHolder> {
    public ControllerBinding callbacks;
    public SessionSurfaceHandler clickHandler;

    @Override
    public final void a(int adapterPosition, Object obj) {
        ExchangeInputHolder holder = (ExchangeInputHolder) obj;
        SessionSurfaceHandler sessionSurfaceHandler = this.clickHandler;
        if (sessionSurfaceHandler != null) {
            // The text watcher is set up again on every bind, so a recycled holder never keeps a
            // watcher from an earlier model.
            NewExchangeController.rebindTextWatcher((NewExchangeController) sessionSurfaceHandler.owner, (ExchangeItem) sessionSurfaceHandler.surfaces, this, holder, adapterPosition);
        }
        q(adapterPosition, "The model was changed during the bind call.");
    }

    @Override
    public final void b(int adapterPosition, Object obj) {
        ExchangeInputHolder holder = (ExchangeInputHolder) obj;
        q(adapterPosition, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void c(com.airbnb.epoxy.p_2 controller) {
        controller.addInternal(this);
        d(controller);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ExchangeSendInputModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        ExchangeSendInputModel that = (ExchangeSendInputModel) obj;
        // The handler and callback objects are compared only by presence, in the same way as the
        // listeners.
        if ((this.clickHandler == null) != (that.clickHandler == null) || (this.callbacks == null) != (that.callbacks == null)) {
            return false;
        }
        String str = this.text;
        if (str != null) {
            if (!str.equals(that.text)) {
                return false;
            }
        } else if (that.text != null) {
            return false;
        }
        InputModel inputModel = this.model;
        if (inputModel != null) {
            if (!inputModel.equals(that.model)) {
                return false;
            }
        } else if (that.model != null) {
            return false;
        }
        SelectorType selectorType = this.state;
        if (selectorType != null) {
            if (!selectorType.equals(that.state)) {
                return false;
            }
        } else if (that.state != null) {
            return false;
        }
        if ((changeListener == null) != (that.changeListener == null) || (focusListener == null) != (that.focusListener == null) || (clickListener == null) != (that.clickListener == null) || (actionListener == null) != (that.actionListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 29791 is 31^3
        int result = ((super.hashCode() * 31 + (this.clickHandler != null ? 1 : 0)) * 31 + (this.callbacks != null ? 1 : 0)) * 29791;
        String str = this.text;
        int result2 = (result + (str != null ? str.hashCode() : 0)) * 31;
        InputModel inputModel = this.model;
        int result3 = (result2 + (inputModel != null ? inputModel.hashCode() : 0)) * 31;
        SelectorType selectorType = this.state;
        // These fields must keep the same order and null handling as equals, or equal models would
        // produce different hashes.
        return ((((result3 + (selectorType != null ? selectorType.hashCode() : 0)) * 31 + (changeListener != null ? 1 : 0)) * 31 + (focusListener != null ? 1 : 0)) * 31 + (clickListener != null ? 1 : 0)) * 31 + (actionListener == null ? 0 : 1);
    }

    @Override
    public final u_2 j(long id) {
        super.j(id);
        return this;
    }

    @Override
    public final void p(Object holder) {
        ExchangeInputHolder holder2 = (ExchangeInputHolder) holder;
        super.unbind(holder2);
        ControllerBinding controllerBinding = this.callbacks;
        // The watcher added during bind is removed here, so it does not keep firing on a recycled
        // holder.
        if (controllerBinding != null) {
            NewExchangeController.removeTextWatcher((ExchangeItem) controllerBinding.item, (NewExchangeController) controllerBinding.controller, this, holder2);
        }
    }

    @Override
    public final s_2 s(ViewGroup parent) {
        return new ExchangeInputHolder(parent);
    }

    @Override
    public final void p(s_2 viewHolder) {
        ExchangeInputHolder holder = (ExchangeInputHolder) viewHolder;
        super.unbind(holder);
        // This overload must mirror the other unbind method; both remove the watcher.
        ControllerBinding controllerBinding = this.callbacks;
        if (controllerBinding != null) {
            NewExchangeController.removeTextWatcher((ExchangeItem) controllerBinding.item, (NewExchangeController) controllerBinding.controller, this, holder);
        }
    }

    @Override
    public final String toString() {
        return "ExchangeSendInputEpoxyModel_{title=" + this.text + ", model=" + this.model + ", type=" + this.state + "}" + super.toString();
    }

    public final void assignSendInputId() {
        super.j(-2L);
    }
}
