package app.domain

/** What a confirmation result leads to (app.gateway.MultiActionFunction.accept): nothing, the full result, or only finishing. */
enum class ConfirmAction { NONE, SHOW_RESULT, FINISH }
