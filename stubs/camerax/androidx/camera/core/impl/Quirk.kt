// Stand-in for CameraX's androidx.camera.core.impl.Quirk (CameraX is not served): the marker of a device quirk.
package androidx.camera.core.impl

interface Quirk
