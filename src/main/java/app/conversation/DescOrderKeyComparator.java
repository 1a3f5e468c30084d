/*
 * Orders conversations by orderKey from largest to smallest by comparing the second key with the
 * first, with null keys sorting last.
 */
package app.conversation;

import com.tencent.imsdk.v2.V2TIMConversation;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class DescOrderKeyComparator<T> implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        return ComparisonsKt.compareValues(((V2TIMConversation)o2).getOrderKey(), ((V2TIMConversation)o1).getOrderKey());
    }
}
