/*
 * Runs a Callable on a new single-thread executor and posts its result to onComplete on the main
 * looper. If the Callable throws, the stack trace is printed and the callback is never called.
 */
package ru.jaltanor.mobile.utils.async;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskRunner {

    public static <T> void executeAsync(final Callable<T> callable, final Callback<T> callback) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            try {
                final T result = callable.call();
                new Handler(Looper.getMainLooper()).post(
                        () -> callback.onComplete(result)
                );
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // Shutdown lets the queued task finish, then the thread ends.
        executor.shutdown();
    }

    public interface Callback<T> {
        void onComplete(T result);
    }
}
