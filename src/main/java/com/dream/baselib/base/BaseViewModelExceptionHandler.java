/*
 * Coroutine exception handler tied to one BaseViewModel. It logs each uncaught throwable with its
 * message, then passes the same throwable to that view model's handleException.
 */
package com.dream.baselib.base;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CommonUtilsKt;

/**
 * ViewModel异常处理器
 */
public final class BaseViewModelExceptionHandler extends AbstractCoroutineContextElement
    implements CoroutineExceptionHandler {
  
  public final BaseViewModel viewModel;
  
  public BaseViewModelExceptionHandler(BaseViewModel viewModel) {
    // Registering under CoroutineExceptionHandler.Key lets a coroutine context that holds this
    // element find it as its exception handler.
    super(CoroutineExceptionHandler.Key);
    this.viewModel = viewModel;
  }
  
  @Override
  public final void handleException(CoroutineContext context, Throwable throwable) {
    CommonUtilsKt.logErrorWithThrowable("ViewModel异常: " + throwable.getMessage(), throwable);
    
    // 传递给viewModel处理
    viewModel.handleException(throwable);
  }
}
