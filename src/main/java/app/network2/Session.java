package app.network2;

import app.observer.WebSocketSubscriber;

/**
 * Pairs an open socket with its subscriber; equality needs both parts to match.
 */
public final class Session {
    public final WebSocket webSocket;
    public final WebSocketSubscriber webSocketDisposable;

    public Session(WebSocket webSocket, WebSocketSubscriber webSocketDisposable) {
        this.webSocket = webSocket;
        this.webSocketDisposable = webSocketDisposable;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Session)) return false;

        Session s = (Session) other;
        // Both fields are dereferenced here and in hashCode, so a session holding a null part
        // throws instead of comparing.
        if (!this.webSocket.equals(s.webSocket)) return false;
        if (!this.webSocketDisposable.equals(s.webSocketDisposable)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Same 31-multiplier scheme as Size2, so equal sessions always hash alike.
        return this.webSocket.hashCode() * 31 + this.webSocketDisposable.hashCode();
    }

    @Override
    public final String toString() {
        return "Session(webSocket=" + this.webSocket + ", webSocketDisposable=" + this.webSocketDisposable + ")";
    }
}
