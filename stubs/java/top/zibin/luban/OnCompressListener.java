// Stand-in for the Luban image compression library (top.zibin.luban), written from this app's calls.
package top.zibin.luban;

import java.io.File;

/** Told on the main thread when a compression starts, and of its file or its failure. */
public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
