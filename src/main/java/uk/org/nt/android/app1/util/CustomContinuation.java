package uk.org.nt.android.app1.util;

import kotlin.Result;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.Dispatchers;

import java.util.concurrent.CompletableFuture;

public class CustomContinuation<T> implements Continuation {

    private final CompletableFuture<T> future;

    public CustomContinuation(CompletableFuture<T> cf) {
        this.future = cf;
    }

    @Override
    public CoroutineContext getContext() {
        return Dispatchers.getDefault();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void resumeWith(Object result) {
        // A Result.Failure fails the future with its exception field. Anything else completes it
        // through an unchecked cast to T, so a wrong type only surfaces when the value is read.
        if (result instanceof Result.Failure) {
            future.completeExceptionally(((Result.Failure) result).exception);
        } else {
            future.complete((T) result);
        }
    }
}
