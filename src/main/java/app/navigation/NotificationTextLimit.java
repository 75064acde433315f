package app.navigation;

/** Shortens notification texts to the length a notification keeps. */
final class NotificationTextLimit {
    static final int MAX_LENGTH = 5 * 1024;

    static CharSequence limitLength(CharSequence text) {
        if (text == null) return null;
        return text.length() > MAX_LENGTH ? text.subSequence(0, MAX_LENGTH) : text;
    }
}
