/*
 * Epoxy model for the exchange send-input row. Built on ExchangeInputBindModel, it adds optional
 * bind and unbind listeners to the generated-model plumbing. The listener stored by onBind runs in
 * handlePostBind before the unchanged-state check. The listener stored by onUnbind runs after the
 * base unbind, both in unbind and in p. Equality and hashing compare text, model and state by
 * value, and both listeners and the four callbacks only by presence; assignSendInputId pins the id
 * to -2.
 */
package exchange2;

import android.view.ViewGroup;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

import android.view.ViewParent;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import inputmodels.InputModel;

import app.exchange3.SelectorType;

public final class ExchangeSendInputModel extends ExchangeInputBindModel implements GeneratedModel<ExchangeInputHolder> {
    /**
     * Unbound listener; when null, unbinding runs only the base logic.
     */
    public OnModelUnboundListener<ExchangeSendInputModel, ExchangeInputHolder> callbacks;
    /**
     * Bound listener stored by onBind and run after each bind; when null, that step is skipped.
     */
    public OnModelBoundListener<ExchangeSendInputModel, ExchangeInputHolder> clickHandler;

    @Override
    public final void handlePostBind(ExchangeInputHolder obj, int adapterPosition) {
        ExchangeInputHolder holder = (ExchangeInputHolder) obj;
        OnModelBoundListener<ExchangeSendInputModel, ExchangeInputHolder> sessionSurfaceHandler = this.clickHandler;
        // The listener runs before validation, so any change it makes to this model is seen by the
        // check that follows.
        if (sessionSurfaceHandler != null) {
            sessionSurfaceHandler.onModelBound(this, holder, adapterPosition);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", adapterPosition);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder viewHolder, ExchangeInputHolder obj, int adapterPosition) {
        ExchangeInputHolder holder = (ExchangeInputHolder) obj;
        // Before binding, only the unchanged-since-added check runs; the bound listener waits
        // until after the bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", adapterPosition);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        // Adding with debug validation lets the checks in the bind hooks compare against the state
        // recorded here.
        super.addTo(controller);
        addWithDebugValidation(controller);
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
        // The two listeners are compared only by presence, the same way as the callbacks further
        // down.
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
        if ((getOnStateChanged() == null) != (that.getOnStateChanged() == null) || (getOnTextChanged() == null) != (that.getOnTextChanged() == null) || (onImeDoneClickListener == null) != (that.onImeDoneClickListener == null) || (getOnActionClick() == null) != (that.getOnActionClick() == null)) {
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
        return ((((result3 + (selectorType != null ? selectorType.hashCode() : 0)) * 31 + (getOnStateChanged() != null ? 1 : 0)) * 31 + (getOnTextChanged() != null ? 1 : 0)) * 31 + (onImeDoneClickListener != null ? 1 : 0)) * 31 + (getOnActionClick() == null ? 0 : 1);
    }

    @Override
    public final ExchangeSendInputModel id(long id) {
        super.id(id);
        return this;
    }

    public final void p(Object holder) {
        // Same order as unbind: base unbind first, then the unbound listener with the cast holder.
        ExchangeInputHolder holder2 = (ExchangeInputHolder) holder;
        super.unbind(holder2);
        OnModelUnboundListener<ExchangeSendInputModel, ExchangeInputHolder> controllerBinding = this.callbacks;
        if (controllerBinding != null) {
            controllerBinding.onModelUnbound(this, holder2);
        }
    }

    @Override
    public final ExchangeInputHolder createNewHolder(ViewParent parent) {
        return new ExchangeInputHolder((ViewGroup) parent);
    }

    @Override
    public final void unbind(ExchangeInputHolder viewHolder) {
        // The listener sees the holder only after the base class has unbound it.
        ExchangeInputHolder holder = (ExchangeInputHolder) viewHolder;
        super.unbind(holder);
        OnModelUnboundListener<ExchangeSendInputModel, ExchangeInputHolder> controllerBinding = this.callbacks;
        if (controllerBinding != null) {
            controllerBinding.onModelUnbound(this, holder);
        }
    }

    @Override
    public final String toString() {
        return "ExchangeSendInputEpoxyModel_{title=" + this.text + ", model=" + this.model + ", type=" + this.state + "}" + super.toString();
    }

    /** The generated model's bind listener: NewExchangeController attaches the amount watcher here. */
    public final ExchangeSendInputModel onBind(OnModelBoundListener<ExchangeSendInputModel, ExchangeInputHolder> listener) {
        this.clickHandler = listener;
        return this;
    }

    /**
     * Replaces any earlier unbound listener and returns this for chaining; passing null removes
     * it.
     */
    public final ExchangeSendInputModel onUnbind(OnModelUnboundListener<ExchangeSendInputModel, ExchangeInputHolder> listener) {
        this.callbacks = listener;
        return this;
    }

    public final void assignSendInputId() {
        // A fixed id keeps this row stable and apart from the get-input row's -1.
        super.id(-2L);
    }
}
