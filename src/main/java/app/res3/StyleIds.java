/*
 * One static final int constant; the compiler inlines it at every use.
 */
package app.res3;

/**
 * 资源ID常量
 */
public final class StyleIds {
    public static final int firstId = 0x7F0B004D;

}
