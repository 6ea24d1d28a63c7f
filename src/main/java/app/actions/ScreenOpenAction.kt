package app.actions

/** The success dialog's model: OK and Share close it. */
class ScreenOpenAction : NavigateAction()
