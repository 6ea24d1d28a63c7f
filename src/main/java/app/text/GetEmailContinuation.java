/*
 * Saved state for a suspended getEmail call on SupportEmailProvider: label records where the call
 * stopped, result the value it resumes with.
 */
package app.text;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.wallet.sync.SupportEmailProvider;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import menu.MenuCategory;

@DebugMetadata(c = "io.noone.androidwallet.data.provider.SupportEmailProvider", f = "SupportEmailProvider.kt", l = {28}, m = "getEmail")
public final class GetEmailContinuation extends ContinuationImpl {
  public int label;

  public SupportEmailProvider provider;

  public MenuCategory category;

  public Object result;

  public final SupportEmailProvider owner;

  public GetEmailContinuation(SupportEmailProvider provider, kotlin.coroutines.Continuation continuation) {
    super(continuation);
    this.owner = provider;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // The sign bit is the flag Kotlin's coroutine code checks to tell a resume from a fresh call
    // before getEmail is re-entered with this continuation.
    this.label |= Integer.MIN_VALUE;
    return this.owner.getEmail(null, this);
  }
}
