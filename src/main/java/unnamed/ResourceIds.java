/*
 * Holds only int constants. Values ascend in source order: a leading block of six from 2131296256
 * to 2131296263, then constants built on base 2131296269, then constants built on base 2131296422.
 * Because the order is strictly ascending, no two constants share a value.
 */
package unnamed;

/**
 * Every field is static final with a constant initialiser, so each can serve as a switch case
 * label. Other classes copy the values in when they are compiled, so changing a value reaches them
 * only after they are recompiled.
 */
public final class ResourceIds {
    /**
     * The leading six are written as literals rather than as base plus offset, and skip 2131296257
     * and 2131296258.
     */
    public static final int ALT = 2131296256;
    public static final int CTRL = 2131296259;
    public static final int FUNCTION = 2131296260;
    public static final int META = 2131296261;
    public static final int SHIFT = 2131296262;
    public static final int SYM = 2131296263;
    /**
     * Example: 2131296269 + 33 = 2131296302, the first value after SYM's 2131296263. Offsets in
     * this block rise from 33 to 411 with gaps, so each name gets its own value.
     */
    public static final int action0 = 2131296269 + 33;
    public static final int action_bar = 2131296269 + 34;
    public static final int action_bar_activity_content = 2131296269 + 35;
    public static final int action_bar_container = 2131296269 + 36;
    public static final int action_bar_root = 2131296269 + 37;
    public static final int action_bar_spinner = 2131296269 + 38;
    public static final int action_bar_subtitle = 2131296269 + 39;
    public static final int action_bar_title = 2131296269 + 40;
    public static final int action_container = 2131296269 + 41;
    public static final int action_context_bar = 2131296269 + 42;
    public static final int action_divider = 2131296269 + 43;
    public static final int action_image = 2131296269 + 45;
    public static final int action_menu_divider = 2131296269 + 46;
    public static final int action_menu_presenter = 2131296269 + 47;
    public static final int action_mode_bar = 2131296269 + 48;
    public static final int action_mode_bar_stub = 2131296269 + 49;
    /**
     * Offsets 44, 51 and 54 are unused around here, and no other constant in the class takes the
     * values they would give.
     */
    public static final int action_mode_close_button = 2131296269 + 50;
    public static final int action_text = 2131296269 + 52;
    public static final int actions = 2131296269 + 53;
    public static final int activity_chooser_view_content = 2131296269 + 55;
    public static final int add = 2131296269 + 80;
    public static final int alertTitle = 2131296269 + 85;
    public static final int always = 2131296269 + 87;
    public static final int async = 2131296269 + 93;
    public static final int beginning = 2131296269 + 96;
    public static final int blocking = 2131296269 + 98;
    public static final int bottom = 2131296269 + 99;
    public static final int buttonPanel = 2131296269 + 156;
    public static final int cancel_action = 2131296269 + 166;
    public static final int center = 2131296269 + 168;
    public static final int checkbox = 2131296269 + 173;
    public static final int chronometer = 2131296269 + 177;
    public static final int circular = 2131296269 + 179;
    public static final int collapseActionView = 2131296269 + 190;
    public static final int contentPanel = 2131296269 + 200;
    public static final int custom = 2131296269 + 203;
    public static final int customPanel = 2131296269 + 204;
    public static final int decor_content_parent = 2131296269 + 209;
    public static final int default_activity_button = 2131296269 + 210;
    public static final int disableHome = 2131296269 + 220;
    public static final int dynamic = 2131296269 + 228;
    public static final int edit_query = 2131296269 + 229;
    public static final int end = 2131296269 + 235;
    public static final int end_padder = 2131296269 + 236;
    public static final int expand_activities_button = 2131296269 + 240;
    public static final int expanded_menu = 2131296269 + 241;
    public static final int forever = 2131296269 + 256;
    public static final int home = 2131296269 + 265;
    public static final int homeAsUp = 2131296269 + 266;
    public static final int horizontal = 2131296269 + 267;
    /**
     * icon is 2131296269 + 271 = 2131296540.
     */
    public static final int icon = 2131296269 + 271;
    public static final int icon_group = 2131296269 + 273;
    public static final int ifRoom = 2131296269 + 276;
    /**
     * From image at +277 the offsets jump to 360 for info, the widest gap in this block.
     */
    public static final int image = 2131296269 + 277;
    /**
     * info is 2131296269 + 360 = 2131296629, while none uses the same offset on the other base and
     * is 2131296782. Offsets repeat across the two bases, so only the sum identifies a constant.
     */
    public static final int info = 2131296269 + 360;
    public static final int italic = 2131296269 + 363;
    public static final int item_touch_helper_previous_elevation = 2131296269 + 387;
    public static final int line1 = 2131296269 + 407;
    public static final int line3 = 2131296269 + 408;
    public static final int listMode = 2131296269 + 410;
    /**
     * The last value on the first base is 2131296269 + 411 = 2131296680, below the smallest value
     * on the second base, 2131296422 + 271 = 2131296693, so the two groups do not overlap.
     */
    public static final int list_item = 2131296269 + 411;

    /**
     * The second base is 153 above the first, so equal offsets on the two bases always differ by
     * 153. icon and md_buttonDefaultNegative both use offset 271, yet their values are 2131296540
     * and 2131296693.
     */
    public static final int md_buttonDefaultNegative = 2131296422 + 271;
    public static final int md_buttonDefaultNeutral = 2131296422 + 272;
    public static final int md_buttonDefaultPositive = 2131296422 + 273;
    public static final int md_content = 2131296422 + 288;
    public static final int md_contentListViewFrame = 2131296422 + 289;
    public static final int md_contentRecyclerView = 2131296422 + 290;
    public static final int md_contentScrollView = 2131296422 + 291;
    public static final int md_control = 2131296422 + 292;
    public static final int md_customViewFrame = 2131296422 + 293;
    public static final int md_icon = 2131296422 + 296;
    public static final int md_label = 2131296422 + 297;
    public static final int md_minMax = 2131296422 + 298;
    public static final int md_promptCheckbox = 2131296422 + 299;
    public static final int md_root = 2131296422 + 300;
    public static final int md_title = 2131296422 + 301;
    public static final int md_titleFrame = 2131296422 + 302;

    /**
     * Same base as the md_ group, and the order continues from md_titleFrame's offset 302 to 303
     * here.
     */
    public static final int media_actions = 2131296422 + 303;
    public static final int message = 2131296422 + 309;
    public static final int middle = 2131296422 + 310;
    public static final int multiply = 2131296422 + 339;
    /**
     * never is 2131296780, two below none at 2131296782; offset 359 is unused.
     */
    public static final int never = 2131296422 + 358;
    public static final int none = 2131296422 + 360;
    public static final int normal = 2131296422 + 361;
    public static final int notification_background = 2131296422 + 362;
    public static final int notification_main_column = 2131296422 + 363;
    public static final int notification_main_column_container = 2131296422 + 364;
    public static final int parentPanel = 2131296422 + 376;
    public static final int progress_circular = 2131296422 + 390;
    public static final int progress_horizontal = 2131296422 + 391;
    public static final int radio = 2131296422 + 400;
    public static final int right_icon = 2131296422 + 413;
    public static final int right_side = 2131296422 + 414;
    public static final int screen = 2131296422 + 431;
    public static final int scrollIndicatorDown = 2131296422 + 433;
    public static final int scrollIndicatorUp = 2131296422 + 434;
    public static final int scrollView = 2131296422 + 435;
    public static final int search_badge = 2131296422 + 437;
    public static final int search_bar = 2131296422 + 438;
    public static final int search_button = 2131296422 + 439;
    public static final int search_close_btn = 2131296422 + 440;
    public static final int search_edit_frame = 2131296422 + 441;
    public static final int search_go_btn = 2131296422 + 442;
    public static final int search_mag_icon = 2131296422 + 443;
    public static final int search_plate = 2131296422 + 444;
    public static final int search_src_text = 2131296422 + 445;
    public static final int search_voice_btn = 2131296422 + 448;
    public static final int select_dialog_listview = 2131296422 + 451;
    public static final int shortcut = 2131296422 + 454;
    /**
     * showCustom, showHome and showTitle take consecutive offsets 455 to 457, giving 2131296877 to
     * 2131296879.
     */
    public static final int showCustom = 2131296422 + 455;
    public static final int showHome = 2131296422 + 456;
    public static final int showTitle = 2131296422 + 457;
    public static final int spacer = 2131296422 + 468;
    public static final int split_action_bar = 2131296422 + 471;
    public static final int src_atop = 2131296422 + 475;
    public static final int src_in = 2131296422 + 476;
    public static final int src_over = 2131296422 + 477;
    public static final int start = 2131296422 + 479;
    public static final int status_bar_latest_event_content = 2131296422 + 480;
    public static final int submenuarrow = 2131296422 + 484;
    public static final int submit_area = 2131296422 + 485;
    public static final int tabMode = 2131296422 + 492;
    public static final int tag_transition_group = 2131296422 + 498;
    public static final int text = 2131296422 + 503;
    public static final int text2 = 2131296422 + 504;
    public static final int textSpacerNoButtons = 2131296422 + 506;
    public static final int textSpacerNoTitle = 2131296422 + 507;
    public static final int time = 2131296422 + 515;
    public static final int title = 2131296422 + 517;
    public static final int titleDividerNoCustom = 2131296422 + 518;
    public static final int title_template = 2131296422 + 519;
    public static final int top = 2131296422 + 522;
    public static final int topPanel = 2131296422 + 523;
    /**
     * Offset 576 follows topPanel's 523, the widest gap on the second base.
     */
    public static final int uniform = 2131296422 + 576;
    public static final int up = 2131296422 + 578;
    public static final int useLogo = 2131296422 + 579;
    public static final int withText = 2131296422 + 600;
    /**
     * The largest value in the class is 2131296422 + 602 = 2131297024, far below Integer.MAX_VALUE
     * (2147483647), so no sum overflows.
     */
    public static final int wrap_content = 2131296422 + 602;
}
