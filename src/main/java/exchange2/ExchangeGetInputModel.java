package exchange2;

import android.view.ViewGroup;

import com.airbnb.epoxy.s_2;
import com.airbnb.epoxy.u_2;
import com.airbnb.epoxy.z_2;

import inputmodels.InputModel;

import app.exchange3.SelectorType;

/**
 * Epoxy model for the receive-side input row, with the fixed id -1.
 */
public final class ExchangeGetInputModel extends ExchangeInputBaseModel implements z_2<ExchangeInputHolder> {
    @Override
    public final void a(int adapterPosition, Object obj) {
        ExchangeInputHolder holder = (ExchangeInputHolder) obj;
        // Fails fast if the model was changed while it was being bound.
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
        if (!(obj instanceof ExchangeGetInputModel)) {
            return false;
        }
        // Listeners count toward equality only by presence, so swapping one lambda for another
        // does not trigger a rebind.
        if (!super.equals(obj)) {
            return false;
        }
        ExchangeGetInputModel that = (ExchangeGetInputModel) obj;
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
        // 28629151 is 31^5
        int result = super.hashCode() * 28629151;
        String str = this.text;
        int hashCode = (result + (str != null ? str.hashCode() : 0)) * 31;
        InputModel inputModel = this.model;
        int result2 = (hashCode + (inputModel != null ? inputModel.hashCode() : 0)) * 31;
        SelectorType selectorType = this.state;
        // Each listener adds only 1 or 0, which matches how equals compares listeners.
        int result3 = ((((result2 + (selectorType != null ? selectorType.hashCode() : 0)) * 31 + (changeListener != null ? 1 : 0)) * 31 + (focusListener != null ? 1 : 0)) * 31 + (clickListener != null ? 1 : 0)) * 31 + (actionListener != null ? 1 : 0);
        return result3;
    }

    @Override
    public final u_2 j(long id) {
        super.j(id);
        return this;
    }

    @Override
    public final void p(Object holder) {
        super.unbind((ExchangeInputHolder) holder);
    }

    @Override
    public final s_2 s(ViewGroup parent) {
        return new ExchangeInputHolder(parent);
    }

    @Override
    public final void p(s_2 viewHolder) {
        super.unbind((ExchangeInputHolder) viewHolder);
    }

    @Override
    public final String toString() {
        return "ExchangeGetInputEpoxyModel_{title=" + this.text + ", model=" + this.model + ", type=" + this.state + "}" + super.toString();
    }

    /**
     * The -1 id must differ from the send model's -2 so both rows can exist in one list.
     */
    public final void assignGetInputId() {
        super.j(-1L);
    }
}
