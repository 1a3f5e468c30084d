/*
 * Three static final int constants; the compiler inlines them at every use.
 */
package app.res3;

/**
 * 资源ID常量
 */
public final class ColorIds {
    public static final int firstId = 0x7F06004C;

    public static final int secondId = 0x7F06004D;

    public static final int thirdId = 0x7F060383;

}
