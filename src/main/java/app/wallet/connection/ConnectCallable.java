/*
 * Callable that starts the connection's socket and returns the socket object. It calls connect on
 * connection.socket twice, each time reading the field again. The returned value is the socket
 * from the second read.
 */
package app.wallet.connection;

import java.util.concurrent.Callable;

public final class ConnectCallable implements Callable {
    public final SocketInteractor connection;

    public ConnectCallable(SocketInteractor connection) {
        this.connection = connection;
    }

    @Override
    public final Object call() {
        SocketInteractor connection = this.connection;
        io.socket.client.Socket socket = connection.socket;
        // getClass forces a NullPointerException if the socket field is null.
        socket.getClass();
        // Both tasks are posted to the socket's event thread.
        socket.connect();
        io.socket.client.Socket socket2 = connection.socket;
        socket2.getClass();
        socket2.connect();
        return socket2;
    }
}
