/*
 * Manages NewExchangeController's two input models. Each reset first checks that the controller's
 * fields still hold the same models, with ids -1 and -2, that the previous reset left there. It
 * then installs fresh get and send input models with assigned ids and saves them for the next
 * check. If the controller reassigns either field, or changes its id, between resets, the next
 * reset throws IllegalStateException.
 */
package io.noone.exchange.ui.newexchange.adapter;

import com.airbnb.epoxy.ControllerHelper;
import com.airbnb.epoxy.EpoxyModel;

import exchange2.ExchangeGetInputModel;
import exchange2.ExchangeSendInputModel;

public class NewExchangeController_EpoxyHelper extends ControllerHelper<NewExchangeController> {
    /**
     * These stay null until the first reset saves them, so the first check passes only if the
     * controller's fields are also null.
     */
    private EpoxyModel getInputModel;
    private EpoxyModel sendInputModel;

    private final NewExchangeController controller;

    public NewExchangeController_EpoxyHelper(NewExchangeController controller) {
        this.controller = controller;
    }

    @Override
    public void resetAutoModels() {
        validateModelsHaveNotChanged();
        controller.getInputModel = new ExchangeGetInputModel();
        controller.getInputModel.assignGetInputId();
        controller.sendInputModel = new ExchangeSendInputModel();
        controller.sendInputModel.assignSendInputId();
        saveModelsForNextValidation();
    }

    private void saveModelsForNextValidation() {
        getInputModel = controller.getInputModel;
        sendInputModel = controller.sendInputModel;
    }

    private void validateModelsHaveNotChanged() {
        validateSameModel(getInputModel, controller.getInputModel, "getInputModel", -1);
        validateSameModel(sendInputModel, controller.sendInputModel, "sendInputModel", -2);
        validateModelHashCodesHaveNotChanged(controller);
    }

    private void validateSameModel(EpoxyModel newModel, EpoxyModel modelFromLastBuild, String fieldName, int modelPosition) {
        // This compares references, so a distinct but equal model still fails.
        if (newModel != modelFromLastBuild) {
            throw new IllegalStateException("Fields annotated with AutoModel cannot be directly assigned. "
                + "The controller manages these fields for you. "
                + "(" + controller.getClass().getSimpleName() + "#" + fieldName + ")");
        }

        // Also ensure ids have not changed.
        if (modelFromLastBuild != null && modelFromLastBuild.id() != modelPosition) {
            throw new IllegalStateException("Fields annotated with AutoModel cannot have their id changed manually. "
                + "The controller manages the ids of these models for you. "
                + "(" + controller.getClass().getSimpleName() + "#" + fieldName + ")");
        }
    }
}
