/*
 * Implements HomeCallbacks over string settings read and written through Prefs, and over unread
 * counts taken from four tables. Usage is recorded by handing the code to a function supplied at
 * construction. Stored values are strings, so the getters test or parse them and fall back to a
 * default when nothing usable is stored.
 */
package app.home;

import app.api.util.Prefs;
import app.data.BulletinTable;
import app.data.LegalDataTable;
import app.data.NewsTable;
import app.data.VideoListTable;


public final class HomePrefs implements HomeCallbacks {

    private final kotlin.jvm.functions.Function1<String, kotlin.Unit> onRecordUsage;

    public HomePrefs(kotlin.jvm.functions.Function1<? super String, kotlin.Unit> onRecordUsage) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onRecordUsage, "onRecordUsage");
        this.onRecordUsage = (kotlin.jvm.functions.Function1<String, kotlin.Unit>) onRecordUsage;
    }

    @Override
    public void recordLogout() {
        // Stores milliseconds since the epoch as decimal text, which getLogoutTime parses back.
        Prefs.put("LogoutTime", String.valueOf(System.currentTimeMillis()));
    }

    @Override
    public void recordUsage(String code) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(code, "code");
        this.onRecordUsage.invoke(code);
    }

    @Override
    public void clearUserId() {
        Prefs.put("user_id", "");
    }

    @Override
    public int getPendingCount() {
        // Creates new table objects on each call and adds their counts; for example, 3 news items
        // and 2 videos give 5.
        return new NewsTable().countUnreadItems() + new VideoListTable().countUnread();
    }

    @Override
    public void markPrivacyAgreed() {
        // isPrivacyAgreed accepts any non-empty stored value, so writing "1" here is enough.
        Prefs.put("AgreePrivacy", "1");
    }

    @Override
    public boolean isPrivacyAgreed() {
        String b;
        CharSequence charSequence;
        b = Prefs.get("AgreePrivacy");
        charSequence = b;
        // true ^ x equals !x, so this returns agreed only when a value is stored and it is not
        // empty.
        return true ^ (charSequence == null || charSequence.length() == 0);
    }

    @Override
    public String getLatestVersion() {
        String b;
        b = Prefs.get("latest_version");
        if (b != null) {
            CharSequence charSequence = b;
            // Text that is only whitespace counts as absent, so this returns null.
            if (!kotlin.text.StringsKt.isBlank(charSequence)) {
                return charSequence.toString();
            }
        }
        return null;
    }

    @Override
    public long getLogoutTime() {
        Long o;
        String b = Prefs.get("LogoutTime");
        // Missing or non-numeric text falls back to 0.
        if (b != null && (o = kotlin.text.StringsKt.toLongOrNull(b)) != null) {
            return o.longValue();
        }
        return 0L;
    }

    @Override
    public int getLegalCount() {
        return new LegalDataTable().countUnread();
    }

    @Override
    public int getNoticeCount() {
        return new BulletinTable().countUnread();
    }
}
