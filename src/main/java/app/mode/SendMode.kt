package app.mode

/** The send mode under the package the amount form's send-all step (app.exchange4.SendModelConsumer) names it by. */
typealias SendMode = messaging.SendMode
