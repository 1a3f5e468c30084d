/*
 * Converts encoded text into plain strings with EncodeUtils. decodeBinaryString maps each
 * character to a bit or a group break, binaryToString joins the groups into space-separated bit
 * strings, and binaryDecode turns those into text; loadKeyPrimary and loadKeySuffixed feed it
 * base64-decoded string resources. encodeCharTriple instead builds four characters from fixed
 * offsets.
 */
package app.ui2;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.StringUtils;

import kotlin.text.Charsets;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

/**
 * 字符串解码工具类
 */
public final class StringDecoder {
    
    /**
     * 二进制字符串解码：按字符值分组转为位序列后解码
     */
    public static final String decodeBinaryString(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        
        List<List<Boolean>> binaryList = new ArrayList<>();
        List<Boolean> currentList = new ArrayList<>();
        
        for (int i = 0; i < str.length(); i++) {
            char code = str.charAt(i);
            int diff = code - 60;
            // Codes up to 60 close the current group, so two such characters in a row add an empty
            // group.
            if (diff <= 0) {
                binaryList.add(currentList);
                currentList = new ArrayList<>();
            } else {
                // Codes 61 to 95 give a 1 bit and higher codes a 0: 'A' (65) gives 1, 'a' (97)
                // gives 0.
                currentList.add((code - 95) <= 0);
            }
        }
        // Adds the last group, which the loop never closes, even when it is empty.
        binaryList.add(currentList);
        
        return EncodeUtils.binaryDecode(binaryToString(binaryList));
    }
    
    /**
     * 二进制列表转字符串
     */
    private static final String binaryToString(List<? extends List<Boolean>> binaryList) {
        StringBuilder sb = new StringBuilder();
        
        for (List<Boolean> list : binaryList) {
            for (Boolean bit : list) {
                sb.append(bit ? 1 : 0);
            }
            // Every group adds a trailing space, then trim removes the outer ones: groups [1,0]
            // and [1] give "10 1".
            sb.append(" ");
        }
        
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
        return StringsKt.trim(result).toString();
    }
    
    /**
     * 读取资源字符串并做二进制解码
     */
    public static final String loadEncodedStringA() {
        int resId = 2131952587;
        return EncodeUtils.binaryDecode(StringUtils.getString(resId));
    }
    
    /**
     * 由整数和字符构建四字符字符串
     */
    public static final String encodeCharTriple(int base, char c) {
        int code1 = base - 9;
        int code2 = base + 20;
        int code3 = c + 10;
        int code4 = base - 12;
        
        // All four codes are checked before any cast, so out-of-range values throw instead of
        // wrapping; base 10 gives code4 = -2 and throws.
        checkCharRange(code2);
        checkCharRange(code1);
        checkCharRange(code3);
        checkCharRange(code4);
        
        StringBuilder sb = new StringBuilder();
        sb.append((char) code1);
        sb.append((char) code2);
        sb.append((char) code3);
        sb.append((char) code4);
        return sb.toString();
    }
    
    /**
     * 检查字符范围
     */
    private static void checkCharRange(int code) {
        if (code < 0 || code > 65535) {
            throw new IllegalArgumentException("Invalid Char code: " + code);
        }
    }
    
    /**
     * 读取资源字符串并解码
     */
    public static final String loadKeyPrimary() {
        byte[] k2 = EncodeUtils.base64Decode(StringUtils.getString(2131951616));
        // A null decode result returns null before any further decoding.
        if (k2 == null) {
            return null;
        }
        return decodeBinaryString(new String(k2, Charsets.UTF_8));
    }
    
    /**
     * 读取资源字符串，解码后拼接后缀
     */
    public static final String loadKeySuffixed(String suffix) {
        byte[] k2 = EncodeUtils.base64Decode(StringUtils.getString(2131951617));
        // On a null decode the result is null and the suffix is not appended.
        if (k2 == null) {
            return null;
        }
        return decodeBinaryString(new String(k2, Charsets.UTF_8)) + suffix;
    }
    
    /**
     * 获取加密转换
     */
    public static final String getCipherTransformation() {
        return "AES/CBC/PKCS7Padding";
    }
}
