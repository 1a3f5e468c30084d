/*
 * Four static final int constants; the compiler inlines them at every use.
 */
package app.res3;

/**
 * 资源ID常量
 */
public final class DimenIds {
    public static final int firstId = 0x7F08025E;

    public static final int secondId = 0x7F080260;

    public static final int thirdId = 0x7F080262;

    public static final int fourthId = 0x7F080677;

}
