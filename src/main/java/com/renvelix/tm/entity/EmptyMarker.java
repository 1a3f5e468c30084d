/*
 * Declares a final class with no fields, methods or explicit constructor.
 */
package com.renvelix.tm.entity;

public final class EmptyMarker {
}
