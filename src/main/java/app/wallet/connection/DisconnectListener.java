/*
 * Socket listener that reacts to a disconnect event. It logs "disconnect" and then tears down the
 * whole SocketInteractor. The event arguments are ignored.
 */
package app.wallet.connection;

public final class DisconnectListener implements io.socket.emitter.Emitter.Listener {
    public final SocketInteractor connection;

    public DisconnectListener(SocketInteractor connection) {
        this.connection = connection;
    }

    @Override
    public final void call(Object[] objects) {
        String[] strings = new String[]{"disconnect"};
        SocketInteractor connection = this.connection;
        connection.getClass();
        SocketInteractor.logEvent("disconnect", strings);
        // Logging comes first, so the event is recorded even if teardown throws.
        connection.disconnect();
    }
}
