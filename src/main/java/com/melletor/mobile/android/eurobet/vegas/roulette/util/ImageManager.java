package com.melletor.mobile.android.eurobet.vegas.roulette.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.newrelic.agent.android.instrumentation.HttpInstrumentation;
import com.melletor.mobile.android.eurobet.vegas.roulette.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

/**
 * Loads images by url into ImageViews on one background thread. Bitmaps stay in imageMap for this
 * object's lifetime, since nothing removes them. Downloads are also kept as PNG files in cacheDir.
 */
public class ImageManager {

    private static final int DEFAULT_IMAGE_ID =
            R.drawable.eurobet_home_section_image_default;
    /** Lista contenente tutte le immagini che sono state già scaricate (loader e UI thread) */
    private Map<String, Bitmap> imageMap = Collections.synchronizedMap(new HashMap<String, Bitmap>());

    /**
     * Backed by a Stack, so the most recently requested image is loaded first.
     */
    private ImageQueue imageQueue = new ImageQueue();

    private File cacheDir;
    /**
     * Thread che si occupa di prelevare le immagini nella {@link #imageQueue} e visualizzarle
     */
    private Thread imageLoaderThread = new Thread(new ImageQueueManager());

    /**
     * Uses "data/eurobet" on external storage when it is mounted, otherwise the app's cache
     * directory. A failed mkdirs is ignored; later cache writes then fail and are only logged.
     */
    public ImageManager(Context context) {
        // Make background thread low priority, to avoid affecting UI performance
        imageLoaderThread.setPriority(Thread.NORM_PRIORITY - 1);

        // Find the dir to save cached images
        String sdState = android.os.Environment.getExternalStorageState();
        if (sdState.equals(android.os.Environment.MEDIA_MOUNTED)) {
            File sdDir = android.os.Environment.getExternalStorageDirectory();
            cacheDir = new File(sdDir, "data/eurobet");
        } else {
            cacheDir = context.getCacheDir();
        }
        if (!cacheDir.exists()) {
            if (!cacheDir.mkdirs()) {
            }
        }
    }

    /**
     * Thread che si occupa di gestire la {@link #imageQueue}
     * 
     */
    private class ImageQueueManager implements Runnable {
        /**
         * Gives each fallback image its own key ("default0", "default1" and so on), so failed
         * loads do not share one imageMap entry. Only the loader thread touches this counter.
         */
        int defaultImageCount = 0;

        public void run() {
            try {
                while (true) {
                    // Thread waits until there are images in the
                    // queue to be retrieved
                    synchronized (imageQueue.imageRefs) {
                        // Sleeps until queueImage or queueImageWithDefaultImage pushes a request
                        // and calls notifyAll on this same stack.
                        if (imageQueue.imageRefs.size() == 0) {
                            imageQueue.imageRefs.wait();
                        }
                    }

                    // When we have images to be loaded
                    if (imageQueue.imageRefs.size() != 0) {
                        ImageRef imageToLoad;

                        synchronized (imageQueue.imageRefs) {
                            // Clean may have emptied the stack since the unlocked size check.
                            if (imageQueue.imageRefs.empty()) {
                                continue;
                            }
                            imageToLoad = imageQueue.imageRefs.pop();
                        }
                        Bitmap bmp;

                        try {
                            // Recupero l'immagine passata come stringa
                            bmp = getBitmap(imageToLoad.url);
                        } catch (Throwable e) {
                            /*
                             * non ho trovato l'immagine, inserisco quella di default con uno "scostamento"
                             * sull'url per avere più di un'immagine di default caricate
                             */
                            bmp = BitmapFactory.decodeResource(imageToLoad.imageView
                                    .getContext().getResources(), DEFAULT_IMAGE_ID);
                            // The fallback is stored under the new key and the view's tag is set
                            // to match, so the tag check below still passes and the default image
                            // is shown.
                            imageToLoad.url = "default" + defaultImageCount;
                            imageToLoad.imageView.setTag("default" + defaultImageCount);
                            defaultImageCount++;
                        }
                        imageMap.put(imageToLoad.url, bmp);

                        Object tag = imageToLoad.imageView.getTag();

                        logWriterV("tag: " + tag);
                        logWriterV("imageToLoad.url: " + imageToLoad.url);

                        // If the retrieved image corresponds to the
                        // view's currently assigned URL
                        if (tag != null && tag.equals(imageToLoad.url)) {
                            BitmapDisplayer bmpDisplayer =
                                    new BitmapDisplayer(bmp, imageToLoad.imageView,
                                            imageToLoad.progressBar);
                            // The view's context must be an Activity. Otherwise the
                            // ClassCastException escapes run() and ends the loader thread for
                            // good.
                            Activity activity =
                                    (Activity) imageToLoad.imageView.getContext();
                            activity.runOnUiThread(bmpDisplayer);
                        }
                    }

                    // Thread.interrupted clears the flag. An interrupt during wait() ends the loop
                    // through the catch instead.
                    if (Thread.interrupted()) {
                        break;
                    }
                }
            } catch (InterruptedException e) {

            }
        }
    }

    /**
     * Show the specified {@link android.graphics.Bitmap} called doInBackground in the specified {@link android.widget.ImageView}
     * 
     */
    private class BitmapDisplayer implements Runnable {
        Bitmap bitmap;
        ImageView imageView;
        ProgressBar progressBar;

        public BitmapDisplayer(Bitmap bmp, ImageView ivw, ProgressBar pb) {
            bitmap = bmp;
            imageView = ivw;
            progressBar = pb;
        }

        public void run() {
            // A null bitmap leaves the view and its progress bar unchanged.
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
                imageView.setVisibility(View.VISIBLE);
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }

            }
        }
    }

    /**
     * Stack contenente tutte le immagini ancora da visualizzare
     * 
     */
    private class ImageQueue {

        private final Stack<ImageRef> imageRefs =
                new Stack<ImageRef>();


        /**
         * Drops every pending request for this exact view instance. The index advances only when
         * nothing was removed, because remove shifts the next element into slot i.
         */
        public void Clean(ImageView view) {

            synchronized (imageQueue.imageRefs) {

                if (imageRefs.size() != 0) {
                    int i = 0;
                    while (i < imageRefs.size()) {
                        if (imageRefs.get(i).imageView == view) {
                            imageRefs.remove(i);
                        } else {
                            i++;
                        }
                    }
                }
            }
        }
    }

    /**
     * Classe che rappresenta una singola immagine presente nello stack
     * 
     * 
     */
    private class ImageRef {
        public boolean hasDefaultImage;
        private String url;
        private ImageView imageView;
        private ProgressBar progressBar;

        public ImageRef(String url, ImageView imageView, ProgressBar progressBar, boolean hasDefaultImage) {
            this.url = url;
            this.imageView = imageView;
            this.progressBar = progressBar;
            this.hasDefaultImage = hasDefaultImage;
        }
    }

    /**
     * Recupera un'immagine a partire da un url
     * 
     * @param url
     *            url dell'immagine da visualizzare
     * @param imageView
     *            immagine da sostituire con quella da visualizzare
     * @param progressBar
     *            progressBar collegata alla {@link android.widget.ImageView}
     */
    public void displayImage(String url, ImageView imageView,
            ProgressBar progressBar) {
        // The tag is set before queuing because the loader shows the result only if the tag still
        // equals the url. On a cache hit, progressBar must not be null.
        if (!imageMap.containsKey(url)) {
            imageView.setTag(url);
            queueImage(url, imageView, progressBar);
        } else {
            progressBar.setVisibility(View.GONE);
            imageView.setTag(url);
            imageView.setImageBitmap(imageMap.get(url));
            imageView.setVisibility(View.VISIBLE);
            imageView.invalidate();
        }
    }

    /**
     * Recupera un'immagine a partire da un url e carica immeditamente l'immagine di default
     * 
     * @param url
     *            url dell'immagine da visualizzare
     * @param imageView
     *            immagine da sostituire con quella da visualizzare
     */
    public void displayImage(String url, ImageView imageView) {
        if (!imageMap.containsKey(url)) {
            imageView.setTag(url);
            queueImageWithDefaultImage(url, imageView);
        } else {
            imageView.setImageBitmap(imageMap.get(url));
        }
    }


    /**
     * Inserisce l'immagine all'interno dello pila di operazioni da svolgere
     * 
     * @param url
     *            url da recuperare ed associare all'immagine
     * @param imageView
     *            immagine da mostrare
     * @param progressBar
     *            progress bar associato all'immagine
     */
    private void queueImage(String url, ImageView imageView,
            ProgressBar progressBar) {
        // This ImageView might have been used for other images, so we clear
        // the queue of old tasks before starting.
        imageQueue.Clean(imageView);
        ImageRef imageRef = new ImageRef(url, imageView, progressBar, false);

        synchronized (imageQueue.imageRefs) {
            imageQueue.imageRefs.push(imageRef);
            imageQueue.imageRefs.notifyAll();
        }

        // Start thread if it's not started yet
        if (imageLoaderThread.getState() == Thread.State.NEW) {
            imageLoaderThread.start();
        }
    }


    /**
     * Inserisce l'immagine all'interno dello pila di operazioni da svolgere
     * 
     * @param url
     *            url da recuperare ed associare all'immagine
     * @param imageView
     *            immagine da mostrare
     */
    private void queueImageWithDefaultImage(String url,
            ImageView imageView) {
        // This ImageView might have been used for other images, so we clear
        // the queue of old tasks before starting.
        imageQueue.Clean(imageView);
        ImageRef imageRef = new ImageRef(url, imageView, null, true);

        synchronized (imageQueue.imageRefs) {
            imageQueue.imageRefs.push(imageRef);
            imageQueue.imageRefs.notifyAll();
        }

        // Start thread if it's not started yet
        if (imageLoaderThread.getState() == Thread.State.NEW) {
            imageLoaderThread.start();
        }
    }


    /**
     * Recupero l'immagine a partire da una stringa associata
     * 
     * @param url
     *            stringa contente l'immagine da recuperare
     * @return
     * @throws Exception
     */
    private Bitmap getBitmap(String url) throws Exception {
        // Files are named by url.hashCode(), so two urls with equal hash codes share one cache
        // file. The disk copy is tried before the network, and decodeFile returns null when the
        // file is missing.
        String filename = String.valueOf(url.hashCode());
        File f = new File(cacheDir, filename);

        // Recupero l'immagine
        Bitmap bitmap = BitmapFactory.decodeFile(f.getPath());
        if (bitmap != null) {
            return bitmap;
        }

        // Apro la InputStream per recuperare l'immagine da presentare
        URL imageUrl = new URL(url);
        final URLConnection connection = imageUrl.openConnection();
        // If decodeStream returns null, writeFile fails and only logs the error, and null is
        // returned.
        InputStream is = HttpInstrumentation.openConnection(connection).getInputStream();
        try {
            bitmap = BitmapFactory.decodeStream(is);
        } finally {
            is.close();
        }

        writeFile(bitmap, f);

        return bitmap;
    }

    /**
     * Memorizzo l'immagine all'interno della cache
     * 
     * @param bmp
     *            immagine da memorizzare
     * @param f
     *            file da recuperare
     */
    private void writeFile(Bitmap bmp, File f) {
        FileOutputStream out = null;

        try {
            out = new FileOutputStream(f);
            // PNG is lossless, so the quality value 80 is ignored. Errors are printed rather than
            // thrown, so the caller still returns the decoded bitmap.
            bmp.compress(Bitmap.CompressFormat.PNG, 80, out);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Does nothing, so the loader's tag and url traces are discarded.
     */
    private void logWriterV(Object message) {
    }
}
