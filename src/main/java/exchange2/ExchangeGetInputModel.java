/*
 * Epoxy model for the exchange get-input row. On top of ExchangeInputBaseModel it adds holder
 * creation, checks that the model was not mutated between being added and bound, and value
 * equality. equals and hashCode compare text, model and state by value, but the four callbacks
 * only by whether each is set. assignGetInputId pins the id to -1 so the row keeps one identity
 * across controller rebuilds.
 */
package exchange2;

import android.view.ViewGroup;

import android.view.ViewParent;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import inputmodels.InputModel;

import app.exchange3.SelectorType;

public final class ExchangeGetInputModel extends ExchangeInputBaseModel implements GeneratedModel<ExchangeInputHolder> {
    @Override
    public final void handlePostBind(ExchangeInputHolder obj, int adapterPosition) {
        ExchangeInputHolder holder = (ExchangeInputHolder) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", adapterPosition);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder viewHolder, ExchangeInputHolder obj, int adapterPosition) {
        ExchangeInputHolder holder = (ExchangeInputHolder) obj;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", adapterPosition);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        // The base addTo adds the model to the controller. addWithDebugValidation then lets the
        // validate calls in the bind hooks detect later changes.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ExchangeGetInputModel)) {
            return false;
        }
        // The super call covers the base model's fields; below, text, model and state are compared
        // with null-aware equals.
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
        // Callbacks count as equal when both are set or both unset, whichever lambda they hold.
        // Diffing therefore sees no change when only a handler instance is swapped.
        if ((getOnStateChanged() == null) != (that.getOnStateChanged() == null) || (getOnTextChanged() == null) != (that.getOnTextChanged() == null) || (onImeDoneClickListener == null) != (that.onImeDoneClickListener == null) || (getOnActionClick() == null) != (that.getOnActionClick() == null)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 28629151 is 31^5
        int result = super.hashCode() * 28629151;
        // Hashes the same fields in the same order as equals, so equal models give equal hashes.
        // Example: with text, model and state null and no callbacks set, the result is
        // super.hashCode() times 31^11, wrapping on int overflow.
        String str = this.text;
        int hashCode = (result + (str != null ? str.hashCode() : 0)) * 31;
        InputModel inputModel = this.model;
        int result2 = (hashCode + (inputModel != null ? inputModel.hashCode() : 0)) * 31;
        SelectorType selectorType = this.state;
        int result3 = ((((result2 + (selectorType != null ? selectorType.hashCode() : 0)) * 31 + (getOnStateChanged() != null ? 1 : 0)) * 31 + (getOnTextChanged() != null ? 1 : 0)) * 31 + (onImeDoneClickListener != null ? 1 : 0)) * 31 + (getOnActionClick() != null ? 1 : 0);
        return result3;
    }

    @Override
    public final ExchangeGetInputModel id(long id) {
        // Returns this typed as ExchangeGetInputModel, so builder-style calls chain without a
        // cast.
        super.id(id);
        return this;
    }

    public final void p(Object holder) {
        // Casts and delegates to the base unbind; a holder of any other type throws
        // ClassCastException.
        super.unbind((ExchangeInputHolder) holder);
    }

    @Override
    public final ExchangeInputHolder createNewHolder(ViewParent parent) {
        // The parent must be a ViewGroup, since it is cast before the holder is built around it.
        return new ExchangeInputHolder((ViewGroup) parent);
    }

    @Override
    public final void unbind(ExchangeInputHolder viewHolder) {
        super.unbind((ExchangeInputHolder) viewHolder);
    }

    @Override
    public final String toString() {
        // The text field is printed under the label title, and state under the label type.
        return "ExchangeGetInputEpoxyModel_{title=" + this.text + ", model=" + this.model + ", type=" + this.state + "}" + super.toString();
    }

    public final void assignGetInputId() {
        // A fixed id keeps this row stable across rebuilds and distinct from the send-input row's
        // -2.
        super.id(-1L);
    }
}
