/*
 * Exposes a chat component builder and an RxBridge, and injects dependencies into a SendFragment.
 */
package app.transfer2;

import app.di2.ChatComponentBuilder;
import app.di2.RxBridge;

import app.exchange4.SendFragment;

public interface ComponentHolder {
    ChatComponentBuilder getChatComponentBuilder();

    RxBridge getRxBridge();

    void inject(SendFragment sendFragment);
}
