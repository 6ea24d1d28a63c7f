package app.deps

/** What a session component is built from: app.util3.MathUtils, a component factory, reads it from the component container. */
interface SessionDependency
