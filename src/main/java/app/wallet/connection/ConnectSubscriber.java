/*
 * Completable source that opens the connection's socket and completes once it is connected. It
 * completes immediately if the socket already reports connected. It still calls connect and
 * registers a ConnectListener for the "connect" event, which receives the peer id and the emitter.
 */
package app.wallet.connection;

public final class ConnectSubscriber implements io.reactivex.rxjava3.core.CompletableOnSubscribe {
    public final SocketInteractor connection;
    public final String peerId;

    public ConnectSubscriber(SocketInteractor connection, String peerId) {
        this.connection = connection;
        this.peerId = peerId;
    }

    @Override
    public final void subscribe(io.reactivex.rxjava3.core.CompletableEmitter emitter) {
        SocketInteractor connection = this.connection;
        String peerId = this.peerId;
        // Already connected: complete right away.
        if (connection.socket.connected()) {
            emitter.onComplete();
        }
        io.socket.client.Socket socket = connection.socket;
        socket.getClass();
        socket.connect();
        // The listener is added after connect is called, and once per subscription.
        connection.socket.on("connect", new ConnectListener(connection, peerId, emitter));
    }
}
