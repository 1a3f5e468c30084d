package app.model;

/**
 * An entry of a Section's item list. It carries no fields of its own yet, so it is written as an
 * empty message.
 */
public final class Item {
}
