/*
 * Lists thirteen destinations. HomeMenuItem maps nine of them and SecondaryMenuItem three, and
 * neither of them references SETTING.
 */
package app.home;

public enum HomeDestination {
    GUIDE,
    APPLY,
    SPECIAL,
    LAW,
    REPORT_TRAFFIC,
    EASY,
    FACEBOOK,
    OFFICE,
    EXPLAIN,
    HELP,
    REFUGE,
    SOS,
    SETTING;
    private static final kotlin.enums.EnumEntries<HomeDestination> entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
