package com.melletor.mobile.android.eurobet.vegas.roulette.graphic.surface;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.melletor.mobile.android.eurobet.vegas.roulette.graphic.surface.thread.SurfaceThread;
import com.melletor.mobile.android.eurobet.vegas.roulette.util.Util;

/**
 * SurfaceView for the table grid, drawn by one SurfaceThread. The thread is created once, with the
 * view, and started when the surface is first created.
 */
public class RouletteTableGrid extends SurfaceView implements SurfaceHolder.Callback {

    private final SurfaceThread thread;


    public RouletteTableGrid(Context context, AttributeSet attribute) {
        super(context, attribute);

        //imposto questo a false, di default cerca di mettere in primo piano la surfaceview, anche in quelle view che implementano questa.
        setZOrderOnTop(false);

        // register our interest in hearing about changes to our surface
        SurfaceHolder holder = getHolder();
        // Transparent format, so the views behind show through wherever nothing is drawn.
        holder.setFormat(PixelFormat.TRANSPARENT);
        holder.addCallback(this);

        // Messages sent by the thread to this handler are ignored.
        thread = new SurfaceThread(null, holder, context, new Handler() {
            @Override
            public void handleMessage(Message m) {
            }
        });

        setFocusable(true); // make sure we get key events
    }

    public SurfaceThread getThread() {
        return thread;
    }

    /* Callback invoked when the surface dimensions change. */
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
            int height) {
    }

    /*
     * Callback invoked when the Surface has been created and is ready to be
     * used.
     */
    public void surfaceCreated(SurfaceHolder holder) {
        // Surface callbacks start the thread but never pause or stop it. Pause and resume come
        // from callers via pauseThread and resumeThread.
        startThread();
    }

    /*
     * Callback invoked when the Surface has been destroyed.
     */
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    public void startThread() {
        // A Java Thread can be started only once. The isAlive guard keeps a repeated
        // surfaceCreated from calling start again while it runs.
        if (!thread.isAlive()) {
            // The flag is set before start, so it is already true when the new thread begins.
            thread.setRunning(true);
            thread.start();
        }
    }

    public void pauseThread() {
        Util.logInfo("pauseThread", "pauseThread");
        thread.pauseThread();
    }

    public void resumeThread() {
        Util.logInfo("resumeThread", "resumeThread");
        thread.resumeThread();
    }

}
