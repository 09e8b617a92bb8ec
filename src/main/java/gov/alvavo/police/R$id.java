/*
 * Holds 836 public int constants, one per name, in a final class that cannot be instantiated, so
 * the values are only ever read statically and there is no instance or mutable state. The values
 * run without gaps from 0x7f090000 to 0x7f090343 and follow the names in character-code (ASCII)
 * order, so each value is 0x7f090000 plus the field's zero-based position. Every value shares the
 * same top two bytes, 0x7f and 0x09, and keeps a 16-bit entry index in the low half, which is the
 * packing Android uses for resource IDs. Each field is a static final int with a constant
 * initializer, so Java treats it as a compile-time constant.
 */
package gov.alvavo.police;

/**
 * Final with only a private constructor, so the class can be neither subclassed nor instantiated
 * from outside. The $ is a legal identifier character, so references spell the name exactly as
 * written, for example R$id.ALT. Java copies the value of each constant into any class that reads
 * it when that class is compiled, so a value changed here reaches other classes only after they
 * are recompiled too.
 */
public final class R$id {
    /**
     * Entry index 0: 0x7f090000 splits into package byte 0x7f, type byte 0x09 and entry 0x0000.
     * Each later constant adds one, so the Nth field, counting from 1, holds 0x7f090000 + N - 1.
     * In decimal this first value is 2131296256. It is positive because the top byte 0x7f is below
     * 0x80, so no value in this class is zero or negative, and 0 or -1 can never equal one of
     * them.
     */
    public static final int ALT = 0x7f090000;
    /**
     * Comes after ALT because names sort by character code and not case-insensitively: the second
     * characters are 'L' (0x4C) and 'd' (0x64), and 0x4C is smaller. Keeping that order is what
     * keeps the values contiguous. A name that sorted between these two would take 0x7f090001 and
     * push every later value up by one.
     */
    public static final int AddImage_ImageView = 0x7f090001;
    public static final int Address_TextView = 0x7f090002;
    public static final int AntiTriangle = 0x7f090003;
    /**
     * BoxNo_TextView and Boxno_TextView differ only in the case of one letter. Java names are
     * case-sensitive, so both exist side by side with different values, 0x7f090004 and 0x7f090005.
     * Uppercase 'N' (0x4E) sorts before lowercase 'n' (0x6E), which puts BoxNo first. Using one
     * spelling in place of the other still compiles, but it reads the other value.
     */
    public static final int BoxNo_TextView = 0x7f090004;
    public static final int Boxno_TextView = 0x7f090005;
    /**
     * CTRL lands ahead of Clear_Button and Count_TextView because its second letter 'T' (0x54) is
     * uppercase and theirs are lowercase. It lands after both Box names because 'C' follows 'B'.
     */
    public static final int CTRL = 0x7f090006;
    public static final int Clear_Button = 0x7f090007;
    public static final int Count_TextView = 0x7f090008;
    public static final int Diamond = 0x7f090009;
    public static final int Distance_TextView = 0x7f09000a;
    public static final int Email_EditText = 0x7f09000b;
    public static final int Enter_Button = 0x7f09000c;
    public static final int FUNCTION = 0x7f09000d;
    public static final int Heart = 0x7f09000e;
    public static final int Hexagonal = 0x7f09000f;
    /**
     * Check of the position rule: this is the 17th field, so its value is 0x7f090000 + 16 =
     * 0x7f090010, and masking it with 0xFFFF gives entry 16. Hexagonal sits one below it because a
     * name that is a prefix of another always sorts first.
     */
    public static final int Hexagonal2 = 0x7f090010;
    public static final int IDnumber_EditText = 0x7f090011;
    public static final int Image_ImageView = 0x7f090012;
    public static final int Lat_TextView = 0x7f090013;
    public static final int Light_Button = 0x7f090014;
    public static final int Lng_TextView = 0x7f090015;
    public static final int Login_Button = 0x7f090016;
    public static final int META = 0x7f090017;
    public static final int Mark_EditText = 0x7f090018;
    public static final int NO_DEBUG = 0x7f090019;
    public static final int Name_TextView = 0x7f09001a;
    public static final int Open_Button = 0x7f09001b;
    public static final int Oval = 0x7f09001c;
    public static final int Password_EditText = 0x7f09001d;
    public static final int Phone_EditText = 0x7f09001e;
    public static final int Policemens_LinearLayout = 0x7f09001f;
    public static final int Print_Button = 0x7f090020;
    /**
     * The three QRcode_EditText fields have zero-padded suffixes 01 to 03, so their text order
     * matches their numeric order and the values 0x7f090021 to 0x7f090023 follow the suffix.
     * Compare the unpadded accessibility_custom_action names further down, where the two orders
     * diverge.
     */
    public static final int QRcode_EditText01 = 0x7f090021;
    public static final int QRcode_EditText02 = 0x7f090022;
    public static final int QRcode_EditText03 = 0x7f090023;
    public static final int Rect = 0x7f090024;
    public static final int Replace_Button = 0x7f090025;
    public static final int Rest_Button = 0x7f090026;
    public static final int Round = 0x7f090027;
    public static final int RoundRect = 0x7f090028;
    public static final int Route_TextView = 0x7f090029;
    /**
     * SHIFT precedes SHOW_ALL because 'I' (0x49) is below 'O' (0x4F) at the third character. Among
     * the SHOW_ names, the text after the underscore decides the order, giving ALL, PATH and
     * PROGRESS at 0x7f09002b to 0x7f09002d.
     */
    public static final int SHIFT = 0x7f09002a;
    public static final int SHOW_ALL = 0x7f09002b;
    public static final int SHOW_PATH = 0x7f09002c;
    public static final int SHOW_PROGRESS = 0x7f09002d;
    public static final int SMS_Button = 0x7f09002e;
    public static final int SMS_EditText = 0x7f09002f;
    /**
     * SYM precedes Save_Button because 'Y' (0x59) is uppercase and 'a' (0x61) is lowercase.
     * All-caps names therefore lead mixed-case names that share a first letter, which is also why
     * SMS_Button and SMS_EditText come before Scanner_CompoundBarcodeView and Select_TextView.
     */
    public static final int SYM = 0x7f090030;
    public static final int Save_Button = 0x7f090031;
    public static final int Scanner_CompoundBarcodeView = 0x7f090032;
    public static final int Select_TextView = 0x7f090033;
    public static final int Text_EditText = 0x7f090034;
    public static final int Time_TextView = 0x7f090035;
    public static final int Triangle = 0x7f090036;
    /**
     * Uint_TextView is the last name that starts with an uppercase letter, at entry 0x37 (55).
     * accelerate follows at 0x38 (56) because every uppercase letter code (0x41 to 0x5A) is below
     * every lowercase one (0x61 to 0x7A). A new name such as Zoom_Button would therefore land
     * here, not near the lowercase z names at the end.
     */
    public static final int Uint_TextView = 0x7f090037;
    public static final int accelerate = 0x7f090038;
    /**
     * Precedes the custom_action run because, at the fifteenth character, 'a' (0x61) is below 'c'
     * (0x63).
     */
    public static final int accessibility_action_clickable_span = 0x7f090039;
    /**
     * The 32 accessibility_custom_action constants, with suffixes 0 to 31, fill 0x7f09003a to
     * 0x7f090059 in string order, not numeric order: _0 and _1 come first, then _10 through _19,
     * then _2, _20 and so on. So suffix 10 gets 0x7f09003c (entry 60), while suffix 2 gets
     * 0x7f090046 (entry 70). The value cannot be found by adding the suffix to a base.
     */
    public static final int accessibility_custom_action_0 = 0x7f09003a;
    public static final int accessibility_custom_action_1 = 0x7f09003b;
    public static final int accessibility_custom_action_10 = 0x7f09003c;
    public static final int accessibility_custom_action_11 = 0x7f09003d;
    public static final int accessibility_custom_action_12 = 0x7f09003e;
    public static final int accessibility_custom_action_13 = 0x7f09003f;
    public static final int accessibility_custom_action_14 = 0x7f090040;
    public static final int accessibility_custom_action_15 = 0x7f090041;
    public static final int accessibility_custom_action_16 = 0x7f090042;
    public static final int accessibility_custom_action_17 = 0x7f090043;
    public static final int accessibility_custom_action_18 = 0x7f090044;
    public static final int accessibility_custom_action_19 = 0x7f090045;
    public static final int accessibility_custom_action_2 = 0x7f090046;
    public static final int accessibility_custom_action_20 = 0x7f090047;
    public static final int accessibility_custom_action_21 = 0x7f090048;
    public static final int accessibility_custom_action_22 = 0x7f090049;
    public static final int accessibility_custom_action_23 = 0x7f09004a;
    public static final int accessibility_custom_action_24 = 0x7f09004b;
    public static final int accessibility_custom_action_25 = 0x7f09004c;
    public static final int accessibility_custom_action_26 = 0x7f09004d;
    public static final int accessibility_custom_action_27 = 0x7f09004e;
    public static final int accessibility_custom_action_28 = 0x7f09004f;
    public static final int accessibility_custom_action_29 = 0x7f090050;
    public static final int accessibility_custom_action_3 = 0x7f090051;
    public static final int accessibility_custom_action_30 = 0x7f090052;
    public static final int accessibility_custom_action_31 = 0x7f090053;
    public static final int accessibility_custom_action_4 = 0x7f090054;
    public static final int accessibility_custom_action_5 = 0x7f090055;
    public static final int accessibility_custom_action_6 = 0x7f090056;
    public static final int accessibility_custom_action_7 = 0x7f090057;
    public static final int accessibility_custom_action_8 = 0x7f090058;
    public static final int accessibility_custom_action_9 = 0x7f090059;
    /**
     * actionDown, actionDownUp and actionUp sort ahead of action_bar because uppercase 'D' (0x44)
     * and 'U' (0x55) are below '_' (0x5F). actionDown is a prefix of actionDownUp, so it comes
     * first.
     */
    public static final int actionDown = 0x7f09005a;
    public static final int actionDownUp = 0x7f09005b;
    public static final int actionUp = 0x7f09005c;
    public static final int action_bar = 0x7f09005d;
    public static final int action_bar_activity_content = 0x7f09005e;
    public static final int action_bar_container = 0x7f09005f;
    public static final int action_bar_root = 0x7f090060;
    public static final int action_bar_spinner = 0x7f090061;
    public static final int action_bar_subtitle = 0x7f090062;
    public static final int action_bar_title = 0x7f090063;
    public static final int action_container = 0x7f090064;
    public static final int action_context_bar = 0x7f090065;
    public static final int action_divider = 0x7f090066;
    public static final int action_image = 0x7f090067;
    public static final int action_menu_divider = 0x7f090068;
    public static final int action_menu_presenter = 0x7f090069;
    public static final int action_mode_bar = 0x7f09006a;
    public static final int action_mode_bar_stub = 0x7f09006b;
    public static final int action_mode_close_button = 0x7f09006c;
    public static final int action_text = 0x7f09006d;
    /**
     * actions comes after every action_ name because, at the seventh character, '_' (0x5F) is
     * below 's' (0x73). The shorter-looking word still sorts later, and
     * activity_chooser_view_content follows because 'i' is above 'i'-less "acti o" … at the fifth
     * character 'v' (0x76) is above 'o' (0x6F).
     */
    public static final int actions = 0x7f09006e;
    public static final int activity_chooser_view_content = 0x7f09006f;
    public static final int add = 0x7f090070;
    public static final int adjust_height = 0x7f090071;
    public static final int adjust_width = 0x7f090072;
    public static final int alertTitle = 0x7f090073;
    public static final int alignBounds = 0x7f090074;
    public static final int alignMargins = 0x7f090075;
    public static final int aligned = 0x7f090076;
    /**
     * all precedes allStates and always. The bare prefix comes first, then uppercase 'S' (0x53)
     * sorts below lowercase 'w' (0x77) at the fourth character.
     */
    public static final int all = 0x7f090077;
    public static final int allStates = 0x7f090078;
    public static final int always = 0x7f090079;
    public static final int amu_text = 0x7f09007a;
    public static final int androidx_compose_ui_view_composition_context = 0x7f09007b;
    public static final int animateToEnd = 0x7f09007c;
    public static final int animateToStart = 0x7f09007d;
    public static final int antiClockwise = 0x7f09007e;
    public static final int anticipate = 0x7f09007f;
    public static final int asConfigured = 0x7f090080;
    public static final int async = 0x7f090081;
    public static final int auto = 0x7f090082;
    public static final int autoComplete = 0x7f090083;
    public static final int autoCompleteToEnd = 0x7f090084;
    public static final int autoCompleteToStart = 0x7f090085;
    public static final int bar = 0x7f090086;
    public static final int barrier = 0x7f090087;
    public static final int baseline = 0x7f090088;
    public static final int beginOnFirstDraw = 0x7f090089;
    public static final int beginning = 0x7f09008a;
    public static final int bestChoice = 0x7f09008b;
    public static final int block_description = 0x7f09008c;
    public static final int block_radio = 0x7f09008d;
    public static final int block_subtitle = 0x7f09008e;
    /**
     * blocking follows the three block_ names because, at the sixth character, '_' (0x5F) is below
     * 'i' (0x69). The underscore-joined names group together ahead of any longer plain word that
     * shares the prefix.
     */
    public static final int blocking = 0x7f09008f;
    public static final int bottom = 0x7f090090;
    public static final int bottom_bar = 0x7f090091;
    public static final int bounce = 0x7f090092;
    public static final int bounceBoth = 0x7f090093;
    public static final int bounceEnd = 0x7f090094;
    public static final int bounceStart = 0x7f090095;
    public static final int browser_actions_header_text = 0x7f090096;
    public static final int browser_actions_menu_item_icon = 0x7f090097;
    public static final int browser_actions_menu_item_text = 0x7f090098;
    public static final int browser_actions_menu_items = 0x7f090099;
    public static final int browser_actions_menu_view = 0x7f09009a;
    /**
     * The btn_ group (0x7f09009b to 0x7f0900a8) and the but_ group (0x7f0900a9 to 0x7f0900d4) are
     * separate prefixes. Since 'n' (0x6E) is below 'u' (0x75), every btn_ name sorts before every
     * but_ name, and the two groups never interleave.
     */
    public static final int btn_add = 0x7f09009b;
    public static final int btn_bar_close = 0x7f09009c;
    public static final int btn_bell = 0x7f09009d;
    public static final int btn_clear = 0x7f09009e;
    public static final int btn_continue = 0x7f09009f;
    public static final int btn_custom = 0x7f0900a0;
    public static final int btn_default = 0x7f0900a1;
    public static final int btn_delete = 0x7f0900a2;
    public static final int btn_finish = 0x7f0900a3;
    public static final int btn_login = 0x7f0900a4;
    public static final int btn_marquee = 0x7f0900a5;
    public static final int btn_send = 0x7f0900a6;
    public static final int btn_sos = 0x7f0900a7;
    public static final int btn_video = 0x7f0900a8;
    /**
     * Digits in these suffixes are plain characters here. but_110, but_113 and but_165 sort ahead
     * of but_Login and but_SignUp because digits (0x30 to 0x39) are below uppercase letters, and
     * both of those sort ahead of lowercase but_add. but_110 is entry 0xA9, which is 169.
     */
    public static final int but_110 = 0x7f0900a9;
    public static final int but_113 = 0x7f0900aa;
    public static final int but_165 = 0x7f0900ab;
    public static final int but_Login = 0x7f0900ac;
    public static final int but_SignUp = 0x7f0900ad;
    public static final int but_add = 0x7f0900ae;
    public static final int but_apply = 0x7f0900af;
    public static final int but_back = 0x7f0900b0;
    public static final int but_bottom_first = 0x7f0900b1;
    public static final int but_bottom_second = 0x7f0900b2;
    public static final int but_bottom_third = 0x7f0900b3;
    public static final int but_call = 0x7f0900b4;
    public static final int but_cancel = 0x7f0900b5;
    public static final int but_clear = 0x7f0900b6;
    public static final int but_code = 0x7f0900b7;
    public static final int but_delete = 0x7f0900b8;
    public static final int but_disagree = 0x7f0900b9;
    public static final int but_done = 0x7f0900ba;
    public static final int but_easy = 0x7f0900bb;
    public static final int but_fb = 0x7f0900bc;
    public static final int but_file = 0x7f0900bd;
    public static final int but_finish = 0x7f0900be;
    public static final int but_guide = 0x7f0900bf;
    public static final int but_help = 0x7f0900c0;
    public static final int but_inquire = 0x7f0900c1;
    public static final int but_inquiry_myself = 0x7f0900c2;
    public static final int but_legal = 0x7f0900c3;
    public static final int but_legend = 0x7f0900c4;
    public static final int but_member = 0x7f0900c5;
    public static final int but_more = 0x7f0900c6;
    public static final int but_network = 0x7f0900c7;
    public static final int but_office = 0x7f0900c8;
    public static final int but_police_member = 0x7f0900c9;
    public static final int but_query = 0x7f0900ca;
    public static final int but_refresh = 0x7f0900cb;
    public static final int but_refuge = 0x7f0900cc;
    public static final int but_report = 0x7f0900cd;
    public static final int but_send = 0x7f0900ce;
    public static final int but_sms = 0x7f0900cf;
    public static final int but_sos = 0x7f0900d0;
    public static final int but_store = 0x7f0900d1;
    public static final int but_towed_call = 0x7f0900d2;
    public static final int but_towed_field = 0x7f0900d3;
    public static final int but_video = 0x7f0900d4;
    public static final int buttonPanel = 0x7f0900d5;
    /**
     * cache_measures precedes callMeasure because 'c' (0x63) is below 'l' (0x6C) at the third
     * character. callMeasure's uppercase 'M' plays no part, since the names already differ
     * earlier.
     */
    public static final int cache_measures = 0x7f0900d6;
    public static final int callMeasure = 0x7f0900d7;
    public static final int carryVelocity = 0x7f0900d8;
    public static final int cb_select = 0x7f0900d9;
    public static final int center = 0x7f0900da;
    public static final int centerCrop = 0x7f0900db;
    public static final int center_horizontal = 0x7f0900dc;
    public static final int center_vertical = 0x7f0900dd;
    /**
     * chain, chain2 and chains show the prefix rule together with character codes. chain is a
     * prefix of both and comes first. Then '2' (0x32) sorts below 's' (0x73), which gives
     * 0x7f0900de, 0x7f0900df and 0x7f0900e0.
     */
    public static final int chain = 0x7f0900de;
    public static final int chain2 = 0x7f0900df;
    public static final int chains = 0x7f0900e0;
    /**
     * check1 (0x7f0900e1) precedes check_1 (0x7f0900e2) because, at the sixth character, '1'
     * (0x31) is below '_' (0x5F). The two names look alike but hold distinct values one apart.
     * check_1 to check_3 then follow in digit order.
     */
    public static final int check1 = 0x7f0900e1;
    public static final int check_1 = 0x7f0900e2;
    public static final int check_2 = 0x7f0900e3;
    public static final int check_3 = 0x7f0900e4;
    public static final int check_agree = 0x7f0900e5;
    public static final int check_applicant = 0x7f0900e6;
    public static final int checkbox = 0x7f0900e7;
    public static final int checked = 0x7f0900e8;
    public static final int chronometer = 0x7f0900e9;
    public static final int clip_horizontal = 0x7f0900ea;
    public static final int clip_vertical = 0x7f0900eb;
    public static final int clockwise = 0x7f0900ec;
    public static final int closest = 0x7f0900ed;
    public static final int coil3_request_manager = 0x7f0900ee;
    public static final int collapseActionView = 0x7f0900ef;
    /**
     * The compose_ names run contiguously from 0x7f0900f0 to 0x7f0900fa, entries 240 to 250. As
     * with every group here, they are contiguous only because their shared prefix sorts together;
     * the class enforces no grouping. A new compose_ name would be placed among them by spelling
     * and would shift everything after it.
     */
    public static final int compose_address = 0x7f0900f0;
    public static final int compose_car_number = 0x7f0900f1;
    public static final int compose_loading = 0x7f0900f2;
    public static final int compose_notice = 0x7f0900f3;
    public static final int compose_picker = 0x7f0900f4;
    public static final int compose_reporter_info = 0x7f0900f5;
    public static final int compose_service_declaration = 0x7f0900f6;
    public static final int compose_submit = 0x7f0900f7;
    public static final int compose_time_picker = 0x7f0900f8;
    public static final int compose_view_saveable_id_tag = 0x7f0900f9;
    public static final int compose_violation_content = 0x7f0900fa;
    public static final int constraint = 0x7f0900fb;
    public static final int consume_window_insets_tag = 0x7f0900fc;
    public static final int container_image = 0x7f0900fd;
    public static final int container_report_traffic = 0x7f0900fe;
    /**
     * content holds entry 0xFF (255) and contentPanel holds entry 0x100 (256). The count has
     * outgrown one byte, but the entry field is the full low 16 bits, so the carry stays below the
     * type byte 0x09. Values keep this form for up to 0xFFFF entries, and this class uses 836.
     */
    public static final int content = 0x7f0900ff;
    public static final int contentPanel = 0x7f090100;
    public static final int continuousVelocity = 0x7f090101;
    public static final int cos = 0x7f090102;
    public static final int currentState = 0x7f090103;
    public static final int custom = 0x7f090104;
    public static final int customPanel = 0x7f090105;
    public static final int dark = 0x7f090106;
    public static final int dataBinding = 0x7f090107;
    public static final int date = 0x7f090108;
    public static final int decelerate = 0x7f090109;
    public static final int decelerateAndComplete = 0x7f09010a;
    public static final int decor_content_parent = 0x7f09010b;
    public static final int default_activity_button = 0x7f09010c;
    public static final int deltaRelative = 0x7f09010d;
    public static final int dependency_ordering = 0x7f09010e;
    public static final int dialog_button = 0x7f09010f;
    public static final int dimensions = 0x7f090110;
    public static final int direct = 0x7f090111;
    public static final int disableHome = 0x7f090112;
    public static final int disableIntraAutoTransition = 0x7f090113;
    public static final int disablePostScroll = 0x7f090114;
    public static final int disableScroll = 0x7f090115;
    public static final int divider = 0x7f090116;
    public static final int dragAnticlockwise = 0x7f090117;
    public static final int dragClockwise = 0x7f090118;
    public static final int dragDown = 0x7f090119;
    public static final int dragEnd = 0x7f09011a;
    public static final int dragLeft = 0x7f09011b;
    public static final int dragRight = 0x7f09011c;
    public static final int dragStart = 0x7f09011d;
    public static final int dragUp = 0x7f09011e;
    public static final int easeIn = 0x7f09011f;
    public static final int easeInOut = 0x7f090120;
    public static final int easeOut = 0x7f090121;
    public static final int east = 0x7f090122;
    /**
     * The edit_ block spans 0x7f090123 to 0x7f09014c, which is 42 entries. Within it, edit_id
     * (0x7f090132) precedes edit_id_number (0x7f090133) because a shorter name that is a prefix of
     * a longer one sorts first. edit_email and edit_mail sit apart, at 0x7f090131 and 0x7f090135,
     * because 'e' and 'm' differ right after the prefix.
     */
    public static final int edit_age = 0x7f090123;
    public static final int edit_alley = 0x7f090124;
    public static final int edit_applicant_id = 0x7f090125;
    public static final int edit_applicant_name = 0x7f090126;
    public static final int edit_auth_code = 0x7f090127;
    public static final int edit_car_first = 0x7f090128;
    public static final int edit_car_last = 0x7f090129;
    public static final int edit_car_number = 0x7f09012a;
    public static final int edit_case = 0x7f09012b;
    public static final int edit_condition = 0x7f09012c;
    public static final int edit_confirm_password = 0x7f09012d;
    public static final int edit_contact = 0x7f09012e;
    public static final int edit_content = 0x7f09012f;
    public static final int edit_count = 0x7f090130;
    public static final int edit_email = 0x7f090131;
    public static final int edit_id = 0x7f090132;
    public static final int edit_id_number = 0x7f090133;
    public static final int edit_lane = 0x7f090134;
    public static final int edit_mail = 0x7f090135;
    public static final int edit_mobile = 0x7f090136;
    public static final int edit_name = 0x7f090137;
    public static final int edit_name_en = 0x7f090138;
    public static final int edit_nickname = 0x7f090139;
    public static final int edit_note = 0x7f09013a;
    public static final int edit_number = 0x7f09013b;
    public static final int edit_party_id = 0x7f09013c;
    public static final int edit_party_name = 0x7f09013d;
    public static final int edit_password = 0x7f09013e;
    public static final int edit_phone = 0x7f09013f;
    public static final int edit_place = 0x7f090140;
    public static final int edit_pw = 0x7f090141;
    public static final int edit_query = 0x7f090142;
    public static final int edit_sn = 0x7f090143;
    public static final int edit_summary = 0x7f090144;
    public static final int edit_target = 0x7f090145;
    public static final int edit_tel = 0x7f090146;
    public static final int edit_tel_address = 0x7f090147;
    public static final int edit_text = 0x7f090148;
    public static final int edit_text_id = 0x7f090149;
    public static final int edit_theme = 0x7f09014a;
    public static final int edit_unit = 0x7f09014b;
    public static final int edit_unit_name = 0x7f09014c;
    /**
     * end lands between edit_unit_name and et_account. At the second character, 'd' (0x64) sorts
     * below 'n' for edit versus end, and 'n' (0x6E) sorts below 't' (0x74) for end versus et.
     */
    public static final int end = 0x7f09014d;
    public static final int et_account = 0x7f09014e;
    public static final int et_address = 0x7f09014f;
    public static final int et_address_auto = 0x7f090150;
    public static final int et_address_end = 0x7f090151;
    public static final int et_content = 0x7f090152;
    public static final int et_password = 0x7f090153;
    public static final int et_search = 0x7f090154;
    public static final int expand_activities_button = 0x7f090155;
    public static final int expanded_menu = 0x7f090156;
    public static final int eye = 0x7f090157;
    /**
     * Four names ending in webview sit far apart: fg_webview at 0x7f090158, fl_webview at
     * 0x7f09015e, global_webview at 0x7f090164 and webview at 0x7f09032c. Only the leading
     * characters decide position, so sharing a suffix gives no shared range.
     */
    public static final int fg_webview = 0x7f090158;
    public static final int fill = 0x7f090159;
    public static final int fill_horizontal = 0x7f09015a;
    public static final int fill_vertical = 0x7f09015b;
    public static final int fitCenter = 0x7f09015c;
    public static final int fitXY = 0x7f09015d;
    public static final int fl_webview = 0x7f09015e;
    public static final int flip = 0x7f09015f;
    public static final int forever = 0x7f090160;
    public static final int fragment_container_view_tag = 0x7f090161;
    public static final int frost = 0x7f090162;
    public static final int glide_custom_view_target_tag = 0x7f090163;
    public static final int global_webview = 0x7f090164;
    public static final int gone = 0x7f090165;
    public static final int graph = 0x7f090166;
    public static final int graph_wrap = 0x7f090167;
    public static final int group_divider = 0x7f090168;
    public static final int grouping = 0x7f090169;
    public static final int groups = 0x7f09016a;
    public static final int help_subtitle = 0x7f09016b;
    public static final int hide_graphics_layer_in_inspector_tag = 0x7f09016c;
    public static final int hide_ime_id = 0x7f09016d;
    public static final int hide_in_inspector_tag = 0x7f09016e;
    public static final int home = 0x7f09016f;
    public static final int homeAsUp = 0x7f090170;
    public static final int honorRequest = 0x7f090171;
    public static final int horizontal = 0x7f090172;
    public static final int horizontal_only = 0x7f090173;
    public static final int hotspot_line = 0x7f090174;
    public static final int hotspot_tip = 0x7f090175;
    public static final int hour = 0x7f090176;
    public static final int hybrid = 0x7f090177;
    /**
     * ic_circle precedes icon because, at the third character, '_' (0x5F) is below 'o' (0x6F).
     * icon_group and icon_only then follow icon by the prefix rule.
     */
    public static final int ic_circle = 0x7f090178;
    public static final int icon = 0x7f090179;
    public static final int icon_group = 0x7f09017a;
    public static final int icon_only = 0x7f09017b;
    public static final int id_resident_list_file = 0x7f09017c;
    public static final int ifRoom = 0x7f09017d;
    public static final int ignore = 0x7f09017e;
    public static final int ignoreRequest = 0x7f09017f;
    public static final int image = 0x7f090180;
    public static final int image_bg = 0x7f090181;
    public static final int img_badge = 0x7f090182;
    public static final int immediateStop = 0x7f090183;
    public static final int included = 0x7f090184;
    public static final int info = 0x7f090185;
    public static final int inspection_slot_table_set = 0x7f090186;
    public static final int invisible = 0x7f090187;
    public static final int is_pooling_container_tag = 0x7f090188;
    public static final int italic = 0x7f090189;
    public static final int item_touch_helper_previous_elevation = 0x7f09018a;
    /**
     * ivPlace (0x7f09018b) and iv_place (0x7f090196) have the same letters apart from case and an
     * underscore, yet they are 11 entries apart. Uppercase 'P' (0x50) and '_' (0x5F) both sort
     * below the lowercase letters, with 'P' first, so ivPlace leads the whole iv_ block.
     */
    public static final int ivPlace = 0x7f09018b;
    public static final int iv_background = 0x7f09018c;
    public static final int iv_basement = 0x7f09018d;
    public static final int iv_center = 0x7f09018e;
    public static final int iv_first = 0x7f09018f;
    public static final int iv_image = 0x7f090190;
    public static final int iv_img = 0x7f090191;
    public static final int iv_loading_anim = 0x7f090192;
    public static final int iv_num = 0x7f090193;
    public static final int iv_open = 0x7f090194;
    public static final int iv_phone = 0x7f090195;
    public static final int iv_place = 0x7f090196;
    public static final int iv_second = 0x7f090197;
    public static final int iv_third = 0x7f090198;
    public static final int iv_thumb = 0x7f090199;
    public static final int jumpToEnd = 0x7f09019a;
    public static final int jumpToStart = 0x7f09019b;
    public static final int layout = 0x7f09019c;
    public static final int left = 0x7f09019d;
    public static final int legacy = 0x7f09019e;
    public static final int light = 0x7f09019f;
    /**
     * line, line1, line3, linear and linearLayout run from 0x7f0901a0 to 0x7f0901a4. The bare
     * prefix comes first, then the digits, since they sort below letters, then the longer words.
     * There is no line2, so line3 sits directly after line1, and the suffix digit is not an
     * offset.
     */
    public static final int line = 0x7f0901a0;
    public static final int line1 = 0x7f0901a1;
    public static final int line3 = 0x7f0901a2;
    public static final int linear = 0x7f0901a3;
    public static final int linearLayout = 0x7f0901a4;
    public static final int listMode = 0x7f0901a5;
    public static final int list_address = 0x7f0901a6;
    public static final int list_check = 0x7f0901a7;
    public static final int list_disable = 0x7f0901a8;
    public static final int list_file = 0x7f0901a9;
    public static final int list_guide = 0x7f0901aa;
    public static final int list_hotspot_type = 0x7f0901ab;
    public static final int list_item = 0x7f0901ac;
    public static final int list_news = 0x7f0901ad;
    public static final int list_notification = 0x7f0901ae;
    public static final int list_string = 0x7f0901af;
    public static final int ll_area = 0x7f0901b0;
    public static final int ll_call = 0x7f0901b1;
    public static final int lv_gallery = 0x7f0901b2;
    public static final int map = 0x7f0901b3;
    public static final int match_constraint = 0x7f0901b4;
    public static final int match_parent = 0x7f0901b5;
    public static final int message = 0x7f0901b6;
    public static final int middle = 0x7f0901b7;
    public static final int minute = 0x7f0901b8;
    public static final int month = 0x7f0901b9;
    public static final int motion_base = 0x7f0901ba;
    public static final int multiply = 0x7f0901bb;
    public static final int nav_controller_view_tag = 0x7f0901bc;
    public static final int never = 0x7f0901bd;
    public static final int neverCompleteToEnd = 0x7f0901be;
    public static final int neverCompleteToStart = 0x7f0901bf;
    public static final int noState = 0x7f0901c0;
    public static final int nonVideoLayout = 0x7f0901c1;
    public static final int none = 0x7f0901c2;
    public static final int normal = 0x7f0901c3;
    public static final int north = 0x7f0901c4;
    public static final int notification_background = 0x7f0901c5;
    public static final int notification_main_column = 0x7f0901c6;
    public static final int notification_main_column_container = 0x7f0901c7;
    /**
     * off is a prefix of office_container, so it comes first. on follows both because, at the
     * second character, 'n' (0x6E) is above 'f' (0x66).
     */
    public static final int off = 0x7f0901c8;
    public static final int office_container = 0x7f0901c9;
    public static final int on = 0x7f0901ca;
    public static final int onAttachStateChangeListener = 0x7f0901cb;
    public static final int onDateChanged = 0x7f0901cc;
    public static final int onInterceptTouchReturnSwipe = 0x7f0901cd;
    public static final int overshoot = 0x7f0901ce;
    public static final int packed = 0x7f0901cf;
    public static final int parent = 0x7f0901d0;
    public static final int parentPanel = 0x7f0901d1;
    public static final int parentRelative = 0x7f0901d2;
    public static final int path = 0x7f0901d3;
    public static final int pathRelative = 0x7f0901d4;
    public static final int pb_rate = 0x7f0901d5;
    public static final int pdfview = 0x7f0901d6;
    public static final int percent = 0x7f0901d7;
    public static final int picker_content = 0x7f0901d8;
    public static final int picker_frame = 0x7f0901d9;
    public static final int pooling_container_listener_holder_tag = 0x7f0901da;
    public static final int position = 0x7f0901db;
    public static final int postLayout = 0x7f0901dc;
    public static final int progress_bar = 0x7f0901dd;
    public static final int progress_circular = 0x7f0901de;
    public static final int progress_horizontal = 0x7f0901df;
    /**
     * radio comes before radio_address and the rest of the radio_ block (0x7f0901e1 to
     * 0x7f0901ea), and radio_car precedes radio_car_kind by the prefix rule. After the block,
     * ratio follows because, at the third character, 'd' (0x64) is below 't' (0x74).
     */
    public static final int radio = 0x7f0901e0;
    public static final int radio_address = 0x7f0901e1;
    public static final int radio_allow = 0x7f0901e2;
    public static final int radio_automatic = 0x7f0901e3;
    public static final int radio_bicycle = 0x7f0901e4;
    public static final int radio_car = 0x7f0901e5;
    public static final int radio_car_kind = 0x7f0901e6;
    public static final int radio_disallow = 0x7f0901e7;
    public static final int radio_group = 0x7f0901e8;
    public static final int radio_input = 0x7f0901e9;
    public static final int radio_sample = 0x7f0901ea;
    public static final int ratio = 0x7f0901eb;
    public static final int rectangles = 0x7f0901ec;
    /**
     * recycle_ names come before recycler_ names because, at the eighth character, '_' (0x5F) is
     * below 'r' (0x72). The two prefixes form neighbouring but separate runs: recycle_ at
     * 0x7f0901ed to 0x7f0901f0 and recycler_ at 0x7f0901f1 to 0x7f0901f8.
     */
    public static final int recycle_branch = 0x7f0901ed;
    public static final int recycle_event_map = 0x7f0901ee;
    public static final int recycle_road = 0x7f0901ef;
    public static final int recycle_speed = 0x7f0901f0;
    public static final int recycler_attach = 0x7f0901f1;
    public static final int recycler_fb = 0x7f0901f2;
    public static final int recycler_file = 0x7f0901f3;
    public static final int recycler_remind = 0x7f0901f4;
    public static final int recycler_road_option = 0x7f0901f5;
    public static final int recycler_shared = 0x7f0901f6;
    public static final int recycler_taxi_call = 0x7f0901f7;
    public static final int recycler_tip = 0x7f0901f8;
    public static final int report_drawn = 0x7f0901f9;
    public static final int report_traffic_scroll_root = 0x7f0901fa;
    public static final int reverseSawtooth = 0x7f0901fb;
    public static final int right = 0x7f0901fc;
    public static final int right_icon = 0x7f0901fd;
    public static final int right_side = 0x7f0901fe;
    public static final int root_layout = 0x7f0901ff;
    /**
     * Holds entry 0x200 (512), which is 2131296768 in decimal. Subtracting the base 2131296256
     * gives back 512, the same result as masking the low 16 bits.
     */
    public static final int satellite = 0x7f090200;
    public static final int sawtooth = 0x7f090201;
    public static final int screen = 0x7f090202;
    public static final int scrollIndicatorDown = 0x7f090203;
    public static final int scrollIndicatorUp = 0x7f090204;
    /**
     * scrollView and scroll_view are distinct constants, 0x7f090205 and 0x7f090207, with
     * scroll_feedback between them. Only the exact spelling the caller uses decides which int is
     * read.
     */
    public static final int scrollView = 0x7f090205;
    public static final int scroll_feedback = 0x7f090206;
    public static final int scroll_view = 0x7f090207;
    public static final int search_badge = 0x7f090208;
    public static final int search_bar = 0x7f090209;
    public static final int search_button = 0x7f09020a;
    public static final int search_close_btn = 0x7f09020b;
    public static final int search_edit_frame = 0x7f09020c;
    public static final int search_go_btn = 0x7f09020d;
    public static final int search_mag_icon = 0x7f09020e;
    public static final int search_plate = 0x7f09020f;
    public static final int search_src_text = 0x7f090210;
    public static final int search_voice_btn = 0x7f090211;
    public static final int select_dialog_listview = 0x7f090212;
    public static final int sharedValueSet = 0x7f090213;
    public static final int sharedValueUnset = 0x7f090214;
    public static final int shared_container = 0x7f090215;
    public static final int shortcut = 0x7f090216;
    public static final int showCustom = 0x7f090217;
    public static final int showHome = 0x7f090218;
    public static final int showTitle = 0x7f090219;
    public static final int sin = 0x7f09021a;
    public static final int skipped = 0x7f09021b;
    public static final int south = 0x7f09021c;
    /**
     * The sp_ block spans 0x7f09021d to 0x7f090236, which is 26 entries, ordered by the text after
     * the prefix. sp_stop_from and sp_stop_to fall between sp_stolen_time and sp_time because, at
     * the seventh character, 'l' (0x6C) is below 'p' (0x70).
     */
    public static final int sp_car_type = 0x7f09021d;
    public static final int sp_city = 0x7f09021e;
    public static final int sp_count = 0x7f09021f;
    public static final int sp_date = 0x7f090220;
    public static final int sp_detect = 0x7f090221;
    public static final int sp_district = 0x7f090222;
    public static final int sp_eligibility = 0x7f090223;
    public static final int sp_from = 0x7f090224;
    public static final int sp_gender = 0x7f090225;
    public static final int sp_hourly = 0x7f090226;
    public static final int sp_id_type = 0x7f090227;
    public static final int sp_report_type = 0x7f090228;
    public static final int sp_road = 0x7f090229;
    public static final int sp_spot_type = 0x7f09022a;
    public static final int sp_station = 0x7f09022b;
    public static final int sp_stolen = 0x7f09022c;
    public static final int sp_stolen_time = 0x7f09022d;
    public static final int sp_stop_from = 0x7f09022e;
    public static final int sp_stop_to = 0x7f09022f;
    public static final int sp_time = 0x7f090230;
    public static final int sp_time_during = 0x7f090231;
    public static final int sp_time_end = 0x7f090232;
    public static final int sp_time_start = 0x7f090233;
    public static final int sp_time_type = 0x7f090234;
    public static final int sp_to = 0x7f090235;
    public static final int sp_unit = 0x7f090236;
    public static final int spacer = 0x7f090237;
    public static final int special_effects_controller_view_tag = 0x7f090238;
    public static final int spline = 0x7f090239;
    public static final int split_action_bar = 0x7f09023a;
    public static final int spread = 0x7f09023b;
    public static final int spread_inside = 0x7f09023c;
    public static final int spring = 0x7f09023d;
    public static final int square = 0x7f09023e;
    public static final int src_atop = 0x7f09023f;
    public static final int src_in = 0x7f090240;
    public static final int src_over = 0x7f090241;
    public static final int standard = 0x7f090242;
    public static final int start = 0x7f090243;
    public static final int startHorizontal = 0x7f090244;
    public static final int startVertical = 0x7f090245;
    public static final int staticLayout = 0x7f090246;
    public static final int staticPostLayout = 0x7f090247;
    public static final int stop = 0x7f090248;
    public static final int submenuarrow = 0x7f090249;
    public static final int submit_area = 0x7f09024a;
    public static final int subtitle = 0x7f09024b;
    public static final int supportScrollUp = 0x7f09024c;
    public static final int sw_master = 0x7f09024d;
    public static final int sw_sound = 0x7f09024e;
    public static final int sw_status = 0x7f09024f;
    public static final int sw_vibrate = 0x7f090250;
    public static final int tabMode = 0x7f090251;
    /**
     * The tag_ constants, 0x7f090252 to 0x7f09025e, have the same int type as every other field
     * here. The class draws no type-level line between groups, so any int parameter accepts any of
     * them, and only the value tells one from another.
     */
    public static final int tag_accessibility_actions = 0x7f090252;
    public static final int tag_accessibility_clickable_spans = 0x7f090253;
    public static final int tag_accessibility_heading = 0x7f090254;
    public static final int tag_accessibility_pane_title = 0x7f090255;
    public static final int tag_on_apply_window_listener = 0x7f090256;
    public static final int tag_on_receive_content_listener = 0x7f090257;
    public static final int tag_on_receive_content_mime_types = 0x7f090258;
    public static final int tag_screen_reader_focusable = 0x7f090259;
    public static final int tag_state_description = 0x7f09025a;
    public static final int tag_transition_group = 0x7f09025b;
    public static final int tag_unhandled_key_event_manager = 0x7f09025c;
    public static final int tag_unhandled_key_listeners = 0x7f09025d;
    public static final int tag_window_insets_animation_callback = 0x7f09025e;
    public static final int terrain = 0x7f09025f;
    /**
     * text, text2, textSpacerNoButtons, textSpacerNoTitle, textView, textWatcher and
     * text_block_title show the full character-class order in one run. The bare prefix comes
     * first, then the digit '2' (0x32), then uppercase 'S', 'V' and 'W', then '_' (0x5F).
     * text_description and text_title stay inside that underscore tail.
     */
    public static final int text = 0x7f090260;
    public static final int text2 = 0x7f090261;
    public static final int textSpacerNoButtons = 0x7f090262;
    public static final int textSpacerNoTitle = 0x7f090263;
    public static final int textView = 0x7f090264;
    public static final int textWatcher = 0x7f090265;
    public static final int text_block_title = 0x7f090266;
    public static final int text_description = 0x7f090267;
    public static final int text_title = 0x7f090268;
    public static final int time = 0x7f090269;
    public static final int tips = 0x7f09026a;
    /**
     * title precedes titleDividerNoCustom by the prefix rule, and titleDividerNoCustom precedes
     * title_template because uppercase 'D' (0x44) is below '_' (0x5F).
     */
    public static final int title = 0x7f09026b;
    public static final int titleDividerNoCustom = 0x7f09026c;
    public static final int title_template = 0x7f09026d;
    public static final int toggle = 0x7f09026e;
    public static final int top = 0x7f09026f;
    public static final int topPanel = 0x7f090270;
    public static final int top_image = 0x7f090271;
    public static final int towing_adress = 0x7f090272;
    public static final int towing_name = 0x7f090273;
    public static final int towing_phone = 0x7f090274;
    public static final int transitionToEnd = 0x7f090275;
    public static final int transitionToStart = 0x7f090276;
    /**
     * triangle (0x7f090277) and Triangle (0x7f090036) differ only in the case of the first letter,
     * yet they sit 577 entries apart, because names with an uppercase first letter all sort ahead
     * of lowercase ones.
     */
    public static final int triangle = 0x7f090277;
    /**
     * tvAddress, tvDate and tvOfficeName (0x7f090278 to 0x7f09027a) precede the whole tv_ block
     * because their third characters are uppercase letters, which sort below '_'. tvAddress and
     * tv_address are separate constants, three entries apart.
     */
    public static final int tvAddress = 0x7f090278;
    public static final int tvDate = 0x7f090279;
    public static final int tvOfficeName = 0x7f09027a;
    /**
     * The tv_ block runs from 0x7f09027b to 0x7f0902ac, which is 50 entries. tv_dist precedes
     * tv_distance by the prefix rule, and tv_source precedes tv_source_tip the same way.
     */
    public static final int tv_address = 0x7f09027b;
    public static final int tv_area = 0x7f09027c;
    public static final int tv_bar_address = 0x7f09027d;
    public static final int tv_bar_phone = 0x7f09027e;
    public static final int tv_bar_tips = 0x7f09027f;
    public static final int tv_bar_title = 0x7f090280;
    public static final int tv_basement = 0x7f090281;
    public static final int tv_city = 0x7f090282;
    public static final int tv_content = 0x7f090283;
    public static final int tv_cost_time = 0x7f090284;
    public static final int tv_data_source = 0x7f090285;
    public static final int tv_date = 0x7f090286;
    public static final int tv_desc = 0x7f090287;
    public static final int tv_dist = 0x7f090288;
    public static final int tv_distance = 0x7f090289;
    public static final int tv_district = 0x7f09028a;
    public static final int tv_dp_date = 0x7f09028b;
    public static final int tv_duration = 0x7f09028c;
    public static final int tv_imei = 0x7f09028d;
    public static final int tv_label = 0x7f09028e;
    public static final int tv_marquee = 0x7f09028f;
    public static final int tv_mobile = 0x7f090290;
    public static final int tv_month = 0x7f090291;
    public static final int tv_name = 0x7f090292;
    public static final int tv_num = 0x7f090293;
    public static final int tv_office = 0x7f090294;
    public static final int tv_path = 0x7f090295;
    public static final int tv_phone = 0x7f090296;
    public static final int tv_police_address = 0x7f090297;
    public static final int tv_police_name = 0x7f090298;
    public static final int tv_police_tel = 0x7f090299;
    public static final int tv_purpose = 0x7f09029a;
    public static final int tv_report_traffic = 0x7f09029b;
    public static final int tv_result = 0x7f09029c;
    public static final int tv_road = 0x7f09029d;
    public static final int tv_sample = 0x7f09029e;
    public static final int tv_session = 0x7f09029f;
    public static final int tv_source = 0x7f0902a0;
    public static final int tv_source_tip = 0x7f0902a1;
    public static final int tv_speed = 0x7f0902a2;
    public static final int tv_state = 0x7f0902a3;
    public static final int tv_status = 0x7f0902a4;
    public static final int tv_text = 0x7f0902a5;
    public static final int tv_time = 0x7f0902a6;
    public static final int tv_tips = 0x7f0902a7;
    public static final int tv_title = 0x7f0902a8;
    public static final int tv_type = 0x7f0902a9;
    public static final int tv_unit = 0x7f0902aa;
    public static final int tv_version = 0x7f0902ab;
    public static final int tv_year = 0x7f0902ac;
    /**
     * The txt_ block spans 0x7f0902ad to 0x7f0902da, which is 46 entries. txt_block_1st_tip
     * precedes txt_block_1st_title because 'i' (0x69) sorts below 't' (0x74). The 1st, 2nd and 3rd
     * pairs follow their leading digits.
     */
    public static final int txt_address = 0x7f0902ad;
    public static final int txt_block_1st_tip = 0x7f0902ae;
    public static final int txt_block_1st_title = 0x7f0902af;
    public static final int txt_block_2nd_tip = 0x7f0902b0;
    public static final int txt_block_2nd_title = 0x7f0902b1;
    public static final int txt_block_3rd_tip = 0x7f0902b2;
    public static final int txt_block_3rd_title = 0x7f0902b3;
    public static final int txt_camera_place = 0x7f0902b4;
    public static final int txt_car_number = 0x7f0902b5;
    public static final int txt_content = 0x7f0902b6;
    public static final int txt_date = 0x7f0902b7;
    public static final int txt_desc = 0x7f0902b8;
    public static final int txt_guide = 0x7f0902b9;
    public static final int txt_id = 0x7f0902ba;
    public static final int txt_inform_address = 0x7f0902bb;
    public static final int txt_inform_id = 0x7f0902bc;
    public static final int txt_inform_mail = 0x7f0902bd;
    public static final int txt_inform_name = 0x7f0902be;
    public static final int txt_inform_phone = 0x7f0902bf;
    public static final int txt_legal = 0x7f0902c0;
    public static final int txt_legend = 0x7f0902c1;
    public static final int txt_more = 0x7f0902c2;
    public static final int txt_name = 0x7f0902c3;
    public static final int txt_phone = 0x7f0902c4;
    public static final int txt_place = 0x7f0902c5;
    public static final int txt_police = 0x7f0902c6;
    public static final int txt_read = 0x7f0902c7;
    public static final int txt_result = 0x7f0902c8;
    public static final int txt_spec_title = 0x7f0902c9;
    public static final int txt_state = 0x7f0902ca;
    public static final int txt_subtitle = 0x7f0902cb;
    public static final int txt_switch = 0x7f0902cc;
    public static final int txt_tip = 0x7f0902cd;
    public static final int txt_title = 0x7f0902ce;
    /**
     * The txt_towed_ run covers 0x7f0902cf to 0x7f0902d9, which is 11 entries, ordered
     * alphabetically by the word after the prefix: address, car, date, fact, field, name, open,
     * phone, place, status, time.
     */
    public static final int txt_towed_address = 0x7f0902cf;
    public static final int txt_towed_car = 0x7f0902d0;
    public static final int txt_towed_date = 0x7f0902d1;
    public static final int txt_towed_fact = 0x7f0902d2;
    public static final int txt_towed_field = 0x7f0902d3;
    public static final int txt_towed_name = 0x7f0902d4;
    public static final int txt_towed_open = 0x7f0902d5;
    public static final int txt_towed_phone = 0x7f0902d6;
    public static final int txt_towed_place = 0x7f0902d7;
    public static final int txt_towed_status = 0x7f0902d8;
    public static final int txt_towed_time = 0x7f0902d9;
    public static final int txt_unit = 0x7f0902da;
    public static final int unchecked = 0x7f0902db;
    public static final int uniform = 0x7f0902dc;
    public static final int up = 0x7f0902dd;
    public static final int useLogo = 0x7f0902de;
    public static final int vertical = 0x7f0902df;
    public static final int vertical_only = 0x7f0902e0;
    /**
     * videoLayout precedes video_mask because, at the sixth character, uppercase 'L' (0x4C) is
     * below '_' (0x5F).
     */
    public static final int videoLayout = 0x7f0902e1;
    public static final int video_mask = 0x7f0902e2;
    /**
     * The view_ block spans 0x7f0902e3 to 0x7f09031f, which is 61 entries. view_mask, inside it,
     * holds entry 0x300 (768). view_sms precedes view_sms_content by the prefix rule, just as
     * view_feature precedes view_feature_bottom.
     */
    public static final int view_accident_apply = 0x7f0902e3;
    public static final int view_accident_inquiry = 0x7f0902e4;
    public static final int view_address_sp = 0x7f0902e5;
    public static final int view_back = 0x7f0902e6;
    public static final int view_bg = 0x7f0902e7;
    public static final int view_block_1st = 0x7f0902e8;
    public static final int view_block_2nd = 0x7f0902e9;
    public static final int view_block_3rd = 0x7f0902ea;
    public static final int view_bottom = 0x7f0902eb;
    public static final int view_button = 0x7f0902ec;
    public static final int view_camera = 0x7f0902ed;
    public static final int view_center = 0x7f0902ee;
    public static final int view_code = 0x7f0902ef;
    public static final int view_content = 0x7f0902f0;
    public static final int view_date = 0x7f0902f1;
    public static final int view_description = 0x7f0902f2;
    public static final int view_feature = 0x7f0902f3;
    public static final int view_feature_bottom = 0x7f0902f4;
    public static final int view_feedback = 0x7f0902f5;
    public static final int view_first = 0x7f0902f6;
    public static final int view_frame = 0x7f0902f7;
    public static final int view_guard = 0x7f0902f8;
    public static final int view_head = 0x7f0902f9;
    public static final int view_help = 0x7f0902fa;
    public static final int view_hotspot = 0x7f0902fb;
    public static final int view_icon = 0x7f0902fc;
    public static final int view_inquiry_car = 0x7f0902fd;
    public static final int view_left = 0x7f0902fe;
    public static final int view_locate = 0x7f0902ff;
    public static final int view_mask = 0x7f090300;
    public static final int view_more = 0x7f090301;
    public static final int view_myself = 0x7f090302;
    public static final int view_network = 0x7f090303;
    public static final int view_order = 0x7f090304;
    public static final int view_page = 0x7f090305;
    public static final int view_penal = 0x7f090306;
    public static final int view_phone = 0x7f090307;
    public static final int view_phone_result = 0x7f090308;
    public static final int view_postal_code = 0x7f090309;
    public static final int view_profile = 0x7f09030a;
    public static final int view_range = 0x7f09030b;
    public static final int view_recent = 0x7f09030c;
    public static final int view_refresh = 0x7f09030d;
    public static final int view_refuge = 0x7f09030e;
    public static final int view_result = 0x7f09030f;
    public static final int view_right = 0x7f090310;
    public static final int view_second = 0x7f090311;
    public static final int view_sms = 0x7f090312;
    public static final int view_sms_content = 0x7f090313;
    public static final int view_stop = 0x7f090314;
    public static final int view_third = 0x7f090315;
    public static final int view_tip = 0x7f090316;
    public static final int view_title = 0x7f090317;
    public static final int view_towed = 0x7f090318;
    public static final int view_transition = 0x7f090319;
    public static final int view_tree_disjoint_parent = 0x7f09031a;
    public static final int view_tree_lifecycle_owner = 0x7f09031b;
    public static final int view_tree_on_back_pressed_dispatcher_owner = 0x7f09031c;
    public static final int view_tree_saved_state_registry_owner = 0x7f09031d;
    public static final int view_tree_view_model_store_owner = 0x7f09031e;
    public static final int view_video = 0x7f09031f;
    /**
     * The violation_ names follow view_video because, at the third character, 'o' (0x6F) is above
     * 'e' (0x65).
     */
    public static final int violation_car = 0x7f090320;
    public static final int violation_fact = 0x7f090321;
    public static final int violation_place = 0x7f090322;
    public static final int violation_time = 0x7f090323;
    public static final int visible = 0x7f090324;
    public static final int visible_removing_fragment_view_tag = 0x7f090325;
    /**
     * The web_ names come before webview because, at the fourth character, '_' (0x5F) is below 'v'
     * (0x76). The six web_ entries sort by the word after the prefix.
     */
    public static final int web_content = 0x7f090326;
    public static final int web_desc = 0x7f090327;
    public static final int web_help = 0x7f090328;
    public static final int web_hotspot = 0x7f090329;
    public static final int web_network = 0x7f09032a;
    public static final int web_video = 0x7f09032b;
    public static final int webview = 0x7f09032c;
    public static final int west = 0x7f09032d;
    public static final int wheel_filter = 0x7f09032e;
    public static final int wide = 0x7f09032f;
    public static final int window = 0x7f090330;
    public static final int withText = 0x7f090331;
    /**
     * wrap_content sorts before wrapped_composition_tag because, at the fifth character, '_'
     * (0x5F) is below 'p' (0x70). wrap_content precedes wrap_content_constrained by the prefix
     * rule.
     */
    public static final int wrap = 0x7f090332;
    public static final int wrap_content = 0x7f090333;
    public static final int wrap_content_constrained = 0x7f090334;
    public static final int wrapped_composition_tag = 0x7f090335;
    public static final int x_left = 0x7f090336;
    public static final int x_right = 0x7f090337;
    public static final int year = 0x7f090338;
    /**
     * The zxing_ block closes the table at 0x7f090339 to 0x7f090343, which is 11 entries.
     * zxing_decode comes before zxing_decode_failed and zxing_decode_succeeded by the prefix rule.
     */
    public static final int zxing_back_button = 0x7f090339;
    public static final int zxing_barcode_scanner = 0x7f09033a;
    public static final int zxing_barcode_surface = 0x7f09033b;
    public static final int zxing_camera_error = 0x7f09033c;
    public static final int zxing_decode = 0x7f09033d;
    public static final int zxing_decode_failed = 0x7f09033e;
    public static final int zxing_decode_succeeded = 0x7f09033f;
    public static final int zxing_possible_result_points = 0x7f090340;
    public static final int zxing_prewiew_size_ready = 0x7f090341;
    public static final int zxing_status_view = 0x7f090342;
    /**
     * The final field: 0x7f090343 is entry 835, so the class holds 836 constants, and in decimal
     * the value is 2131297091. Only a new name that sorts after this one could be added without
     * changing an existing value, since it would simply take 0x7f090344.
     */
    public static final int zxing_viewfinder_view = 0x7f090343;

    /**
     * The only constructor; it is private and empty, so no code outside the class can create an
     * instance. Reading any of these compile-time constants does not trigger initialization of
     * this class, because the value is already copied into the reading class.
     */
    private R$id() {
    }
}
