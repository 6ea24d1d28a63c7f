package messaging

/** SendMode under the name app.wallet8.CameraInitCallback's fee step reads the send's mode by. */
typealias MessagingSource = SendMode
