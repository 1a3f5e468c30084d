/*
 * Builds one ProtobufEncoder with a hand-written ObjectEncoder for each message type, and
 * serialize hands any object to it. When a field holds another message, the encoder looks up the
 * ObjectEncoder registered for that class, so every type reachable from Order needs an entry in
 * the builder.
 */
package serialization;

import app.model.Header;
import app.model.Interval;
import app.model.Item;
import app.model.Order;
import app.model.Range;
import app.model.Section;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.ProtobufEncoder;

/**
 * Writes an Order (with the messages it holds) as protobuf bytes. @Protobuf is not kept at run
 * time, so each message's fields are listed here with the tags its getters carry.
 */
public final class MessageSerializer {
    /**
     * Only the tag goes on the wire; the name just identifies the descriptor. Tags restart at 1
     * within each message, so each tag here must match the one on that message's getter.
     */
    private static final FieldDescriptor ORDER_INTERVAL = field("interval", 1);
    private static final FieldDescriptor ORDER_SECTIONS = field("sections", 2);
    private static final FieldDescriptor ORDER_HEADER = field("header", 3);
    private static final FieldDescriptor ORDER_TITLE = field("title", 4);
    private static final FieldDescriptor SECTION_NAME = field("name", 1);
    private static final FieldDescriptor SECTION_ITEMS = field("items", 2);
    private static final FieldDescriptor HEADER_RANGE = field("range", 1);
    /**
     * START and END serve both Interval and Range, which number their two fields the same way.
     */
    private static final FieldDescriptor START = field("start", 1);
    private static final FieldDescriptor END = field("end", 2);

    /**
     * Built once, when the class loads. ctx.add returns the context, which lets each encoder chain
     * its fields.
     */
    private static final ProtobufEncoder ENCODER = ProtobufEncoder.builder()
            .registerEncoder(Order.class, (ObjectEncoder<Order>) (order, ctx) -> ctx
                    .add(ORDER_INTERVAL, order.getInterval())
                    .add(ORDER_SECTIONS, order.getSections())
                    .add(ORDER_HEADER, order.getHeader())
                    .add(ORDER_TITLE, order.getTitle()))
            .registerEncoder(Interval.class, (ObjectEncoder<Interval>) (interval, ctx) -> ctx
                    .add(START, interval.getStart())
                    .add(END, interval.getEnd()))
            .registerEncoder(Section.class, (ObjectEncoder<Section>) (section, ctx) -> ctx
                    .add(SECTION_NAME, section.getName())
                    .add(SECTION_ITEMS, section.getItems()))
            .registerEncoder(Item.class, (ObjectEncoder<Item>) (item, ctx) -> {
            })
            .registerEncoder(Header.class, (ObjectEncoder<Header>) (header, ctx) -> ctx
                    .add(HEADER_RANGE, header.getRange()))
            .registerEncoder(Range.class, (ObjectEncoder<Range>) (range, ctx) -> ctx
                    .add(START, range.getStart())
                    .add(END, range.getEnd()))
            .build();

    private MessageSerializer() {
    }

    /**
     * Accepts any registered type, not only Order.
     */
    public static byte[] serialize(Object message) {
        return ENCODER.encode(message);
    }

    /**
     * Attaches the protobuf tag as an AtProtobuf property, which ProtobufEncoder reads to number
     * the field.
     */
    private static FieldDescriptor field(String name, int tag) {
        return FieldDescriptor.builder(name).withProperty(AtProtobuf.builder().tag(tag).build()).build();
    }
}
