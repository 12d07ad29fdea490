// Stand-in for the picture compressor top.zibin.luban (not served by the registry).
package top.zibin.luban;

import java.io.File;

/** Told when a compression starts, what file it gave, or why it failed; on the main thread. */
public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
