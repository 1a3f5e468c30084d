package app.model;

import com.google.firebase.encoders.proto.Protobuf;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Section.
 */
public final class Section {
    private static final Section DEFAULT = newBuilder().build();
    private final String name;
    private final List<Item> items;


    Section(String name, List<Item> items) {
        this.name = name;
        this.items = items;
    }


    /**
     * Creates a new builder.
     */
    public static Builder newBuilder() {
        return new Builder();
    }


    /**
     * Returns the items.
     */
    @Protobuf(tag = 2)
    public List<Item> getItems() {
        return items;
    }


    /**
     * Returns the name.
     */
    @Protobuf(tag = 1)
    public String getName() {
        return name;
    }


    /**
     * Message builder.
     */
    public static final class Builder {
        /**
         * The name defaults to an empty string, not null.
         */
        private String name = "";
        private List<Item> items = new ArrayList<>();


        Builder() {
        }


        /**
         * Returns a new message.
         */
        public Section build() {
            // This wraps the list last given to setItems without copying it. Later changes made
            // through the caller's reference show through the section.
            return new Section(name, Collections.unmodifiableList(items));
        }


        /**
         * Sets the items field and returns this builder.
         *
         * @param items value to set.
         */
        public Builder setItems(List<Item> items) {
            // The caller keeps the list. A null list makes build() throw NullPointerException from
            // Collections.unmodifiableList.
            this.items = items;
            return this;
        }


        /**
         * Sets the name field and returns this builder.
         *
         * @param name value to set.
         */
        public Builder setName(String name) {
            this.name = name;
            return this;
        }
    }
}
