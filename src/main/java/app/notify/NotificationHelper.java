/*
 * Keeps a list of posted notification IDs and a per-conversation cache of notification records,
 * both in static fields reached through a lazily created instance. cancelAll cancels every tracked
 * ID, newest first, through NotificationManager and then empties the whole cache, while addMessage
 * and clearConversation manage one conversation's list. The ID list is created only by the
 * constructor, so getInstance must run before trackNotification or cancelAll.
 */
package app.notify;

import android.app.NotificationManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import notification.NotificationRecord;

/**
 * 通知辅助类
 */
public class NotificationHelper {
    
    private static final ConcurrentHashMap<String, List<NotificationRecord>> conversationCache = 
        new ConcurrentHashMap<>();
    
    private static List<Integer> notificationIds;
    private static NotificationHelper instance;

    /**
     * 获取单例实例
     * @return 通知辅助类实例
     */
    public static NotificationHelper getInstance() {
        if (instance == null) {
            instance = new NotificationHelper();
        }
        return instance;
    }

    /**
     * 构造函数
     */
    private NotificationHelper() {
        // Runs once, on the first getInstance call, because instance is set right after.
        notificationIds = new ArrayList<>();
    }

    /**
     * 跟踪通知ID
     * @param id 通知ID
     */
    public void trackNotification(int id) {
        notificationIds.add(id);
    }

    /**
     * 取消所有通知
     * @param context 上下文
     */
    public void cancelAll(Context context) {
        NotificationManager notificationManager = 
            (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        
        // 从最后记录的通知开始逐个取消
        while (!notificationIds.isEmpty()) {
            // Reads the last ID and removes it only after cancel returns; with 3, 7, 9 tracked,
            // cancels go 9, 7, 3 and the list ends empty.
            int id = notificationIds.get(notificationIds.size() - 1);
            notificationManager.cancel(id);
            notificationIds.remove(notificationIds.size() - 1);
        }
        
        // 清除缓存
        clearCache();
    }
    
    /**
     * 清除指定会话的缓存
     */
    public void clearConversation(String conversationId) {
        List<NotificationRecord> records = conversationCache.get(conversationId);
        if (records != null) {
            records.clear();
            // The list is emptied before removal, so any other holder of that same list object
            // also sees it empty.
            conversationCache.remove(conversationId);
        }
    }
    
    /**
     * 添加消息到对话缓存
     */
    public void addMessage(String conversationId, NotificationRecord record) {
        List<NotificationRecord> records = conversationCache.get(conversationId);
        // A missing or empty list is replaced by a new one holding just this record.
        if (records == null || records.isEmpty()) {
            records = new ArrayList<>();
            records.add(record);
            conversationCache.put(conversationId, records);
        } else {
            records.add(record);
        }
    }
    
    /**
     * 清除所有缓存
     */
    private void clearCache() {
        if (!conversationCache.isEmpty()) {
            try {
                for (Map.Entry<String, List<NotificationRecord>> entry : conversationCache.entrySet()) {
                    List<NotificationRecord> records = entry.getValue();
                    if (records != null) {
                        records.clear();
                    }
                }
                conversationCache.clear();
            } catch (Exception e) {
                // 忽略异常
            }
        }
    }
}
