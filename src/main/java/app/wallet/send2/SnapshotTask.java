/*
 * Runs one of three actions on its target, chosen by kind: 0 completes a completer with null, 1
 * fails it with a not-ready exception, and any other kind clears a list item buffer.
 */
package app.wallet.send2;

import futures.CameraFuture;
import lists.ListAdapterHolder;

    public final class SnapshotTask implements Runnable {
    public final int kind;
    public final Object target;
        public SnapshotTask(Object target, int kind) {
            this.kind = kind;
            this.target = target;
        }
        @Override
        public final void run() {
            switch (kind) {
                case 0:
                    ((CameraFuture.CaptureRequestOptions) target).onSuccess(null);
                    break;
                case 1:
                    // The failure carries a fixed message and no cause.
                    Exception failure = new Exception("Failed to snapshot: OpenGLRenderer not ready.");
                    ((CameraFuture.CaptureRequestOptions) target).onFailure(failure);
                    break;
                default:
                    ((ListAdapterHolder.ItemBuffer) target).clear();
                    break;
            }


        }
    }
