/*
 * Maps a character in 0x4E00–0x9FA5 to a PinyinTable.PINYIN entry through packed code tables,
 * returning "LING" for U+3007 and any other character unchanged.
 */
package app.pinyin;

public final class PinyinUtil {


    private static short readBit(byte[] mask, byte[] codeTable, int index) {

        // Each mask byte carries the ninth bit for eight codes, so index 13 reads mask byte 1 at
        // offset 5. A set bit adds 0x100, giving codes from 0 to 511.
        final int maskIndex = index / 8;
        final int maskOffset = index % 8;

        final short code = (short) (codeTable[index] & 0xFF);
        if ((mask[maskIndex] & PinyinTable.BIT_MASKS[maskOffset]) != 0) {
            return (short) (0x100 | code);
        } else {
            return code;
        }
    }

    private static int codeIndex(char ch) {
        // The offset from 19968 (0x4E00) selects a table in blocks of 7000, since 26968 and 33968
        // are 19968 plus 7000 and plus 14000. Callers must keep ch within the range that isHanzi
        // checks.
        int index = (int) ch - 19968;
        if (0 <= index && index < 7000) {
            return readBit(PinyinCodesLow.MASKS, PinyinCodesLow.CODES, index);
        } else if (7000 <= index && index < 14000) {
            return readBit(PinyinCodesMid.MASKS, PinyinCodesMid.CODES, ch - 26968);
        } else {
            return readBit(PinyinCodesHigh.MASKS, PinyinCodesHigh.CODES, ch - 33968);
        }
    }

    public static boolean isHanzi(char hz) {
        // A zero code counts as not handled. The range check runs first, so codeIndex never sees a
        // character outside 0x4E00–0x9FA5.
        return (0x4E00 <= hz && hz <= 0x9FA5 && codeIndex(hz) > 0 || 0x3007 == hz);
    }

    public static String toPinyin(char hz) {
        if (isHanzi(hz)) {
            if (hz == '\u3007') {
                return "LING";
            } else {
                int codeIndex = codeIndex(hz);
                return PinyinTable.PINYIN[codeIndex];
            }
        } else {
            return String.valueOf(hz);
        }
    }
}
