package app.core

/** The scope a component is made in; payment.RequestHandler's (scope, repository) constructor takes it and keeps only the repository. */
interface ParentScope
