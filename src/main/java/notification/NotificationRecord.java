package notification;

/**
 * One notification shown for a conversation; NotificationHelper keeps these per conversation id.
 */
public class NotificationRecord {
}
