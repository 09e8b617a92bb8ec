/*
 * Stores the app's preferences in an encrypted SharedPrefsStore file named "Save", and hands out
 * one shared instance through getInstance. Text values such as the ids, name, password and the
 * mark text are written and read back directly by key. Three counters are kept as integers. The
 * notification count only grows until it is reset. The patrol and traffic counters step forward on
 * each check and wrap back to 0 at their limits.
 */
package app.db;

import app.prefs.SharedPrefsStore;

import android.content.Context;

public class AppSettings extends SharedPrefsStore {
    private static AppSettings instance;

    public AppSettings(Context context) {
        super(context, "Save");
    }

    /**
     * The first call creates and caches the instance. Later calls return that same object and
     * ignore the context they are given.
     */
    public static AppSettings getInstance(Context context) {
        if (AppSettings.instance == null) {
            AppSettings.instance = new AppSettings(context);

        }
        return AppSettings.instance;
    }

    private String markEditTextKey = "Mark_EditText";
    private String trafficStarKey = "TrafficStar";
    /**
     * This is the cycle length for advanceTrafficStar. The counter runs 0 through 4 and then
     * wraps, so that method returns true once in every five calls.
     */
    private int trafficStarLimit = 5;
    private String patrolStarKey = "PatrolStar";
    private int patrolStarLimit = 15;
    private String notificationReadKey = "NotificationRead";
    private String qrCodeItemsKey = "QRcodeItems";
    private String policeIdKey = "PoliceID";
    private String watcherIdKey = "WatcherID";
    private String watcherPwdKey = "WatcherPwd";
    private String watcherNameKey = "WatcherName";

    /**
     * Reads the stored count, adds num and writes the sum back, so a negative num lowers the
     * count.
     */
    public void addNotificationRead(int num) {
        int now = this.getNotificationRead();
        now += num;
        this.put2(notificationReadKey, now);
    }

    public void resetNotificationRead() {
        this.put2(notificationReadKey, 0);
    }

    public String getMarkEditText() {
        return getValue(markEditTextKey);
    }

    public int getNotificationRead() {
        return parseDigits(notificationReadKey);
    }

    public int getPatrolStar() {
        return parseDigits(patrolStarKey);
    }

    public String getPoliceId() {
        return getValue(policeIdKey);
    }

    public int getTrafficStar() {
        return parseDigits(trafficStarKey);
    }

    public String getWatcherId() {
        return getValue(watcherIdKey);
    }

    public String getWatcherName() {
        return getValue(watcherNameKey);
    }

    public String getWatcherPwd() {
        return getValue(watcherPwdKey);
    }

    //update the pref and return its old value is 0
    public boolean isEnabled() {

        // For example, a stored 0 becomes 1 and the call returns true. A stored 1 becomes 2 and
        // returns false. A stored 14 becomes 15, which reaches patrolStarLimit, so 0 is stored and
        // the next call returns true again, once in every 15 calls.
        int cur = this.getPatrolStar();
        cur += 1;//next
        if (cur == 1) {
            this.setPatrolStar(cur);
            return true;
        } else {
            this.setPatrolStar(cur >= patrolStarLimit ? 0 : cur);
            return false;
        }
    }

    //update the pref and return its old value is 0
    public boolean advanceTrafficStar() {
        int cur = this.getTrafficStar();
        cur += 1;
        if (cur == 1) {
            this.setTrafficStar(cur);
            return true;
        } else {
            // For example, a stored 4 becomes 5, which reaches trafficStarLimit, so the counter is
            // reset to 0 instead of being stored as 5.
            this.setTrafficStar(cur >= trafficStarLimit ? 0 : cur);
            return false;
        }
    }

    public void setMarkEditText(String value) {
        this.put2(markEditTextKey, value);
    }

    public void setPatrolStar(int status) {
        this.put2(patrolStarKey, status);
    }

    public void setPoliceId(String value) {
        this.put2(policeIdKey, value);
    }

    public void setTrafficStar(int status) {
        this.put2(trafficStarKey, status);
    }

    public void setWatcherId(String value) {
        this.put2(watcherIdKey, value);
    }

    public void setWatcherName(String value) {
        this.put2(watcherNameKey, value);
    }

    public void setWatcherPwd(String value) {
        this.put2(watcherPwdKey, value);
    }

    @Override
    protected boolean isEncryptionEnabled() {
        return true;
    }

    @Override
    protected int getPrefsMode() {
        return 32768;
    }
}
