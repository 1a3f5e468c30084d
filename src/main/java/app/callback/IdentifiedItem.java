/*
 * Contract for items that expose an integer id, a name and an integer type.
 */
package app.callback;

/**
 * 标识接口
 */
public interface IdentifiedItem {

    int getId();

    String getName();

    int getType();
}
