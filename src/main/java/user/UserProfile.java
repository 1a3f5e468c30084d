package user;

/**
 * The author of a message thread item (MessageThread.ThreadItem).
 */
public class UserProfile {
}
