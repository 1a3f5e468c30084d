package app.model;

import com.google.firebase.encoders.proto.Protobuf;

/**
 * Interval.
 */
public final class Interval {
    private static final Interval DEFAULT = newBuilder().build();
    private final long start;
    private final long end;


    Interval(long start, long end) {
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
     * Returns the end.
     */
    @Protobuf(tag = 2)
    public long getEnd() {
        // Although declared before getStart, tag 2 still marks end as the second field and tag 1
        // marks start.
        return end;
    }


    /**
     * Returns the start.
     */
    @Protobuf(tag = 1)
    public long getStart() {
        return start;
    }


    /**
     * Message builder.
     */
    public static final class Builder {
        /**
         * Both bounds default to 0, so an unset interval looks the same as one set to 0..0.
         */
        private long start = 0L;
        private long end = 0L;


        Builder() {
        }


        /**
         * Returns a new message.
         */
        public Interval build() {
            // No ordering check is made; start may exceed end.
            return new Interval(start, end);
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
