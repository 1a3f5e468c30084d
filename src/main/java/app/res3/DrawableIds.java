/*
 * Three static final int constants; the compiler inlines them at every use.
 */
package app.res3;

/**
 * 资源ID常量
 */
public final class DrawableIds {
    public static final int firstId = 0x7F0D023A;

    public static final int secondId = 0x7F0D023B;

    public static final int thirdId = 0x7F0D0242;

}
