package holder

import dependency.Dependency

/** Holds a component's dependency (app.encoding.ByteBufferEncoder's factory wraps the container's Dependency in it). */
class DependencyHolder {
    class Instance(val dependency: Dependency)
}
