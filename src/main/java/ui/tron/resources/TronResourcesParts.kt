package ui.tron.resources

import app.base.BasePresenter

/** The screen's attached model (ComponentFactory kind 0); as KeyboardAwareFragment.presentationModel, it throws while none is attached. */
fun TronResourcesFragment.requirePresenter(): BasePresenter = presentationModel
