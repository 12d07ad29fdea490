/*
 * Downloads one file from an absolute URL on the io scheduler and writes it into destDir/fileName
 * in 8 KB chunks. Percent progress is posted to the observer on the main thread, but only when the
 * whole-number percent changes. The finished File, or any exception, reaches the same observer
 * through RxJava's main-thread delivery. The returned Disposable stops the copy at the next chunk.
 */
package com.brirotix.xbb.base;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file by absolute URL, streaming it to disk and reporting progress.
 */
public class BaseApi {
    private static final BaseApi INSTANCE = new BaseApi();
    /**
     * One client shared by all downloads; it is separate from Api's client, so no "token" header
     * is added.
     */
    private final OkHttpClient client = new OkHttpClient();

    public static BaseApi getInstance() {
        return INSTANCE;
    }

    public Disposable downloadFile(final String url, final String destDir, final String fileName, final FileDownLoadObserver<File> observer) {
        return Observable.create(new ObservableOnSubscribe<File>() {
            @Override
            public void subscribe(ObservableEmitter<File> emitter) throws Exception {
                // A blocking call, which is safe only because subscribeOn(Schedulers.io()) keeps
                // it off the main thread.
                Response response = client.newCall(new Request.Builder().url(url).build()).execute();
                ResponseBody body = response.body();
                // A non-2xx response or a missing body becomes an IOException, which reaches
                // onDownLoadFail.
                if (!response.isSuccessful() || body == null) {
                    throw new java.io.IOException("HTTP " + response.code());
                }
                File dir = new File(destDir);
                dir.mkdirs();
                File file = new File(dir, fileName);
                // contentLength is -1 when the server does not send a length; progress then stays
                // at 0 for the whole download.
                final long total = body.contentLength();
                long done = 0;
                int last = -1;
                byte[] buf = new byte[8192];
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    int n;
                    while ((n = in.read(buf)) != -1 && !emitter.isDisposed()) {
                        out.write(buf, 0, n);
                        done += n;
                        // Example: with 4096 of 8192 bytes written, progress is 4096 * 100 / 8192
                        // = 50. The long arithmetic keeps done * 100 from overflowing int on large
                        // files.
                        final int progress = total > 0 ? (int) (done * 100 / total) : 0;
                        // Reporting only changes keeps main-thread posts to at most 101 for a
                        // known length, and to one when the length is unknown.
                        if (progress != last) {
                            last = progress;
                            AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                                @Override
                                public void run() {
                                    observer.onProgress(progress, total);
                                }
                            });
                        }
                    }
                }
                // Sent after try-with-resources has closed both streams, so the file is complete
                // on disk when onDownLoadSuccess runs.
                emitter.onNext(file);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer);
    }
}
