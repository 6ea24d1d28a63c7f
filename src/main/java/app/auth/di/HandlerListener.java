/*
 * A callback that receives a CheckPinFragment through handle.
 */
package app.auth.di;

import app.main.rx.CheckPinFragment;

public interface HandlerListener {

    void handle(CheckPinFragment fragment);

}
