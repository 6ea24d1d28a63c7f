package expressions

/** An expression tree that app.di2.ObjectPair is built with (and drops). */
class ExpressionTree
