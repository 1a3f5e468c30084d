package app.model;

import com.google.firebase.encoders.proto.Protobuf;

import serialization.MessageSerializer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Order.
 */
public final class Order {
    /**
     * The default instance has a null interval and header, an empty unmodifiable section list and
     * an empty title.
     */
    private static final Order DEFAULT = newBuilder().build();
    private final Interval interval;
    private final List<Section> sections;
    private final Header header;
    private final String title;


    Order(Interval interval, List<Section> sections, Header header, String title) {
        this.interval = interval;
        this.sections = sections;
        this.header = header;
        this.title = title;
    }


    /**
     * Creates a new builder.
     */
    public static Builder newBuilder() {
        return new Builder();
    }


    /**
     * Returns the title.
     */
    @Protobuf(tag = 4)
    public String getTitle() {
        return title;
    }


    /**
     * Returns the header.
     */
    @Protobuf(tag = 3)
    public Header getHeader() {
        return header;
    }


    /**
     * Returns the sections.
     */
    @Protobuf(tag = 2)
    public List<Section> getSections() {
        return sections;
    }


    /**
     * Returns the interval.
     */
    @Protobuf(tag = 1)
    public Interval getInterval() {
        return interval;
    }


    /**
     * Serializes this message to a byte array.
     */
    public byte[] toByteArray() {
        // The getter tags are 1 interval, 2 sections, 3 header and 4 title, whatever order the
        // getters are declared in.
        return MessageSerializer.serialize(this);
    }


    /**
     * Message builder.
     */
    public static final class Builder {
        /**
         * An interval or header that is never set stays null in the built order, and getters
         * return null.
         */
        private Interval interval = null;
        private List<Section> sections = new ArrayList<>();
        private Header header = null;
        private String title = "";


        Builder() {
        }


        /**
         * Adds a section to the message and returns this builder.
         *
         * @param section value to add.
         */
        public Builder addSection(Section section) {
            // Null sections are accepted and kept.
            sections.add(section);
            return this;
        }


        /**
         * Returns a new order.
         */
        public Order build() {
            // The unmodifiable view wraps this builder's own list without copying, so sections
            // added after build() also appear in orders already built.
            return new Order(interval, Collections.unmodifiableList(sections), header, title);
        }


        /**
         * Sets the title field and returns this builder.
         *
         * @param title value to set.
         */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }


        /**
         * Sets the header field and returns this builder.
         *
         * @param header value to set.
         */
        public Builder setHeader(Header header) {
            this.header = header;
            return this;
        }


        /**
         * Sets the interval field and returns this builder.
         *
         * @param interval value to set.
         */
        public Builder setInterval(Interval interval) {
            this.interval = interval;
            return this;
        }
    }
}
