/*
 * Declares the reads and writes the home code calls: three unread-style counts, privacy consent,
 * logout time, the latest version string and usage recording by code.
 */
package app.home;

public interface HomeCallbacks {
    void clearUserId();

    int getLegalCount();

    String getLatestVersion();

    long getLogoutTime();

    int getNoticeCount();

    int getPendingCount();

    boolean isPrivacyAgreed();

    void markPrivacyAgreed();

    void recordLogout();

    void recordUsage(String str);
}
