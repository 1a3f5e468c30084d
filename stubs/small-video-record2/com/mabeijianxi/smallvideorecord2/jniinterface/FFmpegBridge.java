// Stand-in for small-video-record2's FFmpegBridge (native FFmpeg through JNI, not served here): it hands the command
// line to Debian's ffmpeg program (installed by .ci/run) and answers its exit code, 0 when the command worked.
package com.mabeijianxi.smallvideorecord2.jniinterface;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

public class FFmpegBridge {
    public static final int NOT_RUN = 1;

    /** Runs the command, split on blanks, with "ffmpeg" as its program; blocks until it ends. */
    public static int runCommand(String command) {
        try {
            Process process = new ProcessBuilder(Arrays.asList(command.trim().split("\\s+")))
                    .redirectInput(new File("/dev/null"))
                    .redirectOutput(ProcessBuilder.Redirect.DISCARD)
                    .redirectError(ProcessBuilder.Redirect.DISCARD)
                    .start();
            return process.waitFor();
        } catch (IOException e) {
            Log.w("FFmpegBridge", "ffmpeg could not be started: " + command, e);
            return NOT_RUN;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return NOT_RUN;
        }
    }
}
