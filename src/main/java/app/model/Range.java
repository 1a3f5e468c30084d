package app.model;

import com.google.firebase.encoders.proto.Protobuf;

/**
 * Range.
 */
public final class Range {
    private static final Range DEFAULT = newBuilder().build();
    private final long start;
    private final long end;


    Range(long start, long end) {
        this.start = start;
        this.end = end;
    }


    /**
     * Creates a new builder.
     */
    public static Builder newBuilder() {
        return new Builder();
    }


    /**
     * Returns the start.
     */
    @Protobuf(tag = 1)
    public long getStart() {
        return start;
    }


    /**
     * Returns the end.
     */
    @Protobuf(tag = 2)
    public long getEnd() {
        return end;
    }


    /**
     * Message builder.
     */
    public static final class Builder {
        /**
         * Both bounds default to 0, so an unset range looks the same as one set to 0..0.
         */
        private long start = 0L;
        private long end = 0L;


        Builder() {
        }


        /**
         * Returns a new message.
         */
        public Range build() {
            // Start and end are not checked against each other; any pair of longs is kept,
            // including start greater than end.
            return new Range(start, end);
        }


        /**
         * Sets the end field and returns this builder.
         *
         * @param end value to set.
         */
        public Builder setEnd(long end) {
            this.end = end;
            return this;
        }


        /**
         * Sets the start field and returns this builder.
         *
         * @param start value to set.
         */
        public Builder setStart(long start) {
            this.start = start;
            return this;
        }
    }
}
