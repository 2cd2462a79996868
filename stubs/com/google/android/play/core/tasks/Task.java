// Stand-in for the store library's task: it is already complete and calls its listeners at once.
package com.google.android.play.core.tasks;

public class Task<T> {
    private final T result;

    public Task(T result) {
        this.result = result;
    }

    /** Adds a completion listener. */
    public Task<T> a(OnCompleteListener<T> listener) {
        listener.onComplete(this);
        return this;
    }

    /** Adds a failure listener; a successful task never calls it. */
    public Task<T> b(OnFailureListener listener) {
        return this;
    }

    /** Adds a success listener. */
    public Task<T> d(OnSuccessListener<? super T> listener) {
        listener.onSuccess(result);
        return this;
    }

    /** The result. */
    public T g() {
        return result;
    }

    /** Whether the task succeeded. */
    public boolean i() {
        return true;
    }
}
