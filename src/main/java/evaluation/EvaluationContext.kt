package evaluation

/** An evaluation context that app.di2.ObjectPair is built with (and drops). */
class EvaluationContext
