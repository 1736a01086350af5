/*
 * Runs a VSync the way a render loop would, with pacing done by hand. A display thread calls
 * doFrame at fixed refresh-interval steps. The test thread calls waitVSync before each of FRAMES
 * frames and prints how long after the latest delivered vsync it woke. The display thread shares
 * lastVSyncNs and vsyncNumber with the test thread through volatile fields. startVSync must return
 * before either thread starts. The loop ends by interrupting the display thread and joining it.
 */
package com.google.gvr.vsync;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.locks.LockSupport;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Stand-in for the host engine and the display, which can't run here; Robolectric stands for
 * Android. It does the engine's part: creates VSync on an Activity, passes it the swap interval
 * and sync offset (-DswapInterval, -DsyncOffsetUs), and calls waitVSync() before each frame of a
 * render loop. A thread of its own does the display's part: it delivers doFrame(System.nanoTime())
 * at the display's refresh interval, since Robolectric's Choreographer reports frame times on its
 * own clock. Run: mvn -q test -Dtest=VSyncExample
 */
@RunWith(RobolectricTestRunner.class)
public class VSyncExample {
    private static final int FRAMES = 20;
    /**
     * Stays zero until the display thread delivers its first vsync, which the print line checks
     * for.
     */
    private volatile long lastVSyncNs;
    private volatile long vsyncNumber;

    @Test
    public void renderLoop() throws InterruptedException {
        ShadowLog.stream = System.out;
        // Pausing keeps Robolectric's Choreographer from sending frame times of its own.
        ShadowChoreographer.setPaused(true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VSync vsync = startVSync(activity);
        // Integer.getInteger falls back to the default when the property is unset or not a number;
        // the sync offset is in microseconds.
        vsync.setSwapInterval(Integer.getInteger("swapInterval", 1));
        vsync.setSyncOffset(Integer.getInteger("syncOffsetUs", 0));

        // At 60 Hz this gives 1e9 / 60 = 16_666_666.67, truncated to 16_666_666 ns.
        long intervalNs = (long) (1.0E9 / activity.getWindowManager().getDefaultDisplay().getRefreshRate());
        Thread display = new Thread(() -> {
            // Each vsync at start + k x interval, so that late wake-ups don't add up.
            long startNs = System.nanoTime();
            // Thread.interrupted clears the flag and ends the loop once the interrupt below
            // arrives.
            for (long k = 0; !Thread.interrupted(); k++) {
                long vsyncNs = startNs + k * intervalNs;
                // parkNanos can return early, on a spurious wake-up or an interrupt, so the time
                // left is recomputed until vsyncNs is reached.
                for (long left; (left = vsyncNs - System.nanoTime()) > 0; ) {
                    LockSupport.parkNanos(left);
                }
                vsync.doFrame(vsyncNs);
                // Both fields are published only after doFrame has returned.
                lastVSyncNs = vsyncNs;
                vsyncNumber = k;
            }
        });
        display.start();

        for (int frame = 1; frame <= FRAMES; frame++) {
            vsync.waitVSync();
            long returnedNs = System.nanoTime();
            // For example, a wake-up 8_500_000 ns after vsync 3 prints "returned 8.5 ms after
            // vsync 3".
            System.out.println(lastVSyncNs == 0
                    ? String.format("frame %2d: returned before the first vsync", frame)
                    : String.format("frame %2d: returned %.1f ms after vsync %d",
                            frame, (returnedNs - lastVSyncNs) / 1.0E6, vsyncNumber));
            // The sleep means each next waitVSync call comes a few milliseconds into the interval.
            Thread.sleep(3); // the frame's rendering
        }
        // The display thread is stopped before the test ends, so doFrame isn't called afterwards.
        display.interrupt();
        display.join();
    }

    /** Creates VSync as the host does and returns once its looper thread holds its Choreographer. */
    static VSync startVSync(Context context) throws InterruptedException {
        // Any looper missing from this snapshot is taken to be the one started by VSync's
        // constructor.
        List<Looper> earlier = new ArrayList<>(ShadowLooper.getAllLoopers());
        VSync vsync = new VSync(context);
        while (true) {
            // The list is copied on each pass because the new thread may register its looper while
            // we iterate; until it appears, the loop yields and tries again.
            for (Looper looper : new ArrayList<>(ShadowLooper.getAllLoopers())) {
                if (!earlier.contains(looper)) {
                    // Runs once the thread loops, which it does after it took its Choreographer.
                    CountDownLatch looping = new CountDownLatch(1);
                    new Handler(looper).post(looping::countDown);
                    looping.await();
                    return vsync;
                }
            }
            Thread.yield();
        }
    }
}
