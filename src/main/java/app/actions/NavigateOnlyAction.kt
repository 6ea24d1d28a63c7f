package app.actions

/** The loan-permission request's model: "Do this later" and "Enable permission" each close the dialog. */
class NavigateOnlyAction : NavigateAction()
