/*
 * Tracks a recording split into segments stored under one directory, with paths for the session's
 * metadata, thumbnail and output video. addSegment or addCustomSegment appends a segment, makes it
 * current and starts its clock. getDuration sums the segment lengths, and removeSegment or discard
 * close streams and delete files. Stream handles, timestamps and the current-segment pointer are
 * transient, so after deserialization getCurrentSegment falls back to the last segment in the
 * list.
 */
package app.recording;

import storage.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.LinkedList;

public class RecordSession implements Serializable {
    /**
     * One recorded piece with its file paths, timing and open output streams; a durationMs of 0
     * means no length has been recorded yet.
     */
    public static class Segment implements Serializable {
        public String videoPath;
        public String audioPath;
        public String thumbPath;
        public String mp4Path;
        public int durationMs;
        public int requestedDurationMs;
        public int sequenceNumber;
        public int trackIndex;
        public int startOffsetMs;
        public transient long startTimeMillis;
        public transient long endTimeMillis;
        public transient boolean finished;
        public transient FileOutputStream videoStream;
        public transient FileOutputStream audioStream;
        /**
         * volatile so a change made on one thread is seen by other threads reading the flag.
         */
        public transient volatile boolean ready;
        public int index;
        public int state = 0;
        public int retryLimit = 10;
        public String partPath;
        public void deleteFiles() {
            FileUtils.deleteFile(videoPath);
            FileUtils.deleteFile(audioPath);
            FileUtils.deleteFile(thumbPath);
            FileUtils.deleteFile(partPath);
            FileUtils.deleteFile(mp4Path);
        }

        // A recorded length wins; otherwise the time elapsed since the segment started.
        public int getDuration() {
            // Example: durationMs 0 on a segment started 1500 ms ago gives 1500; durationMs 2000
            // gives 2000 whatever the clock says.
            if(durationMs > 0) return durationMs;
            return (int) (System.currentTimeMillis() - startTimeMillis);
        }

        /**
         * Opens the video file and then the audio file on every call. A failed open is only
         * printed and leaves that stream null, and each open truncates any existing file.
         */
        public void openVideoStream() {
            try {
                videoStream = new FileOutputStream(videoPath);
            } catch (IOException e) {
                e.printStackTrace();
            }
            openAudioStream();
        }

        public void openAudioStream() {
            try {
                audioStream = new FileOutputStream(audioPath);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        /**
         * Flushes, closes and nulls each open stream, so a second call, or a segment that never
         * opened streams, does nothing.
         */
        public void closeStreams() {
            if(videoStream != null) {
                try {
                    videoStream.flush();
                    videoStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                videoStream = null;
            }
            if(audioStream != null) {
                try {
                    audioStream.flush();
                    audioStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                audioStream = null;
            }
        }
    }

    private String name;
    private String metaPath;
    private String videoPath;
    private String thumbPath;
    private String directory;
    private String tempVideoPath;
    private int quality;
    private int maxSize;

    private LinkedList<Segment> segments = new LinkedList<>();
    private transient volatile Segment currentSegment;

    public RecordSession(String name, String directory, int quality) {
        this.name = name;
        this.directory = directory;
        this.quality = quality;
        metaPath = this.directory + File.separator + this.name + ".obj";
        // The output video sits beside the directory, not inside it: directory /a/rec gives
        // /a/rec.mp4.
        videoPath = this.directory + ".mp4";
        thumbPath = this.directory + File.separator + this.name + ".jpg";
        maxSize = 1000 * 10;
        tempVideoPath = this.directory + File.separator + this.name + "_temp.mp4";
    }

    public Segment addSegment(int durationMs) {
        currentSegment = new Segment();
        // The offset is the total of the existing segments, read before the add so the new segment
        // isn't counted. With segments of 2000 and 3000 ms, the index becomes 2, the offset 5000
        // and the files 2.v, 2.a and 2.jpg.
        currentSegment.startOffsetMs = getDuration();
        currentSegment.index = segments.size();
        currentSegment.videoPath = directory + File.separator + currentSegment.index + ".v";
        currentSegment.audioPath = directory + File.separator + currentSegment.index + ".a";
        currentSegment.thumbPath = directory + File.separator + currentSegment.index + ".jpg";
        currentSegment.requestedDurationMs = durationMs;
        // Streams open before the start time is taken, so the time spent opening them isn't
        // counted in the running duration.
        currentSegment.openVideoStream();
        currentSegment.ready = true;
        currentSegment.startTimeMillis = System.currentTimeMillis();
        currentSegment.state = 1;
        segments.add(currentSegment);
        return currentSegment;
    }

    public Segment addCustomSegment(final int durationMs, String videoFileName) {
        currentSegment = new Segment();
        currentSegment.startOffsetMs = getDuration();
        currentSegment.index = segments.size();
        // The file name is appended straight after the index: index 3 and _clip.mp4 give
        // 3_clip.mp4. No streams are opened for this segment.
        currentSegment.videoPath = directory + File.separator + currentSegment.index + videoFileName;
        currentSegment.audioPath = directory + File.separator + currentSegment.index + ".a";
        currentSegment.thumbPath = directory + File.separator + currentSegment.index + ".jpg";

        currentSegment.ready = true;
        currentSegment.requestedDurationMs = durationMs;
        currentSegment.startTimeMillis = System.currentTimeMillis();
        currentSegment.state = 1;
        segments.add(currentSegment);
        return currentSegment;
    }

    public void discard() {
        // Streams are closed before the directory is deleted, so no segment file is still held
        // open for writing.
        if(segments != null) {
            for(Segment segment: segments) {
                segment.closeStreams();
            }
        }
        FileUtils.deleteDirectory(directory);
    }

    public String getName() {
        return name;
    }

    public Segment getCurrentSegment() {
        // With nothing cached, falls back to the last segment and caches it; the result stays null
        // for an empty list.
        if(currentSegment != null) return currentSegment;
        if(segments != null && segments.size() > 0)
            currentSegment = segments.get(segments.size()-1);
        return currentSegment;
    }

    /**
     * A still-running segment adds its elapsed time, so the total grows between calls.
     */
    public int getDuration() {
        int duration = 0;
        if(segments != null) {
            for(Segment segment: segments) {
                duration += segment.getDuration();
            }
        }
        return duration;
    }

    public LinkedList<Segment> getSegments() {
        return segments;
    }

    public String getDirectory() {
        return directory;
    }

    public void removeSegment(Segment segment, boolean deleteFile) {
        if(segments != null) segments.remove(segment);
        if(segment != null) {
            segment.closeStreams();
            if(deleteFile) segment.deleteFiles();
            segments.remove(segment);
            // Segment doesn't override equals, so both the list removal and this check match only
            // the same instance.
            if(currentSegment != null && segment.equals(currentSegment)) currentSegment = null;
        }
    }

    @Override
    public String toString() {
        // Format: [count] followed by videoPath:durationMs for each segment, e.g. [1]/d/0.v:2000
        // and then a newline.
        StringBuffer data = new StringBuffer();
        if(segments != null) {
            data.append("[" + segments.size() + "]");
            for(Segment s: segments) {
                data.append(s.videoPath + ":" + s.durationMs +"\n");
            }
        }
        return data.toString();
    }
}
