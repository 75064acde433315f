// Part of the Firebase stand-ins (Firebase is not served here): how the Auth and Firestore stand-ins
// answer a call, with a real gms Task completed on the main looper.
package com.google.firebase;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;

public final class StandInTasks {
    private StandInTasks() {
    }

    /** Runs the work when the main looper next runs, as a server's answer would arrive, and completes the task with it. */
    public static <T> Task<T> answer(Callable<T> work) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                source.setResult(work.call());
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }
}
