package app.sessions

import app.deps.SessionDependency

/** The component app.util3.MathUtils builds for the container, holding the [dependency] it was built from. */
class SessionComponent(val dependency: SessionDependency)
