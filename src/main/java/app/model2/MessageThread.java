package app.model2;

import java.util.List;

import user.UserProfile;

/**
 * 消息会话类
 */
public class MessageThread {

    private String title;
    /**
     * Null until setItems is called; the list is stored by reference exactly as given.
     */
    private List<ThreadItem> items;

    public String getTitle() {
        return title;
    }

    public List<ThreadItem> getItems() {
        return items;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setItems(List<ThreadItem> items) {
        this.items = items;
    }

    /**
     * 会话项类
     */
    public static class ThreadItem {
        /**
         * Start and end indices are stored as given, with no ordering or range check.
         */
        private int startIndex;
        private int endIndex;
        private UserProfile author;
        private String text;
        private String label;
        private String extra;

        /**
         * 构造函数
         * @param startIndex 开始索引
         * @param endIndex 结束索引
         * @param text 文本内容
         * @param author 作者
         */
        public ThreadItem(int startIndex, int endIndex, String text, UserProfile author) {
            // Text form of an item: label and extra stay null.
            this.startIndex = startIndex;
            this.endIndex = endIndex;
            this.text = text;
            this.author = author;
        }

        /**
         * 构造函数
         * @param startIndex 开始索引
         * @param endIndex 结束索引
         * @param label 标签
         * @param extra 额外信息
         * @param author 作者
         */
        public ThreadItem(int startIndex, int endIndex, String label, String extra, UserProfile author) {
            // Label form of an item: text stays null and only label and extra are set.
            this.startIndex = startIndex;
            this.endIndex = endIndex;
            this.label = label;
            this.extra = extra;
            this.author = author;
        }

        /**
         * 获取开始索引
         * @return 开始索引
         */
        public int getStartIndex() {
            return startIndex;
        }

        /**
         * 获取结束索引
         * @return 结束索引
         */
        public int getEndIndex() {
            return endIndex;
        }

        /**
         * 获取作者
         * @return 作者
         */
        public UserProfile getAuthor() {
            return author;
        }

        /**
         * 获取文本内容
         * @return 文本内容
         */
        public String getText() {
            // Returns null for items built with the label constructor.
            return text;
        }
    }
}
