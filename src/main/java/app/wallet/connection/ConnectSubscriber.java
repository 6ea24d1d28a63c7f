package app.wallet.connection;

/**
 * Completes the emitter once the socket reports a connect for the given peer.
 */
public final class ConnectSubscriber implements io.reactivex.rxjava3.core.e_2 {
    public final SocketInteractor connection;
    public final String peerId;

    public ConnectSubscriber(SocketInteractor connection, String peerId) {
        this.connection = connection;
        this.peerId = peerId;
    }

    @Override
    public final void a(rn.c_2.a_2 emitter) {
        SocketInteractor connection = this.connection;
        String peerId = this.peerId;
        // Already connected: complete right away.
        if (connection.socket.b) {
            emitter.a();
        }
        Mn.j_2 socket = connection.socket;
        socket.getClass();
        Vn.a_2.a(new Mn.l_2(socket));
        // The listener is registered after the connect task is posted and receives the emitter to
        // finish it.
        connection.socket.d("connect", new ConnectListener(connection, peerId, emitter));
    }
}
