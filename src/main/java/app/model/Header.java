package app.model;

import com.google.firebase.encoders.proto.Protobuf;

/**
 * Header.
 */
public final class Header {
    /**
     * The default header holds a null range.
     */
    private static final Header DEFAULT = newBuilder().build();
    private final Range range;


    Header(Range range) {
        this.range = range;
    }


    /**
     * Creates a new builder.
     */
    public static Builder newBuilder() {
        return new Builder();
    }


    /**
     * Returns the range.
     */
    @Protobuf(tag = 1)
    public Range getRange() {
        return range;
    }


    /**
     * Message builder.
     */
    public static final class Builder {
        private Range range = null;


        Builder() {
        }


        /**
         * Returns a new message.
         */
        public Header build() {
            // The range is passed through as is, so an unset range gives a header whose getRange()
            // returns null.
            return new Header(range);
        }


        /**
         * Sets the range field and returns this builder.
         *
         * @param range value to set.
         */
        public Builder setRange(Range range) {
            this.range = range;
            return this;
        }
    }
}
