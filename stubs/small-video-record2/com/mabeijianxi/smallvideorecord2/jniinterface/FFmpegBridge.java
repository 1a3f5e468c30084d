// Stand-in for small-video-record2's FFmpegBridge (native FFmpeg through JNI, not served here): not rebuilt. The
// plain stand-in runs no command and answers with a non-zero exit code, which callers treat as a failed command.
package com.mabeijianxi.smallvideorecord2.jniinterface;

import android.util.Log;

public class FFmpegBridge {
    public static final int NOT_RUN = 1;

    public static int runCommand(String command) {
        Log.w("FFmpegBridge", "FFmpeg is not available, command not run: " + command);
        return NOT_RUN;
    }
}
