package evaluation

/** An evaluator that app.di2.ObjectPair keeps; nothing reads it yet. */
class Evaluator
