/*
 * Queues tasks so that only one at a time reaches the wrapped pool, and each task starts after the
 * previous one ends.
 */
package com.rensalor.gfccernay.model;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Runs the tasks given to it one at a time, in order, on the wrapped pool.
 */
public class SerialExecutor implements Executor {
    private final ArrayDeque<Runnable> mTasks = new ArrayDeque<>();
    private final ThreadPoolExecutor mExecutor;
    private Runnable mActive;

    public SerialExecutor(ThreadPoolExecutor executor) {
        this.mExecutor = executor;
    }

    @Override
    public synchronized void execute(final Runnable r) {
        mTasks.offer(new Runnable() {
            public void run() {
                try {
                    r.run();
                } finally {
                    // Running this in finally means a task that throws still starts the next one.
                    scheduleNext();
                }
            }
        });
        // mActive is non-null while a task is on the pool, so a new task only waits in the queue
        // then.
        if (mActive == null)
            scheduleNext();
    }

    private synchronized void scheduleNext() {
        if ((mActive = mTasks.poll()) != null)
            mExecutor.execute(mActive);
    }

    public ThreadPoolExecutor getExecutor() {
        return mExecutor;
    }
}
