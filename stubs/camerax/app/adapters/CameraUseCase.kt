// Stand-in for a camera use case (CameraX is not served): the preview or analysis a bound camera runs.
package app.adapters

interface CameraUseCase
