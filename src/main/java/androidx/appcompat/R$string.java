/*
 * Defines a fixed table of named int constants in the androidx.appcompat package, with no
 * behaviour, so other code can refer to each value by name instead of by its raw number.
 */
package androidx.appcompat;

/**
 * The class is final and its only constructor is private, so it is used purely through its static
 * fields.
 */
public final class R$string {
    /**
     * Each field is a compile-time constant, so javac copies the value into any class that reads
     * it, and changing a value means recompiling every user.
     */
    public static final int abc_action_bar_home_description = 2131689519;
    public static final int abc_action_bar_up_description = 2131689520;
    public static final int abc_action_menu_overflow_description = 2131689521;
    public static final int abc_action_mode_done = 2131689522;
    public static final int abc_activity_chooser_view_see_all = 2131689523;
    public static final int abc_activitychooserview_choose_application = 2131689524;
    public static final int abc_capital_off = 2131689525;
    public static final int abc_capital_on = 2131689526;
    public static final int abc_menu_alt_shortcut_label = 2131689527;
    public static final int abc_menu_ctrl_shortcut_label = 2131689528;
    public static final int abc_menu_delete_shortcut_label = 2131689529;
    public static final int abc_menu_enter_shortcut_label = 2131689530;
    public static final int abc_menu_function_shortcut_label = 2131689531;
    public static final int abc_menu_meta_shortcut_label = 2131689532;
    public static final int abc_menu_shift_shortcut_label = 2131689533;
    public static final int abc_menu_space_shortcut_label = 2131689534;
    public static final int abc_menu_sym_shortcut_label = 2131689535;
    public static final int abc_prepend_shortcut_label = 2131689536;
    public static final int abc_search_hint = 2131689537;
    public static final int abc_searchview_description_clear = 2131689538;
    public static final int abc_searchview_description_query = 2131689539;
    public static final int abc_searchview_description_search = 2131689540;
    public static final int abc_searchview_description_submit = 2131689541;
    public static final int abc_searchview_description_voice = 2131689542;
    public static final int abc_shareactionprovider_share_with = 2131689543;
    public static final int abc_shareactionprovider_share_with_application = 2131689544;
    public static final int abc_toolbar_collapse_description = 2131689545;
    /**
     * This value breaks the step-of-one run above, where 2131689519 through 2131689545 covers 27
     * names, so code must not assume the values are contiguous.
     */
    public static final int search_menu_title = 2131690321;

    /**
     * Being private, this constructor keeps the constant table from being instantiated.
     */
    private R$string() {
    }
}
