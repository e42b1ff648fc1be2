// Stand-in for Play Core's Task: with no Play Store here a task has always already ended in
// failure; listeners added to it are called at once.
package com.google.android.play.core.tasks;

public class Task<T> {
    private final Exception fallo;

    public Task(Exception fallo) {
        this.fallo = fallo;
    }

    public boolean isSuccessful() {
        return false;
    }

    /**
     * This stub gives null; the real Task's getResult throws once the task has failed.
     */
    public T getResult() {
        return null;
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        listener.onComplete(this);
        return this;
    }

    public Task<T> addOnFailureListener(OnFailureListener listener) {
        listener.onFailure(fallo);
        return this;
    }
}
