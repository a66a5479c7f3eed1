/*
 * Shared error consumer that only dismisses the loading dialog and drops the throwable without any
 * message. INSTANCE is the single copy, built in the static block.
 */
package app.mine.callback;

import app.common.util.LoadingDialog;

import io.reactivex.functions.Consumer;

public final class ErrorIgnoreConsumer<T> implements Consumer<Throwable> {
   public static final ErrorIgnoreConsumer INSTANCE;

   @Override
   public final void accept(Throwable it) {
      LoadingDialog.dismissLoading();
   }

   static {
      ErrorIgnoreConsumer<Object> instance = new ErrorIgnoreConsumer<>();
      INSTANCE = instance;
   }
}
