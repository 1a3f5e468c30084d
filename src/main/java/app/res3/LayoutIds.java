/*
 * Three static final int constants; the compiler inlines them at every use.
 */
package app.res3;

/**
 * 资源ID常量
 */
public final class LayoutIds
{

    public static final int firstId = 0x7F040036;
    public static final int secondId = 0x7F04033C;
    public static final int thirdId = 0x7F040494;

}
