/*
 * Runs SDK background work on one shared thread pool and posts work to the main thread's looper.
 * Work is handed in as NamedTask instances, and new pool threads get a "PSSDK_" name prefix.
 */
package com.bytedance.sdk.shortplay.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class TaskExecutor {

    /**
     * With an unbounded queue the pool runs at most 8 threads, and any further tasks wait in the
     * queue.
     */
    private static final ThreadPoolExecutor executor = new ThreadPoolExecutor(8, Integer.MAX_VALUE, 20, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
        private final AtomicInteger counter = new AtomicInteger();

        @Override
        public Thread newThread(Runnable runnable) {
            final Thread thread = new Thread(runnable);
            final String suffix = runnable instanceof NamedTask ? ((NamedTask) runnable).name : String.valueOf(counter.incrementAndGet());
            thread.setName("PSSDK_" + suffix);
            return thread;
        }
    });
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    static {
        // Idle core threads exit after 20 seconds, so an idle pool holds no threads.
        executor.allowCoreThreadTimeOut(true);
    }

    public static void execute(NamedTask task) {
        // submit wraps the task in a Future that is discarded, so an exception escaping run is
        // captured there and neither logged nor rethrown.
        executor.submit(task);
    }

    public static boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    public static void postToMainThread(NamedTask task) {
        // Always posts to run later, even when already on the main thread.
        mainHandler.post(task);
    }

    public static abstract class NamedTask implements Runnable {
        public final String name;

        public NamedTask(String name) {
            this.name = name;
        }
    }
}
