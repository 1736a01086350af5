/*
 * Checks VSync under Robolectric. followsTheDisplay builds it unpaused and checks the logged base
 * sync offset, and that frames keep arriving on another thread. The other tests pause the
 * Choreographer and get a running VSync from VSyncExample.startVSync. They then call doFrame with
 * chosen System.nanoTime() values and time the following waitVSync. Together they expect the sync
 * point to sit at vsync time plus half the interval plus the set offset, moving to the next vsync
 * once passed. Swap interval 0 records no frames, and 2 skips the first.
 */
package com.google.gvr.vsync;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.Log;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class VSyncTest {
    // Robolectric's default display runs at 60 Hz with no app vsync offset.
    private static final long INTERVAL_NS = 16_666_667;
    /**
     * Half of 16_666_667 is 8_333_333 ns, the number the base sync offset log line must show.
     */
    private static final long OFFSET_NS = INTERVAL_NS / 2;
    /**
     * Used as a frame time a second ahead: if such a frame were recorded, waitVSync would block
     * about a second and fail the half-second bounds.
     */
    private static final long SECOND_NS = 1_000_000_000;

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void followsTheDisplay() throws InterruptedException {
        CountDownLatch frames = new CountDownLatch(3);
        // A one-element array lets the anonymous subclass hand the thread back to the test.
        Thread[] frameThread = new Thread[1];
        // This test doesn't pause the Choreographer, so Robolectric's own frames drive doFrame.
        new VSync(activity) {
            @Override
            public void doFrame(long frameTimeNanos) {
                frameThread[0] = Thread.currentThread();
                super.doFrame(frameTimeNanos);
                frames.countDown();
            }
        };

        assertTrue(ShadowLog.getLogsForTag(VSync.TAG).stream()
                .anyMatch(log -> log.type == Log.INFO && log.msg.equals("base sync offset: 8333333")));
        // One frame callback is posted; more frames reach doFrame only if it reposts itself.
        assertTrue(frames.await(10, TimeUnit.SECONDS));
        // Frames must run on VSync's own thread, never on the test thread.
        assertNotSame(Thread.currentThread(), frameThread[0]);
    }

    @Test
    public void waitsForTheSyncPointOfTheLastVSync() throws InterruptedException {
        VSync vsync = pausedVSync();

        long vsyncNs = System.nanoTime();
        // This vsync is now, so its sync point is about 8.3 ms ahead and the wait must last until
        // then.
        vsync.doFrame(vsyncNs);
        vsync.waitVSync();
        assertTrue(System.nanoTime() >= vsyncNs + OFFSET_NS);

        // Its sync point has passed: it aims at the next vsync's.
        vsyncNs = System.nanoTime() - 10_000_000;
        vsync.doFrame(vsyncNs);
        vsync.waitVSync();
        assertTrue(System.nanoTime() >= vsyncNs + OFFSET_NS + INTERVAL_NS);
    }

    @Test
    public void swapIntervalTwoRecordsEverySecondFrame() throws InterruptedException {
        VSync vsync = pausedVSync();
        vsync.setSwapInterval(2);

        long startNs = System.nanoTime();
        // Under swap interval 2 this first frame isn't recorded; otherwise the wait would last
        // about a second.
        vsync.doFrame(startNs + SECOND_NS);
        vsync.waitVSync();
        assertTrue(System.nanoTime() - startNs < SECOND_NS / 2);

        long vsyncNs = System.nanoTime();
        // This second frame is recorded, and the wait must last at least 8.33 + 16.67 = 25 ms past
        // vsyncNs.
        vsync.doFrame(vsyncNs);
        vsync.waitVSync();
        assertTrue(System.nanoTime() >= vsyncNs + OFFSET_NS + INTERVAL_NS);
    }

    @Test
    public void syncOffsetMovesTheSyncPointLater() throws InterruptedException {
        VSync vsync = pausedVSync();
        // 20_000 µs is 20 ms, putting the sync point at 8.33 + 20 = 28.33 ms after the vsync.
        vsync.setSyncOffset(20_000);

        long vsyncNs = System.nanoTime();
        vsync.doFrame(vsyncNs);
        vsync.waitVSync();
        assertTrue(System.nanoTime() >= vsyncNs + OFFSET_NS + 20_000_000);
    }

    @Test
    public void swapIntervalZeroRecordsNothingAndWaitsForNothing() throws InterruptedException {
        VSync vsync = pausedVSync();
        vsync.setSwapInterval(0);

        long startNs = System.nanoTime();
        vsync.doFrame(startNs + SECOND_NS);
        // With swap interval 0 this returns at once and the frame a second ahead is dropped.
        vsync.waitVSync();
        // Had that frame been recorded, this wait would last past it.
        vsync.setSwapInterval(1);
        vsync.waitVSync();
        assertTrue(System.nanoTime() - startNs < SECOND_NS / 2);
    }

    /** Robolectric's frame times are on its own clock, so the tests deliver doFrame themselves. */
    private VSync pausedVSync() throws InterruptedException {
        // Paused before startVSync, so that the Choreographer never posts a frame of its own.
        ShadowChoreographer.setPaused(true);
        return VSyncExample.startVSync(activity);
    }
}
