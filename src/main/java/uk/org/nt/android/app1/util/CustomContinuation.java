package uk.org.nt.android.app1.util;

import M3.m_2;

import O3.e_2;
import O3.i_2;

import e4.W_2;

import java.util.concurrent.CompletableFuture;

public class CustomContinuation<T> implements e_2 {

    private final CompletableFuture<T> future;

    public CustomContinuation(CompletableFuture<T> cf) {
        this.future = cf;
    }

    @Override
    public i_2 getContext() {
        return W_2.a();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void resumeWith(Object result) {
        // A result of type m_2.b_2 fails the future with its n field. Anything else completes it
        // through an unchecked cast to T, so a wrong type only surfaces when the value is read.
        if (result instanceof m_2.b_2) {
            future.completeExceptionally(((m_2.b_2) result).n);
        } else {
            future.complete((T) result);
        }
    }
}
