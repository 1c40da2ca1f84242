/*
 * Coroutine exception handler that ignores cancellation. Any other throwable is logged with its
 * message under the GlobalCoroutine tag and also sent to the log of HomeEventHandler's shared
 * instance.
 */
package com.dream.baselib.utils;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CrashReport extends AbstractCoroutineContextElement
    implements CoroutineExceptionHandler {
  @Override // kotlinx.coroutines.CoroutineExceptionHandler
  public final void handleException(CoroutineContext coroutineContext, Throwable th) {
    // Cancellation is how coroutines normally stop, so it returns early and is neither logged nor
    // forwarded.
    if (th instanceof CancellationException) {
      return;
    }

    kotlinx.coroutines.CommonUtilsKt.logErrorWithTagAndThrowable("GlobalCoroutine", "协程异常: " + th.getMessage(), th);

    HomeEventHandler.Companion.getInstance()
        .log("GlobalCoroutine", "协程异常: " + th.getMessage());
  }

  public CrashReport(CoroutineContext.Key key) {
    super(key);
  }
}
