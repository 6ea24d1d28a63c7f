package app.estimate

/** What a fee estimate is asked for (the send form's optional request, MultiStepHandler kind 1). */
class FeeRequest
