// Stand-in for Luban (top.zibin.luban) OnCompressListener: progress of a compression run, called on the main thread.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    /** Once per input: the compressed file, or the input itself when it was skipped. */
    void onSuccess(File file);

    void onError(Throwable e);
}
