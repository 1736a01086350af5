/*
 * Paces a caller to the display's vertical sync. A background looper thread gets a Choreographer
 * callback on every frame and records the timestamp of each swapInterval-th frame. waitVSync then
 * blocks the caller until the next point that lies a sync offset past a recorded vsync. The base
 * offset is half a frame later, minus the display's app vsync offset, and setSyncOffset can shift
 * it further. lastVSyncNs and swapInterval are volatile because the looper thread and callers
 * share them.
 */
package com.google.gvr.vsync;

import android.content.Context;
import android.os.Looper;
import android.os.Trace;
import android.util.Log;
import android.view.Choreographer;
import android.view.Display;
import android.view.WindowManager;

public class VSync implements Choreographer.FrameCallback {
    static final String TAG = "GVRVSync";
    private Choreographer choreographer;
    private long frameCount = 0;
    private Thread looperThread;
    private volatile long swapInterval = 1;
    private long syncOffsetNs = 0;
    private long appOffsetNs = 0;
    private long gvrSyncOffsetNs = 0;
    private long frameIntervalNs = 0;
    private volatile long lastVSyncNs = 0;

    public VSync(Context context) {
        this.frameCount = 0;
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        this.appOffsetNs = -display.getAppVsyncOffsetNanos();
        // At 60 Hz this is roughly 16,666,667 ns, which makes gvrSyncOffsetNs about 8,333,333 ns.
        this.frameIntervalNs = (long) (1.0E9f / display.getRefreshRate());
        this.gvrSyncOffsetNs = this.frameIntervalNs / 2;
        this.syncOffsetNs = this.appOffsetNs + this.gvrSyncOffsetNs;
        Log.i(TAG, "base sync offset: " + this.syncOffsetNs);
        // Frame callbacks are delivered on a dedicated looper thread.
        this.looperThread = new Thread() {
            @Override
            public void run() {
                Looper.prepare();
                VSync.this.choreographer = Choreographer.getInstance();
                VSync.this.choreographer.postFrameCallback(VSync.this);
                Looper.loop();
            }
        };
        this.looperThread.start();
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        this.frameCount++;
        // Each posted callback fires only once, so it must be re-posted or the timestamps stop
        // updating.
        this.choreographer.postFrameCallback(this);
        long swapInterval = this.swapInterval;
        // A swap interval of 0 stops recording; with 2, only every second frame's time is kept.
        if (swapInterval != 0 && this.frameCount % swapInterval == 0) {
            this.lastVSyncNs = frameTimeNanos;
        }
    }

    public void setSwapInterval(int swapInterval) {
        this.swapInterval = swapInterval;
    }

    public void setSyncOffset(int microSecOffset) {
        // This replaces any earlier extra offset rather than adding to it; 500 µs adds 500,000 ns
        // to the base offset.
        this.syncOffsetNs = this.appOffsetNs + this.gvrSyncOffsetNs + (microSecOffset * 1000);
    }

    public void waitVSync() {
        if (this.swapInterval >= 1) {
            Trace.beginSection("waitForVsync");
            long lastVSyncNs = this.lastVSyncNs;
            long syncWaterline = lastVSyncNs + this.syncOffsetNs + (this.frameIntervalNs * this.swapInterval);
            long now = System.nanoTime();
            // With a 16.7 ms frame, an 8.3 ms offset and a swap interval of 1: if the last vsync
            // was 2 ms ago, its offset point is still 6.3 ms ahead, so the target drops one frame
            // to that point.
            if (lastVSyncNs + this.syncOffsetNs > now) {
                syncWaterline -= this.frameIntervalNs;
            }
            // Integer division truncates, so less than 1 ms of remaining wait skips both the sleep
            // and the spin.
            long sleepTimeMillis = (syncWaterline - now) / 1000000;
            if (sleepTimeMillis > 0) {
                // Sleep for the whole milliseconds, then busy-wait until the target time.
                try {
                    Thread.sleep(sleepTimeMillis);
                } catch (InterruptedException e) {
                    Log.i(TAG, "VSync: Interrupted Exception " + e);
                }
                Trace.beginSection("waitSpin");
                // The spin covers the sub-millisecond remainder and any early return from an
                // interrupted sleep.
                do {
                } while (System.nanoTime() < syncWaterline);
                Trace.endSection();
            }
            Trace.endSection();
        }
    }
}
