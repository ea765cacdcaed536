/*
 * Checks that SerialExecutor, wrapped around a pool of four threads, still runs twenty submitted
 * tasks one after another and in submission order. Each task tracks how many tasks are running at
 * that moment and appends its index to a shared list. The test waits on a latch for all twenty,
 * then expects a peak of one and the indices 0 to 19 in order.
 */
package com.rensalor.gfccernay.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class SerialExecutorTest {

    @Test
    public void runsTasksOneAtATimeInOrder() throws Exception {
        // Four threads, so only the executor keeps the tasks apart.
        SerialExecutor executor = new SerialExecutor(
                new ThreadPoolExecutor(4, 4, 1L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>()));
        final List<Integer> order = new ArrayList<>();
        final AtomicInteger running = new AtomicInteger();
        final AtomicInteger maxRunning = new AtomicInteger();
        final CountDownLatch done = new CountDownLatch(20);
        for (int i = 0; i < 20; i++) {
            final int index = i;
            executor.execute(new Runnable() {
                public void run() {
                    // The running count only reaches 2 or more when tasks overlap, and maxRunning
                    // keeps the highest value seen.
                    maxRunning.set(Math.max(maxRunning.get(), running.incrementAndGet()));
                    try {
                        // The short sleep widens the window in which a second task would start if
                        // the executor let tasks overlap.
                        Thread.sleep(2);
                    } catch (InterruptedException ignored) {
                    }
                    synchronized (order) {
                        order.add(index);
                    }
                    running.decrementAndGet();
                    done.countDown();
                }
            });
        }
        // The wait is bounded: if some task never runs, the latch stays above zero and the
        // assertion fails instead of hanging.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals(1, maxRunning.get());
        for (int i = 0; i < 20; i++)
            assertEquals(i, (int) order.get(i));
        // shutdownNow stops the pool's threads, which would otherwise stay idle for up to their
        // one-second keep-alive.
        executor.getExecutor().shutdownNow();
    }
}
