/*
 * Holds the app's resource numbers as compile-time int constants, split by resource kind into the
 * nested classes id, dimen, attr, bool, color and array. Each field carries the matching
 * support-library annotation, so lint can flag an int of one kind passed where another kind is
 * expected. No code runs here: callers read a field such as R2.id.toolbar or R2.dimen.margin_10
 * and pass the number to a platform lookup, which resolves it to a view, a size, a theme value, a
 * boolean, a color or an array. Every field is static final with a literal initializer, so the
 * compiler copies the number into each class that reads it, and the number can also appear in
 * annotation arguments and switch case labels. A changed value only reaches those classes once
 * they are rebuilt. In the cases traced below, the numbers inside a nested class follow the
 * character order of the field names rather than the order of declaration, and one simple name may
 * appear in several nested classes without clashing.
 */
package com.telnevan;

import android.support.annotation.ArrayRes;
import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.IdRes;

/**
 * R2 has no fields or methods of its own; it only groups the six static nested holders, so a
 * constant is always reached as R2.<kind>.<name>. No instance is needed to read any of them.
 */
public final class R2 {
  
  public static final class id {
    /**
     * Lowest id in this class, 0x7f09019d. Each following id is this number plus its position, so
     * minute, two declarations down, is 0x7f09019d + 2 = 0x7f09019f.
     */
    @IdRes
    public static final int middle = 0x7f09019d;

    @IdRes
    public static final int mini = 0x7f09019e;

    @IdRes
    public static final int minute = 0x7f09019f;

    @IdRes
    public static final int miter = 0x7f0901a0;

    /**
     * The mr_ ids form one unbroken run from mr_art at 0x7f0901a1 to mr_volume_slider at
     * 0x7f0901ce, because all names sharing that prefix sort together.
     */
    @IdRes
    public static final int mr_art = 0x7f0901a1;

    /**
     * Worked step: mr_art is 0x7f0901a1, and "mr_cast_checkbox" sorts directly after "mr_art" ('c'
     * follows 'a'), so it takes 0x7f0901a1 + 1 = 0x7f0901a2.
     */
    @IdRes
    public static final int mr_cast_checkbox = 0x7f0901a2;

    @IdRes
    public static final int mr_cast_close_button = 0x7f0901a3;

    @IdRes
    public static final int mr_cast_group_icon = 0x7f0901a4;

    @IdRes
    public static final int mr_cast_group_name = 0x7f0901a5;

    @IdRes
    public static final int mr_cast_list = 0x7f0901a6;

    @IdRes
    public static final int mr_cast_meta = 0x7f0901a7;

    @IdRes
    public static final int mr_cast_meta_art = 0x7f0901a8;

    @IdRes
    public static final int mr_cast_meta_subtitle = 0x7f0901a9;

    @IdRes
    public static final int mr_cast_meta_title = 0x7f0901aa;

    @IdRes
    public static final int mr_cast_route_icon = 0x7f0901ab;

    @IdRes
    public static final int mr_cast_route_name = 0x7f0901ac;

    @IdRes
    public static final int mr_cast_stop_button = 0x7f0901ad;

    @IdRes
    public static final int mr_cast_volume_layout = 0x7f0901ae;

    @IdRes
    public static final int mr_cast_volume_slider = 0x7f0901af;

    @IdRes
    public static final int mr_chooser_list = 0x7f0901b0;

    @IdRes
    public static final int mr_chooser_route_desc = 0x7f0901b1;

    @IdRes
    public static final int mr_chooser_route_icon = 0x7f0901b2;

    @IdRes
    public static final int mr_chooser_route_name = 0x7f0901b3;

    @IdRes
    public static final int mr_chooser_title = 0x7f0901b4;

    @IdRes
    public static final int mr_close = 0x7f0901b5;

    @IdRes
    public static final int mr_control_divider = 0x7f0901b6;

    @IdRes
    public static final int mr_control_playback_ctrl = 0x7f0901b7;

    @IdRes
    public static final int mr_control_subtitle = 0x7f0901b8;

    @IdRes
    public static final int mr_control_title = 0x7f0901b9;

    @IdRes
    public static final int mr_control_title_container = 0x7f0901ba;

    @IdRes
    public static final int mr_custom_control = 0x7f0901bb;

    @IdRes
    public static final int mr_default_control = 0x7f0901bc;

    @IdRes
    public static final int mr_dialog_area = 0x7f0901bd;

    @IdRes
    public static final int mr_dialog_header_name = 0x7f0901be;

    @IdRes
    public static final int mr_expandable_area = 0x7f0901bf;

    @IdRes
    public static final int mr_group_expand_collapse = 0x7f0901c0;

    @IdRes
    public static final int mr_group_volume_route_name = 0x7f0901c1;

    @IdRes
    public static final int mr_group_volume_slider = 0x7f0901c2;

    @IdRes
    public static final int mr_media_main_control = 0x7f0901c3;

    @IdRes
    public static final int mr_name = 0x7f0901c4;

    @IdRes
    public static final int mr_picker_close_button = 0x7f0901c5;

    @IdRes
    public static final int mr_picker_list = 0x7f0901c6;

    @IdRes
    public static final int mr_picker_route_icon = 0x7f0901c7;

    @IdRes
    public static final int mr_picker_route_name = 0x7f0901c8;

    @IdRes
    public static final int mr_playback_control = 0x7f0901c9;

    @IdRes
    public static final int mr_title_bar = 0x7f0901ca;

    @IdRes
    public static final int mr_volume_control = 0x7f0901cb;

    @IdRes
    public static final int mr_volume_group_list = 0x7f0901cc;

    @IdRes
    public static final int mr_volume_item_icon = 0x7f0901cd;

    @IdRes
    public static final int mr_volume_slider = 0x7f0901ce;

    /**
     * Follows mr_volume_slider (0x7f0901ce) at 0x7f0901cf, because "mr_" sorts before "mtrl" ('r'
     * comes before 't').
     */
    @IdRes
    public static final int mtrl_child_content_container = 0x7f0901cf;

    @IdRes
    public static final int mtrl_internal_children_alpha_tag = 0x7f0901d0;

    /**
     * "multi" is a prefix of the multi_status_layout names below, and the shorter string sorts
     * first, so it takes the lower value 0x7f0901d1.
     */
    @IdRes
    public static final int multi = 0x7f0901d1;

    /**
     * Ids for the parts of one status layout sit side by side from 0x7f0901d2 to 0x7f0901d7,
     * because the names share the multi_status_layout prefix.
     */
    @IdRes
    public static final int multi_status_layout = 0x7f0901d2;

    @IdRes
    public static final int multi_status_layout_content_view = 0x7f0901d3;

    @IdRes
    public static final int multi_status_layout_image_view_empty = 0x7f0901d4;

    @IdRes
    public static final int multi_status_layout_refresh_view = 0x7f0901d5;

    @IdRes
    public static final int multi_status_layout_retry_view = 0x7f0901d6;

    @IdRes
    public static final int multi_status_layout_text_view_empty = 0x7f0901d7;

    @IdRes
    public static final int multiply = 0x7f0901d8;

    @IdRes
    public static final int musicSeekBar = 0x7f0901d9;

    @IdRes
    public static final int my_scrollView = 0x7f0901da;

    @IdRes
    public static final int nav_view = 0x7f0901db;

    @IdRes
    public static final int navigation_dashboard = 0x7f0901dc;

    @IdRes
    public static final int navigation_header_container = 0x7f0901dd;

    @IdRes
    public static final int navigation_home = 0x7f0901de;

    @IdRes
    public static final int never = 0x7f0901df;

    @IdRes
    public static final int no_network_retry_view = 0x7f0901e0;

    @IdRes
    public static final int none = 0x7f0901e1;

    @IdRes
    public static final int normal = 0x7f0901e2;

    @IdRes
    public static final int notification_background = 0x7f0901e3;

    @IdRes
    public static final int notification_main_column = 0x7f0901e4;

    @IdRes
    public static final int notification_main_column_container = 0x7f0901e5;

    @IdRes
    public static final int nowrap = 0x7f0901e6;

    @IdRes
    public static final int onAttachStateChangeListener = 0x7f0901e7;

    @IdRes
    public static final int onDateChanged = 0x7f0901e8;

    @IdRes
    public static final int outline = 0x7f0901e9;

    @IdRes
    public static final int oval = 0x7f0901ea;

    @IdRes
    public static final int overlay = 0x7f0901eb;

    @IdRes
    public static final int packed = 0x7f0901ec;

    @IdRes
    public static final int parallax = 0x7f0901ed;

    @IdRes
    public static final int parent = 0x7f0901ee;

    @IdRes
    public static final int parentPanel = 0x7f0901ef;

    @IdRes
    public static final int parent_matrix = 0x7f0901f0;

    @IdRes
    public static final int parent_title = 0x7f0901f1;

    /**
     * pay_type1 and pay_type2 differ only in their last digit, so they sit one apart at 0x7f0901f2
     * and 0x7f0901f3.
     */
    @IdRes
    public static final int pay_type1 = 0x7f0901f2;

    @IdRes
    public static final int pay_type2 = 0x7f0901f3;

    @IdRes
    public static final int percent = 0x7f0901f4;

    @IdRes
    public static final int picture_id_preview = 0x7f0901f5;

    @IdRes
    public static final int picture_left_back = 0x7f0901f6;

    @IdRes
    public static final int picture_recycler = 0x7f0901f7;

    @IdRes
    public static final int picture_right = 0x7f0901f8;

    @IdRes
    public static final int picture_title = 0x7f0901f9;

    @IdRes
    public static final int picture_tv_cancel = 0x7f0901fa;

    @IdRes
    public static final int picture_tv_img_num = 0x7f0901fb;

    @IdRes
    public static final int picture_tv_ok = 0x7f0901fc;

    @IdRes
    public static final int picture_tv_photo = 0x7f0901fd;

    @IdRes
    public static final int picture_tv_video = 0x7f0901fe;

    @IdRes
    public static final int pin = 0x7f0901ff;

    /**
     * Shows the numbering carrying past a byte boundary: pin ends at 0x7f0901ff and popup_image3
     * takes 0x7f0901ff + 1 = 0x7f090200.
     */
    @IdRes
    public static final int popup_image3 = 0x7f090200;

    @IdRes
    public static final int portrait = 0x7f090201;

    @IdRes
    public static final int preview_image = 0x7f090202;

    @IdRes
    public static final int preview_pager = 0x7f090203;

    @IdRes
    public static final int progress_circular = 0x7f090204;

    @IdRes
    public static final int progress_edu_plan_group = 0x7f090205;

    @IdRes
    public static final int progress_horizontal = 0x7f090206;

    @IdRes
    public static final int progress_pv_circular = 0x7f090207;

    @IdRes
    public static final int progress_pv_circular_colors = 0x7f090208;

    @IdRes
    public static final int query = 0x7f090209;

    @IdRes
    public static final int question = 0x7f09020a;

    @IdRes
    public static final int question_icon = 0x7f09020b;

    @IdRes
    public static final int radio = 0x7f09020c;

    @IdRes
    public static final int rala = 0x7f09020d;

    @IdRes
    public static final int rb1 = 0x7f09020e;

    @IdRes
    public static final int rb2 = 0x7f09020f;

    @IdRes
    public static final int rectangle = 0x7f090210;

    @IdRes
    public static final int recy = 0x7f090211;

    @IdRes
    public static final int recycle_images = 0x7f090212;

    @IdRes
    public static final int recycle_view = 0x7f090213;

    @IdRes
    public static final int recycle_view_common_question = 0x7f090214;

    /**
     * recyclerView (0x7f090215) and recycler_view (0x7f090216) are two separate ids with different
     * numbers. A layout and the Java code that finds its view must use the same one, or the lookup
     * misses. Upper-case 'V' (0x56) sorts before '_' (0x5f), which sets their order.
     */
    @IdRes
    public static final int recyclerView = 0x7f090215;

    @IdRes
    public static final int recycler_view = 0x7f090216;

    @IdRes
    public static final int refresh_layout = 0x7f090217;

    @IdRes
    public static final int relat = 0x7f090218;

    /**
     * relativeLayout, relative_add_image_view, relative_layout and relativelayout are four
     * distinct ids, 0x7f090219 to 0x7f09021c. Their order follows 'L' < '_' < 'l' in character
     * codes.
     */
    @IdRes
    public static final int relativeLayout = 0x7f090219;

    @IdRes
    public static final int relative_add_image_view = 0x7f09021a;

    @IdRes
    public static final int relative_layout = 0x7f09021b;

    @IdRes
    public static final int relativelayout = 0x7f09021c;

    @IdRes
    public static final int remark_content = 0x7f09021d;

    @IdRes
    public static final int result_image_layout = 0x7f09021e;

    /**
     * right, rightBottom, right_bottom and right_top are all separate ids. rightBottom
     * (0x7f090220) comes before right_bottom (0x7f090223) because 'B' sorts ahead of '_'.
     */
    @IdRes
    public static final int right = 0x7f09021f;

    @IdRes
    public static final int rightBottom = 0x7f090220;

    @IdRes
    public static final int rightCenter = 0x7f090221;

    @IdRes
    public static final int rightTop = 0x7f090222;

    @IdRes
    public static final int right_bottom = 0x7f090223;

    @IdRes
    public static final int right_center = 0x7f090224;

    @IdRes
    public static final int right_icon = 0x7f090225;

    @IdRes
    public static final int right_side = 0x7f090226;

    @IdRes
    public static final int right_top = 0x7f090227;

    @IdRes
    public static final int rl_bottom = 0x7f090228;

    @IdRes
    public static final int rl_first_image = 0x7f090229;

    @IdRes
    public static final int rl_picture_title = 0x7f09022a;

    @IdRes
    public static final int root_empty = 0x7f09022b;

    @IdRes
    public static final int root_layout = 0x7f09022c;

    @IdRes
    public static final int rotate_scroll_wheel = 0x7f09022d;

    @IdRes
    public static final int round = 0x7f09022e;

    @IdRes
    public static final int row = 0x7f09022f;

    @IdRes
    public static final int row_reverse = 0x7f090230;

    @IdRes
    public static final int rtl = 0x7f090231;

    /**
     * Names starting with "s" followed by an upper-case letter sort ahead of "save_..." because
     * 'C' (0x43) is lower than 'a' (0x61). That is why sCenterBaseLineId takes 0x7f090232 before
     * save_image_matrix at 0x7f09023b.
     */
    @IdRes
    public static final int sCenterBaseLineId = 0x7f090232;

    @IdRes
    public static final int sCenterTextId = 0x7f090233;

    @IdRes
    public static final int sLeftBottomTextId = 0x7f090234;

    @IdRes
    public static final int sLeftBottomTextId2 = 0x7f090235;

    @IdRes
    public static final int sLeftIconId = 0x7f090236;

    @IdRes
    public static final int sLeftTextId = 0x7f090237;

    @IdRes
    public static final int sLeftTopTextId = 0x7f090238;

    @IdRes
    public static final int sRightIconId = 0x7f090239;

    @IdRes
    public static final int sRightTextId = 0x7f09023a;

    @IdRes
    public static final int save_image_matrix = 0x7f09023b;

    @IdRes
    public static final int save_non_transition_alpha = 0x7f09023c;

    @IdRes
    public static final int save_scale_type = 0x7f09023d;

    @IdRes
    public static final int scale_scroll_wheel = 0x7f09023e;

    @IdRes
    public static final int screen = 0x7f09023f;

    @IdRes
    public static final int scroll = 0x7f090240;

    @IdRes
    public static final int scrollIndicatorDown = 0x7f090241;

    @IdRes
    public static final int scrollIndicatorUp = 0x7f090242;

    @IdRes
    public static final int scrollView = 0x7f090243;

    @IdRes
    public static final int scroll_view_question_view = 0x7f090244;

    @IdRes
    public static final int scrollable = 0x7f090245;

    @IdRes
    public static final int sd_mine_userpic = 0x7f090246;

    @IdRes
    public static final int search_badge = 0x7f090247;

    @IdRes
    public static final int search_bar = 0x7f090248;

    @IdRes
    public static final int search_button = 0x7f090249;

    @IdRes
    public static final int search_close_btn = 0x7f09024a;

    @IdRes
    public static final int search_edit_frame = 0x7f09024b;

    @IdRes
    public static final int search_go_btn = 0x7f09024c;

    @IdRes
    public static final int search_mag_icon = 0x7f09024d;

    @IdRes
    public static final int search_plate = 0x7f09024e;

    @IdRes
    public static final int search_src_text = 0x7f09024f;

    @IdRes
    public static final int search_voice_btn = 0x7f090250;

    @IdRes
    public static final int select_dialog_listview = 0x7f090251;

    @IdRes
    public static final int selected = 0x7f090252;

    @IdRes
    public static final int shortcut = 0x7f090253;

    @IdRes
    public static final int showCustom = 0x7f090254;

    @IdRes
    public static final int showHome = 0x7f090255;

    /**
     * R2.id.showTitle (0x7f090256) and R2.attr.showTitle are different constants in different
     * nested classes. Pick the class that matches the API being called, since both compile
     * wherever an int is accepted.
     */
    @IdRes
    public static final int showTitle = 0x7f090256;

    @IdRes
    public static final int sibmit = 0x7f090257;

    @IdRes
    public static final int simpleDraweeView = 0x7f090258;

    @IdRes
    public static final int single = 0x7f090259;

    @IdRes
    public static final int smallLabel = 0x7f09025a;

    @IdRes
    public static final int small_size_preview = 0x7f09025b;

    @IdRes
    public static final int snackbar_action = 0x7f09025c;

    @IdRes
    public static final int snackbar_text = 0x7f09025d;

    @IdRes
    public static final int snap = 0x7f09025e;

    @IdRes
    public static final int snapMargins = 0x7f09025f;

    @IdRes
    public static final int sound = 0x7f090260;

    @IdRes
    public static final int space_around = 0x7f090261;

    @IdRes
    public static final int space_between = 0x7f090262;

    @IdRes
    public static final int spacer = 0x7f090263;

    @IdRes
    public static final int spinner = 0x7f090264;

    @IdRes
    public static final int split_action_bar = 0x7f090265;

    @IdRes
    public static final int split_view = 0x7f090266;

    @IdRes
    public static final int spread = 0x7f090267;

    @IdRes
    public static final int spread_inside = 0x7f090268;

    @IdRes
    public static final int square = 0x7f090269;

    @IdRes
    public static final int src_atop = 0x7f09026a;

    @IdRes
    public static final int src_in = 0x7f09026b;

    @IdRes
    public static final int src_over = 0x7f09026c;

    @IdRes
    public static final int staggered_grid = 0x7f09026d;

    @IdRes
    public static final int standard = 0x7f09026e;

    @IdRes
    public static final int start = 0x7f09026f;

    @IdRes
    public static final int start_record = 0x7f090270;

    @IdRes
    public static final int state_aspect_ratio = 0x7f090271;

    @IdRes
    public static final int state_rotate = 0x7f090272;

    @IdRes
    public static final int state_scale = 0x7f090273;

    @IdRes
    public static final int status_bar_latest_event_content = 0x7f090274;

    @IdRes
    public static final int sticky = 0x7f090275;

    @IdRes
    public static final int sticky_header_container = 0x7f090276;

    @IdRes
    public static final int stretch = 0x7f090277;

    @IdRes
    public static final int submenuarrow = 0x7f090278;

    @IdRes
    public static final int submit_area = 0x7f090279;

    @IdRes
    public static final int success_image = 0x7f09027a;

    @IdRes
    public static final int surface_layout = 0x7f09027b;

    @IdRes
    public static final int swipeLayout = 0x7f09027c;

    @IdRes
    public static final int swipe_refresh_layout = 0x7f09027d;

    @IdRes
    public static final int tab = 0x7f09027e;

    /**
     * R2.id.tabMode and R2.attr.tabMode share a simple name only. The id is a view id number; the
     * attr one identifies a theme or styled attribute.
     */
    @IdRes
    public static final int tabMode = 0x7f09027f;

    @IdRes
    public static final int tag_transition_group = 0x7f090280;

    @IdRes
    public static final int tag_unhandled_key_event_manager = 0x7f090281;

    @IdRes
    public static final int tag_unhandled_key_listeners = 0x7f090282;

    /**
     * "text" sorts before text1, text2, text5, textSpacerNoButtons and text_1, because a shorter
     * prefix comes first and digits (0x30–0x39) come before upper-case letters, which come before
     * '_'.
     */
    @IdRes
    public static final int text = 0x7f090283;

    @IdRes
    public static final int text1 = 0x7f090284;

    @IdRes
    public static final int text2 = 0x7f090285;

    @IdRes
    public static final int text5 = 0x7f090286;

    @IdRes
    public static final int textSpacerNoButtons = 0x7f090287;

    @IdRes
    public static final int textSpacerNoTitle = 0x7f090288;

    @IdRes
    public static final int textStart = 0x7f090289;

    @IdRes
    public static final int textView2 = 0x7f09028a;

    @IdRes
    public static final int textView4 = 0x7f09028b;

    @IdRes
    public static final int textView5 = 0x7f09028c;

    @IdRes
    public static final int textWatcher = 0x7f09028d;

    /**
     * text_1 (0x7f09028e) and text1 (0x7f090284) are unrelated ids despite the similar names.
     * textWatcher at 0x7f09028d sits between them because 'W' sorts before '_'.
     */
    @IdRes
    public static final int text_1 = 0x7f09028e;

    @IdRes
    public static final int text_2 = 0x7f09028f;

    @IdRes
    public static final int text_add = 0x7f090290;

    @IdRes
    public static final int text_batch = 0x7f090291;

    @IdRes
    public static final int text_bk_level = 0x7f090292;

    @IdRes
    public static final int text_class_hour = 0x7f090293;

    @IdRes
    public static final int text_company_name = 0x7f090294;

    @IdRes
    public static final int text_company_version = 0x7f090295;

    @IdRes
    public static final int text_content = 0x7f090296;

    @IdRes
    public static final int text_count = 0x7f090297;

    @IdRes
    public static final int text_count_score = 0x7f090298;

    @IdRes
    public static final int text_countent = 0x7f090299;

    @IdRes
    public static final int text_course_total_hour = 0x7f09029a;

    @IdRes
    public static final int text_edu_plan_group_1 = 0x7f09029b;

    @IdRes
    public static final int text_edu_plan_group_2 = 0x7f09029c;

    @IdRes
    public static final int text_edu_plan_group_3 = 0x7f09029d;

    @IdRes
    public static final int text_edu_plan_group_count = 0x7f09029e;

    @IdRes
    public static final int text_edu_plan_group_ok_count = 0x7f09029f;

    @IdRes
    public static final int text_experiment_hour = 0x7f0902a0;

    @IdRes
    public static final int text_final_score = 0x7f0902a1;

    @IdRes
    public static final int text_first_class_time = 0x7f0902a2;

    @IdRes
    public static final int text_input_password_toggle = 0x7f0902a3;

    @IdRes
    public static final int text_is_net_course = 0x7f0902a4;

    @IdRes
    public static final int text_major_name = 0x7f0902a5;

    @IdRes
    public static final int text_name = 0x7f0902a6;

    @IdRes
    public static final int text_note = 0x7f0902a7;

    @IdRes
    public static final int text_plan_title = 0x7f0902a8;

    @IdRes
    public static final int text_plan_year = 0x7f0902a9;

    @IdRes
    public static final int text_practise_hour = 0x7f0902aa;

    @IdRes
    public static final int text_quanzhong = 0x7f0902ab;

    @IdRes
    public static final int text_quanzhong_score = 0x7f0902ac;

    /**
     * R2.id.text_red is a view id. R2.color.text_red is a separate color resource number with its
     * own value. Passing one where the other is expected compiles but looks up the wrong resource.
     */
    @IdRes
    public static final int text_red = 0x7f0902ad;

    @IdRes
    public static final int text_right = 0x7f0902ae;

    @IdRes
    public static final int text_school_name = 0x7f0902af;

    @IdRes
    public static final int text_score = 0x7f0902b0;

    @IdRes
    public static final int text_second_class_time = 0x7f0902b1;

    @IdRes
    public static final int text_status = 0x7f0902b2;

    @IdRes
    public static final int text_study_time = 0x7f0902b3;

    @IdRes
    public static final int text_teacher_name = 0x7f0902b4;

    @IdRes
    public static final int text_term = 0x7f0902b5;

    @IdRes
    public static final int text_term_course_name = 0x7f0902b6;

    @IdRes
    public static final int text_time = 0x7f0902b7;

    @IdRes
    public static final int text_title = 0x7f0902b8;

    @IdRes
    public static final int text_title2 = 0x7f0902b9;

    @IdRes
    public static final int text_title_score = 0x7f0902ba;

    @IdRes
    public static final int text_type = 0x7f0902bb;

    @IdRes
    public static final int text_view_end_time = 0x7f0902bc;

    @IdRes
    public static final int text_view_error = 0x7f0902bd;

    @IdRes
    public static final int text_view_exam_begin_item = 0x7f0902be;

    @IdRes
    public static final int text_view_exam_name = 0x7f0902bf;

    @IdRes
    public static final int text_view_exam_score = 0x7f0902c0;

    @IdRes
    public static final int text_view_exam_title = 0x7f0902c1;

    @IdRes
    public static final int text_view_has_exam_count = 0x7f0902c2;

    @IdRes
    public static final int text_view_item = 0x7f0902c3;

    @IdRes
    public static final int text_view_password = 0x7f0902c4;

    @IdRes
    public static final int text_view_question_answer_count = 0x7f0902c5;

    @IdRes
    public static final int text_view_question_answer_time = 0x7f0902c6;

    @IdRes
    public static final int text_view_question_content = 0x7f0902c7;

    @IdRes
    public static final int text_view_question_time = 0x7f0902c8;

    @IdRes
    public static final int text_view_question_user = 0x7f0902c9;

    @IdRes
    public static final int text_view_rotate = 0x7f0902ca;

    @IdRes
    public static final int text_view_scale = 0x7f0902cb;

    @IdRes
    public static final int text_view_start_time = 0x7f0902cc;

    @IdRes
    public static final int text_view_title1 = 0x7f0902cd;

    @IdRes
    public static final int text_view_title2 = 0x7f0902ce;

    @IdRes
    public static final int text_view_title3 = 0x7f0902cf;

    @IdRes
    public static final int text_view_user_name = 0x7f0902d0;

    @IdRes
    public static final int text_zhukaoyuanxiao = 0x7f0902d1;

    @IdRes
    public static final int textinput_counter = 0x7f0902d2;

    @IdRes
    public static final int textinput_error = 0x7f0902d3;

    @IdRes
    public static final int textinput_helper_text = 0x7f0902d4;

    @IdRes
    public static final int time = 0x7f0902d5;

    /**
     * R2.id.title (0x7f0902d6) is a view id. R2.attr.title is an attribute constant, so a view
     * lookup with the attr value would not find the titled view.
     */
    @IdRes
    public static final int title = 0x7f0902d6;

    @IdRes
    public static final int titleDividerNoCustom = 0x7f0902d7;

    @IdRes
    public static final int title_template = 0x7f0902d8;

    @IdRes
    public static final int toast_layout = 0x7f0902d9;

    @IdRes
    public static final int toast_txt = 0x7f0902da;

    @IdRes
    public static final int toolbar = 0x7f0902db;

    @IdRes
    public static final int toolbar_include = 0x7f0902dc;

    @IdRes
    public static final int toolbar_title = 0x7f0902dd;

    @IdRes
    public static final int top = 0x7f0902de;

    @IdRes
    public static final int topPanel = 0x7f0902df;

    @IdRes
    public static final int top_bar = 0x7f0902e0;

    @IdRes
    public static final int top_tips = 0x7f0902e1;

    @IdRes
    public static final int touch = 0x7f0902e2;

    @IdRes
    public static final int touch_outside = 0x7f0902e3;

    @IdRes
    public static final int transition_current_scene = 0x7f0902e4;

    @IdRes
    public static final int transition_layout_save = 0x7f0902e5;

    @IdRes
    public static final int transition_position = 0x7f0902e6;

    @IdRes
    public static final int transition_scene_layoutid_cache = 0x7f0902e7;

    @IdRes
    public static final int transition_transform = 0x7f0902e8;

    @IdRes
    public static final int tv = 0x7f0902e9;

    @IdRes
    public static final int tv1 = 0x7f0902ea;

    @IdRes
    public static final int tv2 = 0x7f0902eb;

    @IdRes
    public static final int tv3 = 0x7f0902ec;

    @IdRes
    public static final int tv4 = 0x7f0902ed;

    @IdRes
    public static final int tv5 = 0x7f0902ee;

    @IdRes
    public static final int tv_1 = 0x7f0902ef;

    @IdRes
    public static final int tv_11 = 0x7f0902f0;

    @IdRes
    public static final int tv_12 = 0x7f0902f1;

    @IdRes
    public static final int tv_13 = 0x7f0902f2;

    @IdRes
    public static final int tv_2 = 0x7f0902f3;

    @IdRes
    public static final int tv_21 = 0x7f0902f4;

    @IdRes
    public static final int tv_22 = 0x7f0902f5;

    /**
     * Follows tv_22 because 'P' (0x50) is higher than '2' (0x32). tv_Quit, tv_Stop and tv_Symbol
     * then follow in capital-letter order.
     */
    @IdRes
    public static final int tv_PlayPause = 0x7f0902f6;

    @IdRes
    public static final int tv_Quit = 0x7f0902f7;

    @IdRes
    public static final int tv_Stop = 0x7f0902f8;

    @IdRes
    public static final int tv_Symbol = 0x7f0902f9;

    /**
     * Highest id here, 0x7f0902fa. It comes after tv_Symbol because lower-case 'b' (0x62) sorts
     * above upper-case 'S' (0x53).
     */
    @IdRes
    public static final int tv_back = 0x7f0902fa;
  
  }
    
	
  /**
   * Dimension resource numbers; Resources.getDimension, getDimensionPixelSize or
   * getDimensionPixelOffset turns one into a size. The int itself is not a size in pixels or dp.
   * Unlike the id class, values here do not follow declaration order: they follow the character
   * order of the names, so a number in a name says nothing about where its value falls.
   */
  public static final class dimen {
        /**
         * def_height takes 0x7f070059, between compat_notification_large_icon_max_width
         * (0x7f070058) and design_appbar_elevation (0x7f07005a), because "def" sorts between
         * "compat" and "design".
         */
        @DimenRes
        public static final int def_height = 0x7f070059;
        /**
         * Declared before dimen_44 and dimen_1 but numerically last of the three. dimen_1 =
         * 0x7f070086, dimen_44 = 0x7f070087, dimen_64 = 0x7f070088, because '1' < '4' < '6' when
         * the names are compared character by character.
         */
        @DimenRes
        public static final int dimen_64 = 0x7f070088;
        /**
         * 44
         */
        @DimenRes
        public static final int dimen_44 = 0x7f070087;
        /**
         * dimen_1 holds the lowest of the dimen_ numbers, 0x7f070086, even though it is declared
         * last of the three.
         */
        @DimenRes
        public static final int dimen_1 = 0x7f070086;
        /**
         * Worked order for the dp_ names: "dp_10" < "dp_4" < "dp_40" < "dp_72" as strings, giving
         * 0x7f07008c, 0x7f07008d, 0x7f07008e and 0x7f07008f respectively.
         */
        @DimenRes
        public static final int dp_10 = 0x7f07008c;
        /**
         * dp_4 lands after dp_10 because the first differing character is '4' against '1', not
         * because of any numeric comparison.
         */
        @DimenRes
        public static final int dp_4 = 0x7f07008d;
        /**
         * dp_40 follows dp_4 because the longer name with the same prefix sorts second.
         */
        @DimenRes
        public static final int dp_40 = 0x7f07008e;
        /**
         * 72
         */
        @DimenRes
        public static final int dp_72 = 0x7f07008f;
        /**
         * 文字大小
         */
        @DimenRes
        public static final int sp_12 = 0x7f0700fe;
        /**
         * 14
         */
        @DimenRes
        public static final int sp_14 = 0x7f0700ff;
        /**
         * 16
         */
        @DimenRes
        public static final int sp_16 = 0x7f070100;

        /**
         * 按钮最小宽度
         */
        @DimenRes
        public static final int abc_action_button_min_width_material = 0x7f07000e;
        /**
         * 超出的按钮最小宽度
         */
        @DimenRes
        public static final int abc_action_button_min_width_overflow_material = 0x7f07000f;
        /**
         * 对话框的按钮栏高度
         */
        @DimenRes
        public static final int abc_alert_dialog_button_bar_height = 0x7f070010;
        /**
         * 对话框按钮尺寸维度
         */
        @DimenRes
        public static final int abc_alert_dialog_button_dimen = 0x7f070011;
        /**
         * 按钮内插水平材料
         */
        @DimenRes
        public static final int abc_button_inset_horizontal_material = 0x7f070012;
        /**
         * 按钮内插垂直材料
         */
        @DimenRes
        public static final int abc_button_inset_vertical_material = 0x7f070013;
        /**
         * 按钮填充水平材料
         */
        @DimenRes
        public static final int abc_button_padding_horizontal_material = 0x7f070014;
        /**
         * 按钮填充垂直材料
         */
        @DimenRes
        public static final int abc_button_padding_vertical_material = 0x7f070015;
        /**
         * 层叠菜单的最小宽度
         */
        @DimenRes
        public static final int abc_cascading_menus_min_smallest_width = 0x7f070016;
        /**
         * 首选Dialog宽度
         */
        @DimenRes
        public static final int abc_config_prefDialogWidth = 0x7f070017;
        /**
         * 控制物料的拐角
         */
        @DimenRes
        public static final int abc_control_corner_material = 0x7f070018;
        /**
         * Sits between abc_control_corner_material (0x7f070018) and abc_control_padding_material
         * (0x7f07001a), since "inset" falls between "corner" and "padding".
         */
        @DimenRes
        public static final int abc_control_inset_material = 0x7f070019;
        /**
         * 控制填充
         */
        @DimenRes
        public static final int abc_control_padding_material = 0x7f07001a;
        /**
         * 对话框的拐角半径
         */
        @DimenRes
        public static final int abc_dialog_corner_radius_material = 0x7f07001b;
        /**
         * 对话框固定高度
         */
        @DimenRes
        public static final int abc_dialog_fixed_height_major = 0x7f07001c;
        /**
         * 对话框固定高度
         */
        @DimenRes
        public static final int abc_dialog_fixed_height_minor = 0x7f07001d;
        /**
         * major sorts before minor, so the width pair takes 0x7f07001e and 0x7f07001f, mirroring
         * the height pair just above at 0x7f07001c and 0x7f07001d.
         */
        @DimenRes
        public static final int abc_dialog_fixed_width_major = 0x7f07001e;
        /**
         * 对话框固定宽度
         */
        @DimenRes
        public static final int abc_dialog_fixed_width_minor = 0x7f07001f;
        /**
         * 对话框列表填充底部无按钮
         */
        @DimenRes
        public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f070020;
        /**
         * 对话框列表填充顶部无标题
         */
        @DimenRes
        public static final int abc_dialog_list_padding_top_no_title = 0x7f070021;
        /**
         * 对话框最小尺寸
         */
        @DimenRes
        public static final int abc_dialog_min_width_major = 0x7f070022;
        /**
         * 对话框最小尺寸
         */
        @DimenRes
        public static final int abc_dialog_min_width_minor = 0x7f070023;
        /**
         * abc_dialog_padding_material (0x7f070024) and abc_dialog_padding_top_material
         * (0x7f070025) are separate dimensions; code that wants the top padding must read the
         * second.
         */
        @DimenRes
        public static final int abc_dialog_padding_material = 0x7f070024;
        @DimenRes
        public static final int abc_dialog_padding_top_material = 0x7f070025;
        @DimenRes
        public static final int abc_dialog_title_divider_material = 0x7f070026;
        @DimenRes
        public static final int abc_disabled_alpha_material_dark = 0x7f070027;
        /**
         * 暗淡的材料轻alpha
         */
        @DimenRes
        public static final int abc_disabled_alpha_material_light = 0x7f070028;
        /**
         * Takes 0x7f070029; the two text padding entries that follow, left then right, take
         * 0x7f07002a and 0x7f07002b.
         */
        @DimenRes
        public static final int abc_dropdownitem_icon_width = 0x7f070029;
        /**
         * 下拉列表的文字填充左
         */
        @DimenRes
        public static final int abc_dropdownitem_text_padding_left = 0x7f07002a;
        /**
         * 下拉列表的文字填充右
         */
        @DimenRes
        public static final int abc_dropdownitem_text_padding_right = 0x7f07002b;
        /**
         * 编辑文本插入底部材料
         */
        @DimenRes
        public static final int abc_edit_text_inset_bottom_material = 0x7f07002c;
        /**
         * 编辑文本插入水平材料
         */
        @DimenRes
        public static final int abc_edit_text_inset_horizontal_material = 0x7f07002d;
        /**
         * 编辑文本插入顶部材料
         */
        @DimenRes
        public static final int abc_edit_text_inset_top_material = 0x7f07002e;
        /**
         * abc_floating_window_z at 0x7f07002f and abc_list_item_padding_horizontal_material at
         * 0x7f070030 are adjacent because "f" < "l".
         */
        @DimenRes
        public static final int abc_floating_window_z = 0x7f07002f;
        @DimenRes
        public static final int abc_list_item_padding_horizontal_material = 0x7f070030;
        /**
         * 面板菜单列表宽度
         */
        @DimenRes
        public static final int abc_panel_menu_list_width = 0x7f070031;
        /**
         * 进度条高度材料
         */
        @DimenRes
        public static final int abc_progress_bar_height_material = 0x7f070032;
        /**
         * 搜索视图首选高度
         */
        @DimenRes
        public static final int abc_search_view_preferred_height = 0x7f070033;
        /**
         * 搜索视图首选宽度
         */
        @DimenRes
        public static final int abc_search_view_preferred_width = 0x7f070034;
        /**
         * The background-height and progress-height entries for the seek bar track are separate
         * numbers, 0x7f070035 and 0x7f070036, in that order because "background" < "progress".
         */
        @DimenRes
        public static final int abc_seekbar_track_background_height_material = 0x7f070035;
        @DimenRes
        public static final int abc_seekbar_track_progress_height_material = 0x7f070036;
        @DimenRes
        public static final int abc_select_dialog_padding_start_material = 0x7f070037;
        /**
         * 开关填充
         */
        @DimenRes
        public static final int abc_switch_padding = 0x7f070038;
        /**
         * The abc_text_size_ entries run unbroken from 0x7f070039 (body_1) to 0x7f07004a
         * (title_material_toolbar), because they share one prefix.
         */
        @DimenRes
        public static final int abc_text_size_body_1_material = 0x7f070039;
        @DimenRes
        public static final int abc_text_size_body_2_material = 0x7f07003a;
        @DimenRes
        public static final int abc_text_size_button_material = 0x7f07003b;
        @DimenRes
        public static final int abc_text_size_caption_material = 0x7f07003c;
        /**
         * display_1 to display_4 take four consecutive values, 0x7f07003d to 0x7f070040, since
         * single digits sort in numeric order.
         */
        @DimenRes
        public static final int abc_text_size_display_1_material = 0x7f07003d;
        @DimenRes
        public static final int abc_text_size_display_2_material = 0x7f07003e;
        @DimenRes
        public static final int abc_text_size_display_3_material = 0x7f07003f;
        @DimenRes
        public static final int abc_text_size_display_4_material = 0x7f070040;
        @DimenRes
        public static final int abc_text_size_headline_material = 0x7f070041;
        @DimenRes
        public static final int abc_text_size_large_material = 0x7f070042;
        @DimenRes
        public static final int abc_text_size_medium_material = 0x7f070043;
        /**
         * 菜单标头的文本大小
         */
        @DimenRes
        public static final int abc_text_size_menu_header_material = 0x7f070044;
        @DimenRes
        public static final int abc_text_size_menu_material = 0x7f070045;
        @DimenRes
        public static final int abc_text_size_small_material = 0x7f070046;
        @DimenRes
        public static final int abc_text_size_subhead_material = 0x7f070047;
        /**
         * subtitle_material_toolbar (0x7f070048) sits ahead of title_material (0x7f070049) because
         * "subtitle" < "title".
         */
        @DimenRes
        public static final int abc_text_size_subtitle_material_toolbar = 0x7f070048;
        @DimenRes
        public static final int abc_text_size_title_material = 0x7f070049;
        @DimenRes
        public static final int abc_text_size_title_material_toolbar = 0x7f07004a;
        /**
         * alivc_common_font_12 and alivc_common_font_16 sit at 0x7f07004b and 0x7f07004c, right
         * after the abc_ block, because "ali" sorts after "abc".
         */
        @DimenRes
        public static final int alivc_common_font_12 = 0x7f07004b;
        @DimenRes
        public static final int alivc_common_font_16 = 0x7f07004c;
        /**
         * 底部栏高度
         */
        @DimenRes
        public static final int bottombar_height = 0x7f07004d;
        /**
         * Followed by cardview_default_elevation (0x7f07004f) and cardview_default_radius
         * (0x7f070050); "compat" sorts before "default".
         */
        @DimenRes
        public static final int cardview_compat_inset_shadow = 0x7f07004e;
        /**
         * 卡片视图默认高度
         */
        @DimenRes
        public static final int cardview_default_elevation = 0x7f07004f;
        @DimenRes
        public static final int cardview_default_radius = 0x7f070050;
        /**
         * 收藏下底部文字大小
         */
        @DimenRes
        public static final int collect_bottom_font = 0x7f070051;
        /**
         * 兼容按钮内插水平材料
         */
        @DimenRes
        public static final int compat_button_inset_horizontal_material = 0x7f070052;
        /**
         * 兼容按钮内插垂直材料
         */
        @DimenRes
        public static final int compat_button_inset_vertical_material = 0x7f070053;
        /**
         * 兼容按钮加水平材料
         */
        @DimenRes
        public static final int compat_button_padding_horizontal_material = 0x7f070054;
        /**
         * 兼容按钮加垂直材料
         */
        @DimenRes
        public static final int compat_button_padding_vertical_material = 0x7f070055;
        /**
         * compat_control_corner_material (0x7f070056) comes after the four compat_button_ entries
         * because "button" < "control".
         */
        @DimenRes
        public static final int compat_control_corner_material = 0x7f070056;
        /**
         * 兼容通知大图标的最大高度
         */
        @DimenRes
        public static final int compat_notification_large_icon_max_height = 0x7f070057;
        /**
         * 兼容通知大图标的最大宽度
         */
        @DimenRes
        public static final int compat_notification_large_icon_max_width = 0x7f070058;
        /**
         * design_ entries run from 0x7f07005a here to design_textinput_caption_translate_y at
         * 0x7f070085, in name order: bottom_navigation, bottom_sheet, fab, navigation, snackbar,
         * tab, textinput.
         */
        @DimenRes
        public static final int design_appbar_elevation = 0x7f07005a;
        /**
         * active_item_max_width precedes active_item_min_width because "max" < "min", giving
         * 0x7f07005b and 0x7f07005c.
         */
        @DimenRes
        public static final int design_bottom_navigation_active_item_max_width = 0x7f07005b;
        @DimenRes
        public static final int design_bottom_navigation_active_item_min_width = 0x7f07005c;
        @DimenRes
        public static final int design_bottom_navigation_active_text_size = 0x7f07005d;
        @DimenRes
        public static final int design_bottom_navigation_elevation = 0x7f07005e;
        @DimenRes
        public static final int design_bottom_navigation_height = 0x7f07005f;
        @DimenRes
        public static final int design_bottom_navigation_icon_size = 0x7f070060;
        @DimenRes
        public static final int design_bottom_navigation_item_max_width = 0x7f070061;
        @DimenRes
        public static final int design_bottom_navigation_item_min_width = 0x7f070062;
        @DimenRes
        public static final int design_bottom_navigation_margin = 0x7f070063;
        @DimenRes
        public static final int design_bottom_navigation_shadow_height = 0x7f070064;
        @DimenRes
        public static final int design_bottom_navigation_text_size = 0x7f070065;
        @DimenRes
        public static final int design_bottom_sheet_modal_elevation = 0x7f070066;
        @DimenRes
        public static final int design_bottom_sheet_peek_height_min = 0x7f070067;
        @DimenRes
        public static final int design_fab_border_width = 0x7f070068;
        @DimenRes
        public static final int design_fab_elevation = 0x7f070069;
        @DimenRes
        public static final int design_fab_image_size = 0x7f07006a;
        /**
         * design_fab_size_mini (0x7f07006b) and design_fab_size_normal (0x7f07006c) are distinct
         * from fab_size_mini and fab_size_normal further down, which have their own numbers.
         */
        @DimenRes
        public static final int design_fab_size_mini = 0x7f07006b;
        @DimenRes
        public static final int design_fab_size_normal = 0x7f07006c;
        @DimenRes
        public static final int design_fab_translation_z_hovered_focused = 0x7f07006d;
        @DimenRes
        public static final int design_fab_translation_z_pressed = 0x7f07006e;
        @DimenRes
        public static final int design_navigation_elevation = 0x7f07006f;
        @DimenRes
        public static final int design_navigation_icon_padding = 0x7f070070;
        @DimenRes
        public static final int design_navigation_icon_size = 0x7f070071;
        @DimenRes
        public static final int design_navigation_item_horizontal_padding = 0x7f070072;
        @DimenRes
        public static final int design_navigation_item_icon_padding = 0x7f070073;
        @DimenRes
        public static final int design_navigation_max_width = 0x7f070074;
        @DimenRes
        public static final int design_navigation_padding_bottom = 0x7f070075;
        @DimenRes
        public static final int design_navigation_separator_vertical_padding = 0x7f070076;
        /**
         * The design_snackbar_ entries occupy 0x7f070077 to 0x7f070080. padding_vertical
         * (0x7f07007e) precedes padding_vertical_2lines (0x7f07007f) as the shorter name.
         */
        @DimenRes
        public static final int design_snackbar_action_inline_max_width = 0x7f070077;
        @DimenRes
        public static final int design_snackbar_background_corner_radius = 0x7f070078;
        @DimenRes
        public static final int design_snackbar_elevation = 0x7f070079;
        @DimenRes
        public static final int design_snackbar_extra_spacing_horizontal = 0x7f07007a;
        @DimenRes
        public static final int design_snackbar_max_width = 0x7f07007b;
        @DimenRes
        public static final int design_snackbar_min_width = 0x7f07007c;
        @DimenRes
        public static final int design_snackbar_padding_horizontal = 0x7f07007d;
        @DimenRes
        public static final int design_snackbar_padding_vertical = 0x7f07007e;
        @DimenRes
        public static final int design_snackbar_padding_vertical_2lines = 0x7f07007f;
        @DimenRes
        public static final int design_snackbar_text_size = 0x7f070080;
        @DimenRes
        public static final int design_tab_max_width = 0x7f070081;
        @DimenRes
        public static final int design_tab_scrollable_min_width = 0x7f070082;
        /**
         * design_tab_text_size (0x7f070083) and design_tab_text_size_2line (0x7f070084) are
         * separate entries; the longer name sorts second.
         */
        @DimenRes
        public static final int design_tab_text_size = 0x7f070083;
        @DimenRes
        public static final int design_tab_text_size_2line = 0x7f070084;
        /**
         * Last design_ entry, 0x7f070085. The dimen_ entries continue at 0x7f070086 because
         * "design" < "dimen".
         */
        @DimenRes
        public static final int design_textinput_caption_translate_y = 0x7f070085;
        /**
         * 禁用材料阿尔法材料暗
         */
        @DimenRes
        public static final int disabled_alpha_material_dark = 0x7f070089;
        /**
         * 禁用材料轻alpha
         */
        @DimenRes
        public static final int disabled_alpha_material_light = 0x7f07008a;
        /**
         * 分隔线
         */
        @DimenRes
        public static final int divider = 0x7f07008b;
        /**
         * Worked run across prefixes: dimen_ 0x86–0x88, disabled_ 0x89–0x8a, divider 0x8b, dp_
         * 0x8c–0x8f, then fab_size_mini at 0x7f070090.
         */
        @DimenRes
        public static final int fab_size_mini = 0x7f070090;
        /**
         * fab_size_normal follows fab_size_mini at 0x7f070091; "mini" < "normal".
         */
        @DimenRes
        public static final int fab_size_normal = 0x7f070091;
        /**
         * 快速滚动默认厚度
         */
        @DimenRes
        public static final int fastscroll_default_thickness = 0x7f070092;
        /**
         * 快速滚动边距
         */
        @DimenRes
        public static final int fastscroll_margin = 0x7f070093;
        /**
         * 快速滚动最小范围
         */
        @DimenRes
        public static final int fastscroll_minimum_range = 0x7f070094;
        /**
         * first_size at 0x7f070095 sits after the fastscroll_ entries (0x92–0x94) because "fa" <
         * "fi".
         */
        @DimenRes
        public static final int first_size = 0x7f070095;

        /**
         * Two-digit suffixes sort the same as their numbers, so font_size_13_dp to font_size_20_dp
         * take 0x7f070096 to 0x7f07009c in declaration order.
         */
        @DimenRes
        public static final int font_size_13_dp = 0x7f070096;
        @DimenRes
        public static final int font_size_14_dp = 0x7f070097;
        @DimenRes
        public static final int font_size_15_dp = 0x7f070098;
        @DimenRes
        public static final int font_size_16_dp = 0x7f070099;
        @DimenRes
        public static final int font_size_17_dp = 0x7f07009a;
        @DimenRes
        public static final int font_size_18_dp = 0x7f07009b;
        /**
         * font_size_20_dp takes 0x7f07009c; there is no font_size_19_dp, so 18 and 20 are
         * adjacent.
         */
        @DimenRes
        public static final int font_size_20_dp = 0x7f07009c;

        /**
         * highlight_alpha_material_colored, dark and light take 0x7f07009d to 0x7f07009f in that
         * order.
         */
        @DimenRes
        public static final int highlight_alpha_material_colored = 0x7f07009d;
        @DimenRes
        public static final int highlight_alpha_material_dark = 0x7f07009e;
        @DimenRes
        public static final int highlight_alpha_material_light = 0x7f07009f;
        /**
         * hint_alpha_ (0x7f0700a0, 0x7f0700a1) precedes hint_pressed_alpha_ (0x7f0700a2,
         * 0x7f0700a3) because "alpha" < "pressed".
         */
        @DimenRes
        public static final int hint_alpha_material_dark = 0x7f0700a0;
        @DimenRes
        public static final int hint_alpha_material_light = 0x7f0700a1;
        /**
         * 提示材料暗
         */
        @DimenRes
        public static final int hint_pressed_alpha_material_dark = 0x7f0700a2;
        /**
         * 提示材料轻
         */
        @DimenRes
        public static final int hint_pressed_alpha_material_light = 0x7f0700a3;
        /**
         * 项目触摸助手最大拖放滚动每帧
         */
        @DimenRes
        public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f0700a4;
        /**
         * 项目触摸助手滑动逃逸最大速度
         */
        @DimenRes
        public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f0700a5;
        /**
         * 项目触摸助手滑动逃逸速度
         */
        @DimenRes
        public static final int item_touch_helper_swipe_escape_velocity = 0x7f0700a6;
        /**
         * 标签的文字大小
         */
        @DimenRes
        public static final int labels_text_size = 0x7f0700a7;
        /**
         * 左右间距
         */
        @DimenRes
        public static final int left_right_padding = 0x7f0700a8;
        /**
         * 登录的宽度
         */
        @DimenRes
        public static final int login_other_width = 0x7f0700a9;


        /**
         * 3dp
         */
        @DimenRes
        public static final int margin_3 = 0x7f0700ad;
        /**
         * Declared second among the margin_ entries but holds the highest number. String order
         * gives margin_10 = 0x7f0700aa, margin_16 = 0x7f0700ab, margin_20 = 0x7f0700ac, margin_3 =
         * 0x7f0700ad, margin_40 = 0x7f0700ae, margin_6 = 0x7f0700af.
         */
        @DimenRes
        public static final int margin_6 = 0x7f0700af;
        /**
         * 10dp
         */
        @DimenRes
        public static final int margin_10 = 0x7f0700aa;
        /**
         * margin_16 = 0x7f0700ab, one above margin_10, since "10" < "16".
         */
        @DimenRes
        public static final int margin_16 = 0x7f0700ab;
        /**
         * 20dp
         */
        @DimenRes
        public static final int margin_20 = 0x7f0700ac;
        /**
         * 40
         */
        @DimenRes
        public static final int margin_40 = 0x7f0700ae;
        /**
         * 上边距
         */
        @DimenRes
        public static final int margin_top = 0x7f0700b0;
        /**
         * item的高度
         */
        @DimenRes
        public static final int mr_controller_volume_group_list_item_height = 0x7f0700b1;
        /**
         * 组标题图标的大小
         */
        @DimenRes
        public static final int mr_controller_volume_group_list_item_icon_size = 0x7f0700b2;
        /**
         * 的最大高度
         */
        @DimenRes
        public static final int mr_controller_volume_group_list_max_height = 0x7f0700b3;
        /**
         * The mr_controller_volume_group_list_ entries are item_height (0xb1), item_icon_size
         * (0xb2), max_height (0xb3) and padding_top (0xb4), in name order.
         */
        @DimenRes
        public static final int mr_controller_volume_group_list_padding_top = 0x7f0700b4;
        /**
         * mr_dialog_fixed_width_major and minor (0x7f0700b5, 0x7f0700b6) are separate from the
         * abc_dialog_fixed_width_ pair, which have their own numbers.
         */
        @DimenRes
        public static final int mr_dialog_fixed_width_major = 0x7f0700b5;
        @DimenRes
        public static final int mr_dialog_fixed_width_minor = 0x7f0700b6;
        /**
         * Upper-case 'O' sorts before '_', so fabOffsetEndMode takes 0x7f0700b7 ahead of
         * fab_cradle_margin at 0x7f0700b8.
         */
        @DimenRes
        public static final int mtrl_bottomappbar_fabOffsetEndMode = 0x7f0700b7;
        @DimenRes
        public static final int mtrl_bottomappbar_fab_cradle_margin = 0x7f0700b8;
        /**
         * fab_cradle_margin, fab_cradle_rounded_corner_radius and fab_cradle_vertical_offset take
         * 0x7f0700b8 to 0x7f0700ba.
         */
        @DimenRes
        public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 0x7f0700b9;
        @DimenRes
        public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 0x7f0700ba;
        /**
         * 底部应用条高度
         */
        @DimenRes
        public static final int mtrl_bottomappbar_height = 0x7f0700bb;
        /**
         * 物料按钮半径
         */
        @DimenRes
        public static final int mtrl_btn_corner_radius = 0x7f0700bc;
        /**
         * 材料对话框按钮最小宽度
         */
        @DimenRes
        public static final int mtrl_btn_dialog_btn_min_width = 0x7f0700bd;
        /**
         * 材料按钮禁用高程
         */
        @DimenRes
        public static final int mtrl_btn_disabled_elevation = 0x7f0700be;
        /**
         * 材料禁用z
         */
        @DimenRes
        public static final int mtrl_btn_disabled_z = 0x7f0700bf;
        /**
         * mtrl_btn_elevation is 0x7f0700c0, just after mtrl_btn_disabled_z (0x7f0700bf);
         * "disabled" < "elevation".
         */
        @DimenRes
        public static final int mtrl_btn_elevation = 0x7f0700c0;
        /**
         * 材料聚焦z
         */
        @DimenRes
        public static final int mtrl_btn_focused_z = 0x7f0700c1;
        /**
         * hovered_z (0x7f0700c2) falls between focused_z (0x7f0700c1) and icon_btn_padding_left
         * (0x7f0700c3).
         */
        @DimenRes
        public static final int mtrl_btn_hovered_z = 0x7f0700c2;
        /**
         * 材料图标左填充
         */
        @DimenRes
        public static final int mtrl_btn_icon_btn_padding_left = 0x7f0700c3;
        /**
         * 材料图标填充
         */
        @DimenRes
        public static final int mtrl_btn_icon_padding = 0x7f0700c4;
        /**
         * mtrl_btn_inset at 0x7f0700c5 precedes mtrl_btn_letter_spacing (0x7f0700c6); "inset" <
         * "letter".
         */
        @DimenRes
        public static final int mtrl_btn_inset = 0x7f0700c5;
        /**
         * 材料字间距
         */
        @DimenRes
        public static final int mtrl_btn_letter_spacing = 0x7f0700c6;
        /**
         * The four mtrl_btn_padding_ sides are ordered bottom, left, right, top, taking 0x7f0700c7
         * to 0x7f0700ca.
         */
        @DimenRes
        public static final int mtrl_btn_padding_bottom = 0x7f0700c7;
        @DimenRes
        public static final int mtrl_btn_padding_left = 0x7f0700c8;
        @DimenRes
        public static final int mtrl_btn_padding_right = 0x7f0700c9;
        @DimenRes
        public static final int mtrl_btn_padding_top = 0x7f0700ca;
        /**
         * 材料Z
         */
        @DimenRes
        public static final int mtrl_btn_pressed_z = 0x7f0700cb;
        /**
         * 材料描边大小
         */
        @DimenRes
        public static final int mtrl_btn_stroke_size = 0x7f0700cc;
        /**
         * 文本材料图标填充按钮
         */
        @DimenRes
        public static final int mtrl_btn_text_btn_icon_padding = 0x7f0700cd;
        /**
         * 文本材料按钮填充左
         */
        @DimenRes
        public static final int mtrl_btn_text_btn_padding_left = 0x7f0700ce;
        /**
         * 材料正文填充按钮
         */
        @DimenRes
        public static final int mtrl_btn_text_btn_padding_right = 0x7f0700cf;
        /**
         * 材料正文大小
         */
        @DimenRes
        public static final int mtrl_btn_text_size = 0x7f0700d0;
        /**
         * 材料z
         */
        @DimenRes
        public static final int mtrl_btn_z = 0x7f0700d1;
        /**
         * 材卡高
         */
        @DimenRes
        public static final int mtrl_card_elevation = 0x7f0700d2;
        /**
         * 材卡间距
         */
        @DimenRes
        public static final int mtrl_card_spacing = 0x7f0700d3;
        /**
         * mtrl_chip_pressed_translation_z at 0x7f0700d4 comes before mtrl_chip_text_size
         * (0x7f0700d5); "pressed" < "text".
         */
        @DimenRes
        public static final int mtrl_chip_pressed_translation_z = 0x7f0700d4;
        /**
         * 小材料碎片Txt大小
         */
        @DimenRes
        public static final int mtrl_chip_text_size = 0x7f0700d5;
        /**
         * The mtrl_fab_ entries take 0x7f0700d6 to 0x7f0700d8 and are separate from
         * design_fab_elevation and the design_fab_translation_z_ entries.
         */
        @DimenRes
        public static final int mtrl_fab_elevation = 0x7f0700d6;
        @DimenRes
        public static final int mtrl_fab_translation_z_hovered_focused = 0x7f0700d7;
        @DimenRes
        public static final int mtrl_fab_translation_z_pressed = 0x7f0700d8;
        /**
         * mtrl_navigation_elevation (0xd9) and mtrl_navigation_item_horizontal_padding (0xda) come
         * before item_icon_padding (0xdb); "horizontal" < "icon".
         */
        @DimenRes
        public static final int mtrl_navigation_elevation = 0x7f0700d9;
        @DimenRes
        public static final int mtrl_navigation_item_horizontal_padding = 0x7f0700da;
        /**
         * 材料导航图标
         */
        @DimenRes
        public static final int mtrl_navigation_item_icon_padding = 0x7f0700db;
        /**
         * 材料背景的边框半径
         */
        @DimenRes
        public static final int mtrl_snackbar_background_corner_radius = 0x7f0700dc;
        /**
         * mtrl_snackbar_margin at 0x7f0700dd follows the background corner radius at 0x7f0700dc.
         */
        @DimenRes
        public static final int mtrl_snackbar_margin = 0x7f0700dd;
        /**
         * 文本输入框底部的偏移量
         */
        @DimenRes
        public static final int mtrl_textinput_box_bottom_offset = 0x7f0700de;
        /**
         * 材料盒文本输入角半径材料
         */
        @DimenRes
        public static final int mtrl_textinput_box_corner_radius_medium = 0x7f0700df;
        /**
         * corner_radius_medium (0x7f0700df) precedes corner_radius_small (0x7f0700e0); "medium" <
         * "small".
         */
        @DimenRes
        public static final int mtrl_textinput_box_corner_radius_small = 0x7f0700e0;
        /**
         * 文本框标签剪切剪切边
         */
        @DimenRes
        public static final int mtrl_textinput_box_label_cutout_padding = 0x7f0700e1;
        /**
         * mtrl_textinput_box_padding_end at 0x7f0700e2 comes before the two stroke widths, default
         * (0xe3) and focused (0xe4).
         */
        @DimenRes
        public static final int mtrl_textinput_box_padding_end = 0x7f0700e2;
        @DimenRes
        public static final int mtrl_textinput_box_stroke_width_default = 0x7f0700e3;
        @DimenRes
        public static final int mtrl_textinput_box_stroke_width_focused = 0x7f0700e4;
        @DimenRes
        public static final int mtrl_textinput_outline_box_expanded_padding = 0x7f0700e5;
        /**
         * mtrl_toolbar_default_height at 0x7f0700e6 closes the mtrl_ block; notification_ entries
         * follow from 0x7f0700e7.
         */
        @DimenRes
        public static final int mtrl_toolbar_default_height = 0x7f0700e6;
        @DimenRes
        public static final int notification_action_icon_size = 0x7f0700e7;
        @DimenRes
        public static final int notification_action_text_size = 0x7f0700e8;
        @DimenRes
        public static final int notification_big_circle_margin = 0x7f0700e9;
        @DimenRes
        public static final int notification_content_margin_start = 0x7f0700ea;
        /**
         * large_icon_height (0xeb) precedes large_icon_width (0xec); "height" < "width".
         */
        @DimenRes
        public static final int notification_large_icon_height = 0x7f0700eb;
        @DimenRes
        public static final int notification_large_icon_width = 0x7f0700ec;
        @DimenRes
        public static final int notification_main_column_padding_top = 0x7f0700ed;
        @DimenRes
        public static final int notification_media_narrow_margin = 0x7f0700ee;
        @DimenRes
        public static final int notification_right_icon_size = 0x7f0700ef;
        @DimenRes
        public static final int notification_right_side_padding_top = 0x7f0700f0;
        @DimenRes
        public static final int notification_small_icon_background_padding = 0x7f0700f1;
        @DimenRes
        public static final int notification_small_icon_size_as_large = 0x7f0700f2;
        @DimenRes
        public static final int notification_subtext_size = 0x7f0700f3;
        /**
         * notification_top_pad (0xf4) and notification_top_pad_large_text (0xf5) are separate
         * entries; the longer name sorts second.
         */
        @DimenRes
        public static final int notification_top_pad = 0x7f0700f4;
        @DimenRes
        public static final int notification_top_pad_large_text = 0x7f0700f5;
        /**
         * Declared first among the padding_ entries but numbered 0x7f0700fa. String order is
         * padding_10_dp 0xf6, padding_13_dp 0xf7, padding_15_dp 0xf8, padding_20_dp 0xf9,
         * padding_5_dp 0xfa, padding_8_dp 0xfb.
         */
        @DimenRes
        public static final int padding_5_dp = 0x7f0700fa;
        /**
         * padding_10_dp holds the lowest padding_ number, 0x7f0700f6, because '1' sorts first.
         */
        @DimenRes
        public static final int padding_10_dp = 0x7f0700f6;
        @DimenRes
        public static final int padding_13_dp = 0x7f0700f7;
        @DimenRes
        public static final int padding_15_dp = 0x7f0700f8;
        @DimenRes
        public static final int padding_20_dp = 0x7f0700f9;

    
            /**
             * padding_8_dp = 0x7f0700fb, the last padding_ number, since '8' is the highest
             * leading digit among them.
             */
            @DimenRes
        public static final int padding_8_dp = 0x7f0700fb;

        /**
         * progressview_width at 0x7f0700fc and second_size at 0x7f0700fd are followed by sp_12
         * (0xfe), sp_14 (0xff) and sp_16 (0x100).
         */
        @DimenRes
        public static final int progressview_width = 0x7f0700fc;
        @DimenRes
        public static final int second_size = 0x7f0700fd;

        /**
         * Numbering carries past 0xff: sp_16 is 0x7f070100, so subtitle_corner_radius takes
         * 0x7f070101.
         */
        @DimenRes
        public static final int subtitle_corner_radius = 0x7f070101;
        @DimenRes
        public static final int subtitle_outline_width = 0x7f070102;
        /**
         * subtitle_shadow_offset (0x103) precedes subtitle_shadow_radius (0x104); "offset" <
         * "radius".
         */
        @DimenRes
        public static final int subtitle_shadow_offset = 0x7f070103;
        @DimenRes
        public static final int subtitle_shadow_radius = 0x7f070104;

    
            /**
             * text_item_layout_height at 0x7f070105 follows the subtitle_ entries because "su" <
             * "te".
             */
            @DimenRes
        public static final int text_item_layout_height = 0x7f070105;

        /**
         * tooltip_ entries run from 0x7f070106 to 0x7f07010d. The two precise_anchor_ entries sort
         * extra_offset before threshold.
         */
        @DimenRes
        public static final int tooltip_corner_radius = 0x7f070106;
        @DimenRes
        public static final int tooltip_horizontal_padding = 0x7f070107;
        @DimenRes
        public static final int tooltip_margin = 0x7f070108;
        @DimenRes
        public static final int tooltip_precise_anchor_extra_offset = 0x7f070109;
        @DimenRes
        public static final int tooltip_precise_anchor_threshold = 0x7f07010a;
        @DimenRes
        public static final int tooltip_vertical_padding = 0x7f07010b;
        /**
         * tooltip_y_offset_non_touch (0x10c) precedes tooltip_y_offset_touch (0x10d); "non" <
         * "touch".
         */
        @DimenRes
        public static final int tooltip_y_offset_non_touch = 0x7f07010c;
        @DimenRes
        public static final int tooltip_y_offset_touch = 0x7f07010d;
        /**
         * The ucrop_ entries keep their names as written and take 0x7f07010e onward;
         * default_crop_frame_stoke_width comes first by name order.
         */
        @DimenRes
        public static final int ucrop_default_crop_frame_stoke_width = 0x7f07010e;
        @DimenRes
        public static final int ucrop_default_crop_grid_stoke_width = 0x7f07010f;
        @DimenRes
        public static final int ucrop_default_crop_rect_corner_touch_area_line_length = 0x7f070110;
        @DimenRes
        public static final int ucrop_default_crop_rect_corner_touch_threshold = 0x7f070111;
        @DimenRes
        public static final int ucrop_default_crop_rect_min_size = 0x7f070112;
        /**
         * ucrop_height_ entries run 0x113 to 0x117: crop_aspect_ratio_text, divider_shadow,
         * horizontal_wheel_progress_line, wrapper_controls, wrapper_states.
         */
        @DimenRes
        public static final int ucrop_height_crop_aspect_ratio_text = 0x7f070113;
        @DimenRes
        public static final int ucrop_height_divider_shadow = 0x7f070114;
        @DimenRes
        public static final int ucrop_height_horizontal_wheel_progress_line = 0x7f070115;
        @DimenRes
        public static final int ucrop_height_wrapper_controls = 0x7f070116;
        @DimenRes
        public static final int ucrop_height_wrapper_states = 0x7f070117;
        @DimenRes
        public static final int ucrop_margin_horizontal_wheel_progress_line = 0x7f070118;
        /**
         * ucrop_margit_top_widget_text follows ucrop_margin_horizontal_wheel_progress_line because
         * "margin" < "margit" ('n' < 't').
         */
        @DimenRes
        public static final int ucrop_margit_top_widget_text = 0x7f070119;
        @DimenRes
        public static final int ucrop_padding_crop_frame = 0x7f07011a;
        @DimenRes
        public static final int ucrop_progress_size = 0x7f07011b;
        @DimenRes
        public static final int ucrop_size_dot_scale_text_view = 0x7f07011c;
        @DimenRes
        public static final int ucrop_size_wrapper_rotate_button = 0x7f07011d;
        @DimenRes
        public static final int ucrop_text_size_widget_text = 0x7f07011e;
    
		/**
		 * Highest dimen number in this class, 0x7f07011f; "width" sorts after "text_size", which
		 * sits one below at 0x7f07011e.
		 */
		@DimenRes 
		public static final int ucrop_width_horizontal_wheel_progress_line = 0x7f07011f;
	
  }
	
    
    
  
  /**
   * Attribute resource numbers. Theme.resolveAttribute, obtainStyledAttributes or a ?attr
   * reference resolves one against the current theme or a view's styled attributes. Several names
   * repeat names from other nested classes, such as divider, title, alpha, background,
   * colorAccent, colorPrimary and tabMode, and each copy is a separate constant.
   */
  public static final class attr {
		/**
		 * First attribute number, 0x7f040000. The actionBar*, actionMode* and action* names that
		 * follow sort by character, so actionBarWidgetTheme (0x7f04000a) comes before
		 * actionButtonStyle (0x7f04000b) because 'a' < 'u'.
		 */
		@AttrRes 
		public static final int actionBarDivider = 0x7f040000;
		@AttrRes 
		public static final int actionBarItemBackground = 0x7f040001;
		@AttrRes 
		public static final int actionBarPopupTheme = 0x7f040002;
		@AttrRes 
		public static final int actionBarSize = 0x7f040003;
		@AttrRes 
		public static final int actionBarSplitStyle = 0x7f040004;
		@AttrRes 
		public static final int actionBarStyle = 0x7f040005;
		@AttrRes 
		public static final int actionBarTabBarStyle = 0x7f040006;
		@AttrRes 
		public static final int actionBarTabStyle = 0x7f040007;
		@AttrRes 
		public static final int actionBarTabTextStyle = 0x7f040008;
		@AttrRes 
		public static final int actionBarTheme = 0x7f040009;
		@AttrRes 
		public static final int actionBarWidgetTheme = 0x7f04000a;
		@AttrRes 
		public static final int actionButtonStyle = 0x7f04000b;
		@AttrRes 
		public static final int actionDropDownStyle = 0x7f04000c;
		@AttrRes 
		public static final int actionLayout = 0x7f04000d;
		@AttrRes 
		public static final int actionMenuTextAppearance = 0x7f04000e;
		@AttrRes 
		public static final int actionMenuTextColor = 0x7f04000f;
		@AttrRes 
		public static final int actionModeBackground = 0x7f040010;
		@AttrRes 
		public static final int actionModeCloseButtonStyle = 0x7f040011;
		@AttrRes 
		public static final int actionModeCloseDrawable = 0x7f040012;
		@AttrRes 
		public static final int actionModeCopyDrawable = 0x7f040013;
		@AttrRes 
		public static final int actionModeCutDrawable = 0x7f040014;
		@AttrRes 
		public static final int actionModeFindDrawable = 0x7f040015;
		@AttrRes 
		public static final int actionModePasteDrawable = 0x7f040016;
		@AttrRes 
		public static final int actionModePopupWindowStyle = 0x7f040017;
		@AttrRes 
		public static final int actionModeSelectAllDrawable = 0x7f040018;
		@AttrRes 
		public static final int actionModeShareDrawable = 0x7f040019;
		@AttrRes 
		public static final int actionModeSplitBackground = 0x7f04001a;
		@AttrRes 
		public static final int actionModeStyle = 0x7f04001b;
		@AttrRes 
		public static final int actionModeWebSearchDrawable = 0x7f04001c;
		@AttrRes 
		public static final int actionOverflowButtonStyle = 0x7f04001d;
		@AttrRes 
		public static final int actionOverflowMenuStyle = 0x7f04001e;
		@AttrRes 
		public static final int actionProviderClass = 0x7f04001f;
		@AttrRes 
		public static final int actionViewClass = 0x7f040020;
		@AttrRes 
		public static final int activityChooserViewStyle = 0x7f040021;
		/**
		 * The actualImage entries (resource, scale type, uri) take 0x7f040022 to 0x7f040024, after
		 * activityChooserViewStyle; "acti" < "actu".
		 */
		@AttrRes 
		public static final int actualImageResource = 0x7f040022;
		@AttrRes 
		public static final int actualImageScaleType = 0x7f040023;
		@AttrRes 
		public static final int actualImageUri = 0x7f040024;
		@AttrRes 
		public static final int alertDialogButtonGroupStyle = 0x7f040025;
		@AttrRes 
		public static final int alertDialogCenterButtons = 0x7f040026;
		@AttrRes 
		public static final int alertDialogStyle = 0x7f040027;
		@AttrRes 
		public static final int alertDialogTheme = 0x7f040028;
		@AttrRes 
		public static final int alignContent = 0x7f040029;
		@AttrRes 
		public static final int alignItems = 0x7f04002a;
		@AttrRes 
		public static final int allowStacking = 0x7f04002b;
		/**
		 * R2.attr.alpha and R2.color.alpha share a name but not a value or meaning.
		 * alphabeticModifiers follows at 0x7f04002d because "alpha" is its prefix.
		 */
		@AttrRes 
		public static final int alpha = 0x7f04002c;
		@AttrRes 
		public static final int alphabeticModifiers = 0x7f04002d;
		@AttrRes 
		public static final int animate = 0x7f04002e;
		@AttrRes 
		public static final int arrowHeadLength = 0x7f04002f;
		@AttrRes 
		public static final int arrowShaftLength = 0x7f040030;
		@AttrRes 
		public static final int assetName = 0x7f040031;
		@AttrRes 
		public static final int autoCompleteTextViewStyle = 0x7f040032;
		/**
		 * autoSizeMaxTextSize (0x33) precedes autoSizeMinTextSize (0x34); "Max" < "Min".
		 */
		@AttrRes 
		public static final int autoSizeMaxTextSize = 0x7f040033;
		@AttrRes 
		public static final int autoSizeMinTextSize = 0x7f040034;
		@AttrRes 
		public static final int autoSizePresetSizes = 0x7f040035;
		@AttrRes 
		public static final int autoSizeStepGranularity = 0x7f040036;
		@AttrRes 
		public static final int autoSizeTextType = 0x7f040037;
		/**
		 * R2.attr.background is separate from R2.color.background. backgroundImage,
		 * backgroundSplit, backgroundStacked, backgroundTint and backgroundTintMode follow it in
		 * name order.
		 */
		@AttrRes 
		public static final int background = 0x7f040038;
		@AttrRes 
		public static final int backgroundImage = 0x7f040039;
		@AttrRes 
		public static final int backgroundSplit = 0x7f04003a;
		@AttrRes 
		public static final int backgroundStacked = 0x7f04003b;
		@AttrRes 
		public static final int backgroundTint = 0x7f04003c;
		@AttrRes 
		public static final int backgroundTintMode = 0x7f04003d;
		/**
		 * background_color sorts after backgroundTintMode because '_' (0x5f) is higher than 'T'
		 * (0x54), so it takes 0x7f04003e.
		 */
		@AttrRes 
		public static final int background_color = 0x7f04003e;
		/**
		 * The badge_ entries run 0x7f04003f to 0x7f04004a. badge_bgColor precedes
		 * badge_borderColor because 'g' < 'o'.
		 */
		@AttrRes 
		public static final int badge_bgColor = 0x7f04003f;
		@AttrRes 
		public static final int badge_borderColor = 0x7f040040;
		@AttrRes 
		public static final int badge_borderWidth = 0x7f040041;
		@AttrRes 
		public static final int badge_dragExtra = 0x7f040042;
		@AttrRes 
		public static final int badge_dragable = 0x7f040043;
		@AttrRes 
		public static final int badge_gravity = 0x7f040044;
		@AttrRes 
		public static final int badge_horizontalMargin = 0x7f040045;
		@AttrRes 
		public static final int badge_isResumeTravel = 0x7f040046;
		@AttrRes 
		public static final int badge_padding = 0x7f040047;
		@AttrRes 
		public static final int badge_textColor = 0x7f040048;
		@AttrRes 
		public static final int badge_textSize = 0x7f040049;
		@AttrRes 
		public static final int badge_verticalMargin = 0x7f04004a;
		@AttrRes 
		public static final int barLength = 0x7f04004b;
		@AttrRes 
		public static final int barrierAllowsGoneWidgets = 0x7f04004c;
		@AttrRes 
		public static final int barrierDirection = 0x7f04004d;
		/**
		 * behavior_autoHide at 0x7f04004e starts the behavior_ group that continues with
		 * behavior_fitToContents.
		 */
		@AttrRes 
		public static final int behavior_autoHide = 0x7f04004e;
	
        @AttrRes
        public static final int behavior_fitToContents = 0x7f03004f;
        @AttrRes
        public static final int behavior_hideable = 0x7f030050;
        @AttrRes
        public static final int behavior_overlapTop = 0x7f030051;
        @AttrRes
        public static final int behavior_peekHeight = 0x7f030052;
        @AttrRes
        public static final int behavior_skipCollapsed = 0x7f030053;
        /**
         * bg_color is a separate attribute from background_color and border_color; each is looked
         * up by its own constant.
         */
        @AttrRes
        public static final int bg_color = 0x7f030054;
        @AttrRes
        public static final int borderAlpha = 0x7f030055;
        @AttrRes
        public static final int borderColor = 0x7f030056;
        @AttrRes
        public static final int borderLength = 0x7f030057;
        @AttrRes
        public static final int borderWidth = 0x7f030058;
        /**
         * border_color and border_width sort after borderWidth because '_' is higher than any
         * upper-case letter.
         */
        @AttrRes
        public static final int border_color = 0x7f030059;
        @AttrRes
        public static final int border_width = 0x7f03005a;
        @AttrRes
        public static final int borderlessButtonStyle = 0x7f03005b;
        @AttrRes
        public static final int bottomAppBarStyle = 0x7f03005c;
        @AttrRes
        public static final int bottomNavigationStyle = 0x7f03005d;
        @AttrRes
        public static final int bottomSheetDialogTheme = 0x7f03005e;
        @AttrRes
        public static final int bottomSheetStyle = 0x7f03005f;
        @AttrRes
        public static final int boxBackgroundColor = 0x7f030060;
        @AttrRes
        public static final int boxBackgroundMode = 0x7f030061;
        @AttrRes
        public static final int boxCollapsedPaddingTop = 0x7f030062;
        @AttrRes
        public static final int boxCornerRadiusBottomEnd = 0x7f030063;
        @AttrRes
        public static final int boxCornerRadiusBottomStart = 0x7f030064;
        @AttrRes
        public static final int boxCornerRadiusTopEnd = 0x7f030065;
        @AttrRes
        public static final int boxCornerRadiusTopStart = 0x7f030066;
        @AttrRes
        public static final int boxStrokeColor = 0x7f030067;
        @AttrRes
        public static final int boxStrokeWidth = 0x7f030068;
        /**
         * The bsd_ entries are ordered cancelable, canceledOnTouchOutside, dimAmount, inDuration,
         * inInterpolator, outDuration, outInterpolator; each in* name sorts before its out* twin.
         */
        @AttrRes
        public static final int bsd_cancelable = 0x7f030069;
        @AttrRes
        public static final int bsd_canceledOnTouchOutside = 0x7f03006a;
        @AttrRes
        public static final int bsd_dimAmount = 0x7f03006b;
        @AttrRes
        public static final int bsd_inDuration = 0x7f03006c;
        @AttrRes
        public static final int bsd_inInterpolator = 0x7f03006d;
        @AttrRes
        public static final int bsd_outDuration = 0x7f03006e;
        @AttrRes
        public static final int bsd_outInterpolator = 0x7f03006f;
        /**
         * The buttonBar*Style entries sort Button, Negative, Neutral, Positive before
         * buttonBarStyle, since upper-case letters come before lower-case 's'.
         */
        @AttrRes
        public static final int buttonBarButtonStyle = 0x7f030070;
        @AttrRes
        public static final int buttonBarNegativeButtonStyle = 0x7f030071;
        @AttrRes
        public static final int buttonBarNeutralButtonStyle = 0x7f030072;
        @AttrRes
        public static final int buttonBarPositiveButtonStyle = 0x7f030073;
        @AttrRes
        public static final int buttonBarStyle = 0x7f030074;
        @AttrRes
        public static final int buttonGravity = 0x7f030075;
        @AttrRes
        public static final int buttonIconDimen = 0x7f030076;
        @AttrRes
        public static final int buttonPanelSideLayout = 0x7f030077;
        @AttrRes
        public static final int buttonStyle = 0x7f030078;
        @AttrRes
        public static final int buttonStyleSmall = 0x7f030079;
        @AttrRes
        public static final int buttonTint = 0x7f03007a;
        @AttrRes
        public static final int buttonTintMode = 0x7f03007b;
        /**
         * cBackgroundColor opens the c-prefixed run that ends with cUseRipple. Capital letters
         * after 'c' sort before lower-case ones, so this run precedes cardBackgroundColor.
         */
        @AttrRes
        public static final int cBackgroundColor = 0x7f03007c;
        @AttrRes
        public static final int cBackgroundDrawableRes = 0x7f03007d;
        @AttrRes
        public static final int cBothDividerLineMarginLeft = 0x7f03007e;
        @AttrRes
        public static final int cBothDividerLineMarginRight = 0x7f03007f;
        @AttrRes
        public static final int cBottomDividerLineMarginLR = 0x7f030080;
        @AttrRes
        public static final int cBottomDividerLineMarginLeft = 0x7f030081;
        @AttrRes
        public static final int cBottomDividerLineMarginRight = 0x7f030082;
        @AttrRes
        public static final int cCenterBottomTextColor = 0x7f030083;
        @AttrRes
        public static final int cCenterBottomTextSize = 0x7f030084;
        @AttrRes
        public static final int cCenterBottomTextString = 0x7f030085;
        @AttrRes
        public static final int cCenterIconDrawablePadding = 0x7f030086;
        /**
         * Each cCenterIconResForDrawable* entry names one side: Bottom, Left, Right, Top, in that
         * order.
         */
        @AttrRes
        public static final int cCenterIconResForDrawableBottom = 0x7f030087;
        @AttrRes
        public static final int cCenterIconResForDrawableLeft = 0x7f030088;
        @AttrRes
        public static final int cCenterIconResForDrawableRight = 0x7f030089;
        @AttrRes
        public static final int cCenterIconResForDrawableTop = 0x7f03008a;
        @AttrRes
        public static final int cCenterSpaceHeight = 0x7f03008b;
        @AttrRes
        public static final int cCenterTextColor = 0x7f03008c;
        @AttrRes
        public static final int cCenterTextSize = 0x7f03008d;
        @AttrRes
        public static final int cCenterTextString = 0x7f03008e;
        @AttrRes
        public static final int cCenterTextViewGravity = 0x7f03008f;
        @AttrRes
        public static final int cCenterTextViewLineSpacingExtra = 0x7f030090;
        @AttrRes
        public static final int cCenterTopTextColor = 0x7f030091;
        @AttrRes
        public static final int cCenterTopTextSize = 0x7f030092;
        @AttrRes
        public static final int cCenterTopTextString = 0x7f030093;
        /**
         * cCenterViewIsClickable and the matching cLeftViewIsClickable and cRightViewIsClickable
         * are separate attributes, one per position.
         */
        @AttrRes
        public static final int cCenterViewIsClickable = 0x7f030094;
        @AttrRes
        public static final int cCenterViewMarginLeft = 0x7f030095;
        @AttrRes
        public static final int cCenterViewPaddingLeft = 0x7f030096;
        @AttrRes
        public static final int cCenterViewPaddingRight = 0x7f030097;
        @AttrRes
        public static final int cDividerLineColor = 0x7f030098;
        @AttrRes
        public static final int cDividerLineHeight = 0x7f030099;
        /**
         * cIsCenterAlignLeft sorts between the cDividerLine entries and the cLeft entries because
         * 'I' falls between 'D' and 'L'.
         */
        @AttrRes
        public static final int cIsCenterAlignLeft = 0x7f03009a;
        @AttrRes
        public static final int cLeftBottomTextColor = 0x7f03009b;
        @AttrRes
        public static final int cLeftBottomTextSize = 0x7f03009c;
        @AttrRes
        public static final int cLeftBottomTextString = 0x7f03009d;
        @AttrRes
        public static final int cLeftIconDrawablePadding = 0x7f03009e;
        @AttrRes
        public static final int cLeftIconResForDrawableBottom = 0x7f03009f;
        @AttrRes
        public static final int cLeftIconResForDrawableLeft = 0x7f0300a0;
        @AttrRes
        public static final int cLeftIconResForDrawableRight = 0x7f0300a1;
        @AttrRes
        public static final int cLeftIconResForDrawableTop = 0x7f0300a2;
        @AttrRes
        public static final int cLeftImageViewDrawableRes = 0x7f0300a3;
        @AttrRes
        public static final int cLeftImageViewMarginLeft = 0x7f0300a4;
        @AttrRes
        public static final int cLeftTextColor = 0x7f0300a5;
        @AttrRes
        public static final int cLeftTextSize = 0x7f0300a6;
        @AttrRes
        public static final int cLeftTextString = 0x7f0300a7;
        @AttrRes
        public static final int cLeftTextViewGravity = 0x7f0300a8;
        @AttrRes
        public static final int cLeftTextViewLineSpacingExtra = 0x7f0300a9;
        @AttrRes
        public static final int cLeftTopTextColor = 0x7f0300aa;
        @AttrRes
        public static final int cLeftTopTextSize = 0x7f0300ab;
        @AttrRes
        public static final int cLeftTopTextString = 0x7f0300ac;
        @AttrRes
        public static final int cLeftViewIsClickable = 0x7f0300ad;
        @AttrRes
        public static final int cLeftViewPaddingLeft = 0x7f0300ae;
        @AttrRes
        public static final int cLeftViewPaddingRight = 0x7f0300af;
        @AttrRes
        public static final int cRightBottomTextColor = 0x7f0300b0;
        @AttrRes
        public static final int cRightBottomTextSize = 0x7f0300b1;
        @AttrRes
        public static final int cRightBottomTextString = 0x7f0300b2;
        @AttrRes
        public static final int cRightIconDrawablePadding = 0x7f0300b3;
        @AttrRes
        public static final int cRightIconResForDrawableBottom = 0x7f0300b4;
        @AttrRes
        public static final int cRightIconResForDrawableLeft = 0x7f0300b5;
        @AttrRes
        public static final int cRightIconResForDrawableRight = 0x7f0300b6;
        @AttrRes
        public static final int cRightIconResForDrawableTop = 0x7f0300b7;
        @AttrRes
        public static final int cRightTextColor = 0x7f0300b8;
        @AttrRes
        public static final int cRightTextSize = 0x7f0300b9;
        @AttrRes
        public static final int cRightTextString = 0x7f0300ba;
        @AttrRes
        public static final int cRightTextViewGravity = 0x7f0300bb;
        @AttrRes
        public static final int cRightTextViewLineSpacingExtra = 0x7f0300bc;
        @AttrRes
        public static final int cRightTopTextColor = 0x7f0300bd;
        @AttrRes
        public static final int cRightTopTextSize = 0x7f0300be;
        @AttrRes
        public static final int cRightTopTextString = 0x7f0300bf;
        @AttrRes
        public static final int cRightViewIsClickable = 0x7f0300c0;
        @AttrRes
        public static final int cRightViewPaddingLeft = 0x7f0300c1;
        @AttrRes
        public static final int cRightViewPaddingRight = 0x7f0300c2;
        /**
         * cSetLines, cSetMaxEms and cSetSingleLine sort as Lines < MaxEms < SingleLine.
         */
        @AttrRes
        public static final int cSetLines = 0x7f0300c3;
        @AttrRes
        public static final int cSetMaxEms = 0x7f0300c4;
        @AttrRes
        public static final int cSetSingleLine = 0x7f0300c5;
        /**
         * cShowDividerLineType comes after the cSet entries because "Sh" > "Se".
         */
        @AttrRes
        public static final int cShowDividerLineType = 0x7f0300c6;
        @AttrRes
        public static final int cTopDividerLineMarginLR = 0x7f0300c7;
        @AttrRes
        public static final int cTopDividerLineMarginLeft = 0x7f0300c8;
        @AttrRes
        public static final int cTopDividerLineMarginRight = 0x7f0300c9;
        /**
         * Last of the c-prefixed run; cardBackgroundColor takes the value right after it, since
         * lower-case 'a' sorts above every capital.
         */
        @AttrRes
        public static final int cUseRipple = 0x7f0300ca;
        @AttrRes
        public static final int cardBackgroundColor = 0x7f0300cb;
        @AttrRes
        public static final int cardCornerRadius = 0x7f0300cc;
        @AttrRes
        public static final int cardElevation = 0x7f0300cd;
        @AttrRes
        public static final int cardMaxElevation = 0x7f0300ce;
        @AttrRes
        public static final int cardPreventCornerOverlap = 0x7f0300cf;
        @AttrRes
        public static final int cardUseCompatPadding = 0x7f0300d0;
        @AttrRes
        public static final int cardViewStyle = 0x7f0300d1;
        /**
         * The cbd_ names sort animDuration, boxSize, cornerRadius, height, strokeColor,
         * strokeSize, tickColor, width.
         */
        @AttrRes
        public static final int cbd_animDuration = 0x7f0300d2;
        @AttrRes
        public static final int cbd_boxSize = 0x7f0300d3;
        @AttrRes
        public static final int cbd_cornerRadius = 0x7f0300d4;
        @AttrRes
        public static final int cbd_height = 0x7f0300d5;
        @AttrRes
        public static final int cbd_strokeColor = 0x7f0300d6;
        @AttrRes
        public static final int cbd_strokeSize = 0x7f0300d7;
        @AttrRes
        public static final int cbd_tickColor = 0x7f0300d8;
        @AttrRes
        public static final int cbd_width = 0x7f0300d9;
        /**
         * center_image follows the cbd_ entries because "ce" > "cb".
         */
        @AttrRes
        public static final int center_image = 0x7f0300da;
        @AttrRes
        public static final int chainUseRtl = 0x7f0300db;
        @AttrRes
        public static final int checkboxStyle = 0x7f0300dc;
        @AttrRes
        public static final int checkedChip = 0x7f0300dd;
        @AttrRes
        public static final int checkedIcon = 0x7f0300de;
        @AttrRes
        public static final int checkedIconEnabled = 0x7f0300df;
        @AttrRes
        public static final int checkedIconVisible = 0x7f0300e0;
        @AttrRes
        public static final int checkedTextViewStyle = 0x7f0300e1;
        @AttrRes
        public static final int chipBackgroundColor = 0x7f0300e2;
        @AttrRes
        public static final int chipCornerRadius = 0x7f0300e3;
        @AttrRes
        public static final int chipEndPadding = 0x7f0300e4;
        @AttrRes
        public static final int chipGroupStyle = 0x7f0300e5;
        @AttrRes
        public static final int chipIcon = 0x7f0300e6;
        @AttrRes
        public static final int chipIconEnabled = 0x7f0300e7;
        @AttrRes
        public static final int chipIconSize = 0x7f0300e8;
        @AttrRes
        public static final int chipIconTint = 0x7f0300e9;
        @AttrRes
        public static final int chipIconVisible = 0x7f0300ea;
        @AttrRes
        public static final int chipMinHeight = 0x7f0300eb;
        @AttrRes
        public static final int chipSpacing = 0x7f0300ec;
        @AttrRes
        public static final int chipSpacingHorizontal = 0x7f0300ed;
        @AttrRes
        public static final int chipSpacingVertical = 0x7f0300ee;
        @AttrRes
        public static final int chipStandaloneStyle = 0x7f0300ef;
        @AttrRes
        public static final int chipStartPadding = 0x7f0300f0;
        @AttrRes
        public static final int chipStrokeColor = 0x7f0300f1;
        @AttrRes
        public static final int chipStrokeWidth = 0x7f0300f2;
        @AttrRes
        public static final int chipStyle = 0x7f0300f3;
        /**
         * The civ_ entries are civ_border_color, civ_border_overlay, civ_border_width and
         * civ_fill_color, in that order.
         */
        @AttrRes
        public static final int civ_border_color = 0x7f0300f4;
        @AttrRes
        public static final int civ_border_overlay = 0x7f0300f5;
        @AttrRes
        public static final int civ_border_width = 0x7f0300f6;
        @AttrRes
        public static final int civ_fill_color = 0x7f0300f7;
        /**
         * closeIcon comes before closeIconEnabled and the other closeIcon* variants because it is
         * their shared prefix.
         */
        @AttrRes
        public static final int closeIcon = 0x7f0300f8;
        @AttrRes
        public static final int closeIconEnabled = 0x7f0300f9;
        @AttrRes
        public static final int closeIconEndPadding = 0x7f0300fa;
        @AttrRes
        public static final int closeIconSize = 0x7f0300fb;
        @AttrRes
        public static final int closeIconStartPadding = 0x7f0300fc;
        @AttrRes
        public static final int closeIconTint = 0x7f0300fd;
        @AttrRes
        public static final int closeIconVisible = 0x7f0300fe;
        @AttrRes
        public static final int closeItemLayout = 0x7f0300ff;
        @AttrRes
        public static final int collapseContentDescription = 0x7f030100;
        @AttrRes
        public static final int collapseIcon = 0x7f030101;
        @AttrRes
        public static final int collapsedTitleGravity = 0x7f030102;
        @AttrRes
        public static final int collapsedTitleTextAppearance = 0x7f030103;
        /**
         * R2.attr.color is a field named color inside attr. It does not clash with the nested
         * class R2.color because fields and classes are separate namespaces.
         */
        @AttrRes
        public static final int color = 0x7f030104;
        /**
         * R2.attr.colorAccent refers to a theme attribute. R2.color.colorAccent is a color
         * resource number with its own value.
         */
        @AttrRes
        public static final int colorAccent = 0x7f030105;
        @AttrRes
        public static final int colorBackgroundFloating = 0x7f030106;
        @AttrRes
        public static final int colorButtonNormal = 0x7f030107;
        @AttrRes
        public static final int colorControlActivated = 0x7f030108;
        @AttrRes
        public static final int colorControlHighlight = 0x7f030109;
        @AttrRes
        public static final int colorControlNormal = 0x7f03010a;
        @AttrRes
        public static final int colorError = 0x7f03010b;
        /**
         * R2.attr.colorPrimary and R2.color.colorPrimary are two separate constants;
         * colorPrimaryDark follows this one as the longer name.
         */
        @AttrRes
        public static final int colorPrimary = 0x7f03010c;
        @AttrRes
        public static final int colorPrimaryDark = 0x7f03010d;
        @AttrRes
        public static final int colorSecondary = 0x7f03010e;
        @AttrRes
        public static final int colorSwitchThumbNormal = 0x7f03010f;
        @AttrRes
        public static final int commitIcon = 0x7f030110;
        @AttrRes
        public static final int constraintSet = 0x7f030111;
        /**
         * constraint_referenced_ids follows constraintSet because '_' is higher than 'S'.
         */
        @AttrRes
        public static final int constraint_referenced_ids = 0x7f030112;
        @AttrRes
        public static final int content = 0x7f030113;
        @AttrRes
        public static final int contentDescription = 0x7f030114;
        @AttrRes
        public static final int contentInsetEnd = 0x7f030115;
        @AttrRes
        public static final int contentInsetEndWithActions = 0x7f030116;
        @AttrRes
        public static final int contentInsetLeft = 0x7f030117;
        @AttrRes
        public static final int contentInsetRight = 0x7f030118;
        @AttrRes
        public static final int contentInsetStart = 0x7f030119;
        @AttrRes
        public static final int contentInsetStartWithNavigation = 0x7f03011a;
        @AttrRes
        public static final int contentPadding = 0x7f03011b;
        @AttrRes
        public static final int contentPaddingBottom = 0x7f03011c;
        @AttrRes
        public static final int contentPaddingLeft = 0x7f03011d;
        @AttrRes
        public static final int contentPaddingRight = 0x7f03011e;
        @AttrRes
        public static final int contentPaddingTop = 0x7f03011f;
        @AttrRes
        public static final int contentScrim = 0x7f030120;
        /**
         * contentView_id sorts after contentView as the longer name.
         */
        @AttrRes
        public static final int contentView = 0x7f030121;
        @AttrRes
        public static final int contentView_id = 0x7f030122;
        @AttrRes
        public static final int controlBackground = 0x7f030123;
        @AttrRes
        public static final int coordinatorLayoutStyle = 0x7f030124;
        @AttrRes
        public static final int cornerRadius = 0x7f030125;
        @AttrRes
        public static final int counterEnabled = 0x7f030126;
        @AttrRes
        public static final int counterMaxLength = 0x7f030127;
        @AttrRes
        public static final int counterOverflowTextAppearance = 0x7f030128;
        @AttrRes
        public static final int counterTextAppearance = 0x7f030129;
        /**
         * cpd_ entries run inAnimDuration, inStepColors, inStepPercent, initialAngle,
         * keepDuration, and on to transformInterpolator. "in" followed by 'A' or 'S' sorts before
         * "ini".
         */
        @AttrRes
        public static final int cpd_inAnimDuration = 0x7f03012a;
        @AttrRes
        public static final int cpd_inStepColors = 0x7f03012b;
        @AttrRes
        public static final int cpd_inStepPercent = 0x7f03012c;
        @AttrRes
        public static final int cpd_initialAngle = 0x7f03012d;
        @AttrRes
        public static final int cpd_keepDuration = 0x7f03012e;
        @AttrRes
        public static final int cpd_maxSweepAngle = 0x7f03012f;
        @AttrRes
        public static final int cpd_minSweepAngle = 0x7f030130;
        @AttrRes
        public static final int cpd_outAnimDuration = 0x7f030131;
        @AttrRes
        public static final int cpd_padding = 0x7f030132;
        @AttrRes
        public static final int cpd_reverse = 0x7f030133;
        @AttrRes
        public static final int cpd_rotateDuration = 0x7f030134;
        @AttrRes
        public static final int cpd_strokeColor = 0x7f030135;
        @AttrRes
        public static final int cpd_strokeColors = 0x7f030136;
        @AttrRes
        public static final int cpd_strokeSecondaryColor = 0x7f030137;
        @AttrRes
        public static final int cpd_strokeSize = 0x7f030138;
        @AttrRes
        public static final int cpd_transformDuration = 0x7f030139;
        @AttrRes
        public static final int cpd_transformInterpolator = 0x7f03013a;
        /**
         * cpv_ entries start with cpv_autoTextColor. cpv_barColor1 to cpv_barColor3 follow
         * cpv_barColor as longer names.
         */
        @AttrRes
        public static final int cpv_autoTextColor = 0x7f03013b;
        @AttrRes
        public static final int cpv_autoTextSize = 0x7f03013c;
        @AttrRes
        public static final int cpv_barColor = 0x7f03013d;
        @AttrRes
        public static final int cpv_barColor1 = 0x7f03013e;
        @AttrRes
        public static final int cpv_barColor2 = 0x7f03013f;
        @AttrRes
        public static final int cpv_barColor3 = 0x7f030140;
        @AttrRes
        public static final int cpv_barStartEndLine = 0x7f030141;
        @AttrRes
        public static final int cpv_barStartEndLineColor = 0x7f030142;
        @AttrRes
        public static final int cpv_barStartEndLineSweep = 0x7f030143;
        @AttrRes
        public static final int cpv_barStartEndLineWidth = 0x7f030144;
        @AttrRes
        public static final int cpv_barStrokeCap = 0x7f030145;
        @AttrRes
        public static final int cpv_barWidth = 0x7f030146;
        @AttrRes
        public static final int cpv_blockCount = 0x7f030147;
        @AttrRes
        public static final int cpv_blockScale = 0x7f030148;
        @AttrRes
        public static final int cpv_decimalFormat = 0x7f030149;
        @AttrRes
        public static final int cpv_direction = 0x7f03014a;
        @AttrRes
        public static final int cpv_fillColor = 0x7f03014b;
        @AttrRes
        public static final int cpv_innerContourColor = 0x7f03014c;
        @AttrRes
        public static final int cpv_innerContourSize = 0x7f03014d;
        /**
         * cpv_maxValue precedes cpv_maxValueAllowed, which precedes cpv_minValueAllowed; "max" <
         * "min".
         */
        @AttrRes
        public static final int cpv_maxValue = 0x7f03014e;
        @AttrRes
        public static final int cpv_maxValueAllowed = 0x7f03014f;
        @AttrRes
        public static final int cpv_minValueAllowed = 0x7f030150;
        @AttrRes
        public static final int cpv_outerContourColor = 0x7f030151;
        @AttrRes
        public static final int cpv_outerContourSize = 0x7f030152;
        @AttrRes
        public static final int cpv_rimColor = 0x7f030153;
        @AttrRes
        public static final int cpv_rimWidth = 0x7f030154;
        @AttrRes
        public static final int cpv_roundToBlock = 0x7f030155;
        @AttrRes
        public static final int cpv_roundToWholeNumber = 0x7f030156;
        @AttrRes
        public static final int cpv_seekMode = 0x7f030157;
        @AttrRes
        public static final int cpv_showTextInSpinningMode = 0x7f030158;
        @AttrRes
        public static final int cpv_showUnit = 0x7f030159;
        @AttrRes
        public static final int cpv_spin = 0x7f03015a;
        @AttrRes
        public static final int cpv_spinBarLength = 0x7f03015b;
        @AttrRes
        public static final int cpv_spinColor = 0x7f03015c;
        @AttrRes
        public static final int cpv_spinSpeed = 0x7f03015d;
        @AttrRes
        public static final int cpv_startAngle = 0x7f03015e;
        @AttrRes
        public static final int cpv_text = 0x7f03015f;
        @AttrRes
        public static final int cpv_textColor = 0x7f030160;
        @AttrRes
        public static final int cpv_textMode = 0x7f030161;
        @AttrRes
        public static final int cpv_textScale = 0x7f030162;
        @AttrRes
        public static final int cpv_textSize = 0x7f030163;
        @AttrRes
        public static final int cpv_textTypeface = 0x7f030164;
        @AttrRes
        public static final int cpv_unit = 0x7f030165;
        @AttrRes
        public static final int cpv_unitColor = 0x7f030166;
        @AttrRes
        public static final int cpv_unitPosition = 0x7f030167;
        @AttrRes
        public static final int cpv_unitScale = 0x7f030168;
        @AttrRes
        public static final int cpv_unitSize = 0x7f030169;
        @AttrRes
        public static final int cpv_unitToTextScale = 0x7f03016a;
        @AttrRes
        public static final int cpv_unitTypeface = 0x7f03016b;
        @AttrRes
        public static final int cpv_value = 0x7f03016c;
        /**
         * crop* entries sort BorderColor, BorderWidth, FocusHeight, FocusWidth, MaskColor, Style.
         */
        @AttrRes
        public static final int cropBorderColor = 0x7f03016d;
        @AttrRes
        public static final int cropBorderWidth = 0x7f03016e;
        @AttrRes
        public static final int cropFocusHeight = 0x7f03016f;
        @AttrRes
        public static final int cropFocusWidth = 0x7f030170;
        @AttrRes
        public static final int cropMaskColor = 0x7f030171;
        @AttrRes
        public static final int cropStyle = 0x7f030172;
        @AttrRes
        public static final int customNavigationLayout = 0x7f030173;
        @AttrRes
        public static final int defaultQueryHint = 0x7f030174;
        /**
         * di_ entries run from di_actionBackground to di_titleTextColor in name order.
         * di_checkBoxStyle is followed by di_cornerRadius because "ch" < "co".
         */
        @AttrRes
        public static final int di_actionBackground = 0x7f030175;
        @AttrRes
        public static final int di_actionRipple = 0x7f030176;
        @AttrRes
        public static final int di_actionTextAppearance = 0x7f030177;
        @AttrRes
        public static final int di_actionTextColor = 0x7f030178;
        @AttrRes
        public static final int di_backgroundColor = 0x7f030179;
        @AttrRes
        public static final int di_cancelable = 0x7f03017a;
        @AttrRes
        public static final int di_canceledOnTouchOutside = 0x7f03017b;
        @AttrRes
        public static final int di_checkBoxStyle = 0x7f03017c;
    
        /**
         * di_cornerRadius continues the di_ names after di_checkBoxStyle.
         */
        @AttrRes
        public static final int di_cornerRadius = 0x7f04017d;
        @AttrRes
        public static final int di_dimAmount = 0x7f04017e;
        @AttrRes
        public static final int di_dividerColor = 0x7f04017f;
        @AttrRes
        public static final int di_dividerHeight = 0x7f040180;
        @AttrRes
        public static final int di_elevation = 0x7f040181;
        @AttrRes
        public static final int di_inAnimation = 0x7f040182;
        @AttrRes
        public static final int di_itemHeight = 0x7f040183;
        @AttrRes
        public static final int di_itemTextAppearance = 0x7f040184;
        @AttrRes
        public static final int di_layoutDirection = 0x7f040185;
        @AttrRes
        public static final int di_maxElevation = 0x7f040186;
        @AttrRes
        public static final int di_maxHeight = 0x7f040187;
        @AttrRes
        public static final int di_maxWidth = 0x7f040188;
        @AttrRes
        public static final int di_messageTextAppearance = 0x7f040189;
        @AttrRes
        public static final int di_messageTextColor = 0x7f04018a;
        /**
         * Each action kind has four entries, Background, Ripple, TextAppearance and TextColor,
         * ordered negative, neutral, positive.
         */
        @AttrRes
        public static final int di_negativeActionBackground = 0x7f04018b;
        @AttrRes
        public static final int di_negativeActionRipple = 0x7f04018c;
        @AttrRes
        public static final int di_negativeActionTextAppearance = 0x7f04018d;
        @AttrRes
        public static final int di_negativeActionTextColor = 0x7f04018e;
        @AttrRes
        public static final int di_neutralActionBackground = 0x7f04018f;
        @AttrRes
        public static final int di_neutralActionRipple = 0x7f040190;
        @AttrRes
        public static final int di_neutralActionTextAppearance = 0x7f040191;
        @AttrRes
        public static final int di_neutralActionTextColor = 0x7f040192;
        @AttrRes
        public static final int di_outAnimation = 0x7f040193;
        @AttrRes
        public static final int di_positiveActionBackground = 0x7f040194;
        @AttrRes
        public static final int di_positiveActionRipple = 0x7f040195;
        @AttrRes
        public static final int di_positiveActionTextAppearance = 0x7f040196;
        @AttrRes
        public static final int di_positiveActionTextColor = 0x7f040197;
        @AttrRes
        public static final int di_radioButtonStyle = 0x7f040198;
        @AttrRes
        public static final int di_titleTextAppearance = 0x7f040199;
        @AttrRes
        public static final int di_titleTextColor = 0x7f04019a;
        @AttrRes
        public static final int dialogCornerRadius = 0x7f04019b;
        @AttrRes
        public static final int dialogPreferredPadding = 0x7f04019c;
        @AttrRes
        public static final int dialogTheme = 0x7f04019d;
        @AttrRes
        public static final int displayOptions = 0x7f04019e;
        /**
         * R2.attr.divider is separate from R2.dimen.divider and R2.color.divider. Use the one
         * matching the lookup: a theme attribute, a size or a color.
         */
        @AttrRes
        public static final int divider = 0x7f04019f;
        @AttrRes
        public static final int dividerHorizontal = 0x7f0401a0;
        @AttrRes
        public static final int dividerPadding = 0x7f0401a1;
        @AttrRes
        public static final int dividerVertical = 0x7f0401a2;
        /**
         * dp_ attributes here are unrelated to the dimen dp_10, dp_4, dp_40 and dp_72 entries;
         * only the prefix is shared.
         */
        @AttrRes
        public static final int dp_animDuration = 0x7f0401a3;
        @AttrRes
        public static final int dp_day = 0x7f0401a4;
        @AttrRes
        public static final int dp_dayMax = 0x7f0401a5;
        @AttrRes
        public static final int dp_dayMin = 0x7f0401a6;
        @AttrRes
        public static final int dp_dayTextSize = 0x7f0401a7;
        @AttrRes
        public static final int dp_fontFamily = 0x7f0401a8;
        @AttrRes
        public static final int dp_headerPrimaryColor = 0x7f0401a9;
        @AttrRes
        public static final int dp_headerPrimaryHeight = 0x7f0401aa;
        @AttrRes
        public static final int dp_headerPrimaryTextSize = 0x7f0401ab;
        @AttrRes
        public static final int dp_headerSecondaryColor = 0x7f0401ac;
        @AttrRes
        public static final int dp_headerSecondaryHeight = 0x7f0401ad;
        @AttrRes
        public static final int dp_headerSecondaryTextSize = 0x7f0401ae;
        @AttrRes
        public static final int dp_inInterpolator = 0x7f0401af;
        /**
         * dp_month, dp_monthMax and dp_monthMin follow dp_inInterpolator; "in" < "mo".
         */
        @AttrRes
        public static final int dp_month = 0x7f0401b0;
        @AttrRes
        public static final int dp_monthMax = 0x7f0401b1;
        @AttrRes
        public static final int dp_monthMin = 0x7f0401b2;
        @AttrRes
        public static final int dp_outInterpolator = 0x7f0401b3;
        @AttrRes
        public static final int dp_selectionColor = 0x7f0401b4;
        @AttrRes
        public static final int dp_textColor = 0x7f0401b5;
        @AttrRes
        public static final int dp_textDisableColor = 0x7f0401b6;
        @AttrRes
        public static final int dp_textHeaderColor = 0x7f0401b7;
        @AttrRes
        public static final int dp_textHighlightColor = 0x7f0401b8;
        @AttrRes
        public static final int dp_textLabelColor = 0x7f0401b9;
        @AttrRes
        public static final int dp_textStyle = 0x7f0401ba;
        @AttrRes
        public static final int dp_year = 0x7f0401bb;
        @AttrRes
        public static final int dp_yearItemHeight = 0x7f0401bc;
        @AttrRes
        public static final int dp_yearMax = 0x7f0401bd;
        @AttrRes
        public static final int dp_yearMin = 0x7f0401be;
        @AttrRes
        public static final int dp_yearTextSize = 0x7f0401bf;
        @AttrRes
        public static final int drawableSize = 0x7f0401c0;
        @AttrRes
        public static final int drawerArrowStyle = 0x7f0401c1;
        @AttrRes
        public static final int dropDownListViewStyle = 0x7f0401c2;
        @AttrRes
        public static final int dropdownListPreferredItemHeight = 0x7f0401c3;
        @AttrRes
        public static final int editTextBackground = 0x7f0401c4;
        @AttrRes
        public static final int editTextColor = 0x7f0401c5;
        @AttrRes
        public static final int editTextStyle = 0x7f0401c6;
        /**
         * elevation, emptyView and emptyVisibility sort by character: "el" < "em", then "View" <
         * "Visibility" at the fifth letter.
         */
        @AttrRes
        public static final int elevation = 0x7f0401c7;
        @AttrRes
        public static final int emptyView = 0x7f0401c8;
        @AttrRes
        public static final int emptyVisibility = 0x7f0401c9;
        @AttrRes
        public static final int enforceMaterialTheme = 0x7f0401ca;
        @AttrRes
        public static final int enforceTextAppearance = 0x7f0401cb;
        @AttrRes
        public static final int errorEnabled = 0x7f0401cc;
        @AttrRes
        public static final int errorTextAppearance = 0x7f0401cd;
        @AttrRes
        public static final int errorView = 0x7f0401ce;
        /**
         * et_ entries run from et_autoCompleteMode to et_supportTextSize in name order. The
         * et_divider* group precedes et_error.
         */
        @AttrRes
        public static final int et_autoCompleteMode = 0x7f0401cf;
        @AttrRes
        public static final int et_dividerAnimDuration = 0x7f0401d0;
        @AttrRes
        public static final int et_dividerColor = 0x7f0401d1;
        @AttrRes
        public static final int et_dividerCompoundPadding = 0x7f0401d2;
        @AttrRes
        public static final int et_dividerErrorColor = 0x7f0401d3;
        @AttrRes
        public static final int et_dividerHeight = 0x7f0401d4;
        @AttrRes
        public static final int et_dividerPadding = 0x7f0401d5;
        @AttrRes
        public static final int et_error = 0x7f0401d6;
        @AttrRes
        public static final int et_helper = 0x7f0401d7;
        @AttrRes
        public static final int et_inputId = 0x7f0401d8;
        @AttrRes
        public static final int et_labelEllipsize = 0x7f0401d9;
        @AttrRes
        public static final int et_labelEnable = 0x7f0401da;
        @AttrRes
        public static final int et_labelInAnim = 0x7f0401db;
        @AttrRes
        public static final int et_labelOutAnim = 0x7f0401dc;
        @AttrRes
        public static final int et_labelPadding = 0x7f0401dd;
        @AttrRes
        public static final int et_labelTextAppearance = 0x7f0401de;
        @AttrRes
        public static final int et_labelTextColor = 0x7f0401df;
        @AttrRes
        public static final int et_labelTextSize = 0x7f0401e0;
        @AttrRes
        public static final int et_supportEllipsize = 0x7f0401e1;
        @AttrRes
        public static final int et_supportLines = 0x7f0401e2;
        @AttrRes
        public static final int et_supportMaxChars = 0x7f0401e3;
        @AttrRes
        public static final int et_supportMaxLines = 0x7f0401e4;
        @AttrRes
        public static final int et_supportMode = 0x7f0401e5;
        @AttrRes
        public static final int et_supportPadding = 0x7f0401e6;
        @AttrRes
        public static final int et_supportSingleLine = 0x7f0401e7;
        @AttrRes
        public static final int et_supportTextAppearance = 0x7f0401e8;
        @AttrRes
        public static final int et_supportTextColor = 0x7f0401e9;
        @AttrRes
        public static final int et_supportTextErrorColor = 0x7f0401ea;
        @AttrRes
        public static final int et_supportTextSize = 0x7f0401eb;
        @AttrRes
        public static final int expandActivityOverflowButtonDrawable = 0x7f0401ec;
        @AttrRes
        public static final int expanded = 0x7f0401ed;
        @AttrRes
        public static final int expandedTitleGravity = 0x7f0401ee;
        @AttrRes
        public static final int expandedTitleMargin = 0x7f0401ef;
        @AttrRes
        public static final int expandedTitleMarginBottom = 0x7f0401f0;
        @AttrRes
        public static final int expandedTitleMarginEnd = 0x7f0401f1;
        @AttrRes
        public static final int expandedTitleMarginStart = 0x7f0401f2;
        @AttrRes
        public static final int expandedTitleMarginTop = 0x7f0401f3;
        @AttrRes
        public static final int expandedTitleTextAppearance = 0x7f0401f4;
        @AttrRes
        public static final int externalRouteEnabledDrawable = 0x7f0401f5;
        /**
         * fabAlignmentMode and the other fab* camel-case names sort before fab_animDuration
         * because upper-case letters are below '_'.
         */
        @AttrRes
        public static final int fabAlignmentMode = 0x7f0401f6;
        @AttrRes
        public static final int fabCradleMargin = 0x7f0401f7;
        @AttrRes
        public static final int fabCradleRoundedCornerRadius = 0x7f0401f8;
        @AttrRes
        public static final int fabCradleVerticalOffset = 0x7f0401f9;
        @AttrRes
        public static final int fabCustomSize = 0x7f0401fa;
        @AttrRes
        public static final int fabSize = 0x7f0401fb;
        @AttrRes
        public static final int fab_animDuration = 0x7f0401fc;
        @AttrRes
        public static final int fab_backgroundAnimDuration = 0x7f0401fd;
        @AttrRes
        public static final int fab_backgroundColor = 0x7f0401fe;
        @AttrRes
        public static final int fab_colorDisabled = 0x7f0401ff;
        @AttrRes
        public static final int fab_colorNormal = 0x7f040200;
        @AttrRes
        public static final int fab_colorPressed = 0x7f040201;
        @AttrRes
        public static final int fab_colorRipple = 0x7f040202;
        @AttrRes
        public static final int fab_elevation = 0x7f040203;
        @AttrRes
        public static final int fab_elevationCompat = 0x7f040204;
        @AttrRes
        public static final int fab_hideAnimation = 0x7f040205;
        @AttrRes
        public static final int fab_iconLineMorphing = 0x7f040206;
        @AttrRes
        public static final int fab_iconSize = 0x7f040207;
        @AttrRes
        public static final int fab_iconSrc = 0x7f040208;
        @AttrRes
        public static final int fab_interpolator = 0x7f040209;
        /**
         * fab_label precedes the fab_progress entries. fab_progress_backgroundColor through
         * fab_progress_showBackground follow fab_progress as the longer names.
         */
        @AttrRes
        public static final int fab_label = 0x7f04020a;
        @AttrRes
        public static final int fab_progress = 0x7f04020b;
        @AttrRes
        public static final int fab_progress_backgroundColor = 0x7f04020c;
        @AttrRes
        public static final int fab_progress_color = 0x7f04020d;
        @AttrRes
        public static final int fab_progress_indeterminate = 0x7f04020e;
        @AttrRes
        public static final int fab_progress_max = 0x7f04020f;
        @AttrRes
        public static final int fab_progress_showBackground = 0x7f040210;
        @AttrRes
        public static final int fab_radius = 0x7f040211;
        @AttrRes
        public static final int fab_shadowColor = 0x7f040212;
        @AttrRes
        public static final int fab_shadowRadius = 0x7f040213;
        @AttrRes
        public static final int fab_shadowXOffset = 0x7f040214;
        @AttrRes
        public static final int fab_shadowYOffset = 0x7f040215;
        @AttrRes
        public static final int fab_showAnimation = 0x7f040216;
        @AttrRes
        public static final int fab_showShadow = 0x7f040217;
        /**
         * fab_size is the last fab_ entry; fadeDuration follows because "fad" > "fab".
         */
        @AttrRes
        public static final int fab_size = 0x7f040218;
        @AttrRes
        public static final int fadeDuration = 0x7f040219;
        @AttrRes
        public static final int failureImage = 0x7f04021a;
        @AttrRes
        public static final int failureImageScaleType = 0x7f04021b;
        @AttrRes
        public static final int fastScrollEnabled = 0x7f04021c;
        @AttrRes
        public static final int fastScrollHorizontalThumbDrawable = 0x7f04021d;
        @AttrRes
        public static final int fastScrollHorizontalTrackDrawable = 0x7f04021e;
        @AttrRes
        public static final int fastScrollVerticalThumbDrawable = 0x7f04021f;
        @AttrRes
        public static final int fastScrollVerticalTrackDrawable = 0x7f040220;
        @AttrRes
        public static final int finderOffset = 0x7f040221;
        @AttrRes
        public static final int firstBaselineToTopHeight = 0x7f040222;
        @AttrRes
        public static final int flexDirection = 0x7f040223;
        @AttrRes
        public static final int flexWrap = 0x7f040224;
        @AttrRes
        public static final int floatingActionButtonStyle = 0x7f040225;
        /**
         * font precedes fontFamily and the fontProvider* entries as their shared prefix.
         */
        @AttrRes
        public static final int font = 0x7f040226;
        @AttrRes
        public static final int fontFamily = 0x7f040227;
        @AttrRes
        public static final int fontProviderAuthority = 0x7f040228;
        @AttrRes
        public static final int fontProviderCerts = 0x7f040229;
        @AttrRes
        public static final int fontProviderFetchStrategy = 0x7f04022a;
        @AttrRes
        public static final int fontProviderFetchTimeout = 0x7f04022b;
        @AttrRes
        public static final int fontProviderPackage = 0x7f04022c;
        @AttrRes
        public static final int fontProviderQuery = 0x7f04022d;
        @AttrRes
        public static final int fontStyle = 0x7f04022e;
        @AttrRes
        public static final int fontVariationSettings = 0x7f04022f;
        @AttrRes
        public static final int fontWeight = 0x7f040230;
        @AttrRes
        public static final int foregroundInsidePadding = 0x7f040231;
        @AttrRes
        public static final int gapBetweenBars = 0x7f040232;
        @AttrRes
        public static final int goIcon = 0x7f040233;
        @AttrRes
        public static final int handle = 0x7f040234;
        @AttrRes
        public static final int headerLayout = 0x7f040235;
        @AttrRes
        public static final int height = 0x7f040236;
        @AttrRes
        public static final int helperText = 0x7f040237;
        @AttrRes
        public static final int helperTextEnabled = 0x7f040238;
        @AttrRes
        public static final int helperTextTextAppearance = 0x7f040239;
        @AttrRes
        public static final int hideMotionSpec = 0x7f04023a;
        @AttrRes
        public static final int hideOnContentScroll = 0x7f04023b;
        @AttrRes
        public static final int hideOnScroll = 0x7f04023c;
        @AttrRes
        public static final int hintAnimationEnabled = 0x7f04023d;
        @AttrRes
        public static final int hintEnabled = 0x7f04023e;
        @AttrRes
        public static final int hintTextAppearance = 0x7f04023f;
        @AttrRes
        public static final int homeAsUpIndicator = 0x7f040240;
        @AttrRes
        public static final int homeLayout = 0x7f040241;
        @AttrRes
        public static final int hoveredFocusedTranslationZ = 0x7f040242;
        @AttrRes
        public static final int icon = 0x7f040243;
        @AttrRes
        public static final int iconEndPadding = 0x7f040244;
        @AttrRes
        public static final int iconGravity = 0x7f040245;
        @AttrRes
        public static final int iconPadding = 0x7f040246;
        @AttrRes
        public static final int iconSize = 0x7f040247;
        @AttrRes
        public static final int iconStartPadding = 0x7f040248;
        @AttrRes
        public static final int iconTint = 0x7f040249;
        @AttrRes
        public static final int iconTintMode = 0x7f04024a;
        @AttrRes
        public static final int iconifiedByDefault = 0x7f04024b;
        @AttrRes
        public static final int imageButtonStyle = 0x7f04024c;
        /**
         * image_ratio follows imageButtonStyle because '_' is higher than 'B'.
         */
        @AttrRes
        public static final int image_ratio = 0x7f04024d;
        @AttrRes
        public static final int indeterminateProgressStyle = 0x7f04024e;
        @AttrRes
        public static final int initialActivityCount = 0x7f04024f;
        @AttrRes
        public static final int insetForeground = 0x7f040250;
        @AttrRes
        public static final int isLightTheme = 0x7f040251;
        @AttrRes
        public static final int isRect = 0x7f040252;
        @AttrRes
        public static final int isTouchEnabled = 0x7f040253;
        @AttrRes
        public static final int itemBackground = 0x7f040254;
        @AttrRes
        public static final int itemHorizontalPadding = 0x7f040255;
        @AttrRes
        public static final int itemHorizontalTranslationEnabled = 0x7f040256;
        @AttrRes
        public static final int itemIconPadding = 0x7f040257;
        @AttrRes
        public static final int itemIconSize = 0x7f040258;
        @AttrRes
        public static final int itemIconTint = 0x7f040259;
        @AttrRes
        public static final int itemPadding = 0x7f04025a;
        @AttrRes
        public static final int itemSpacing = 0x7f04025b;
        @AttrRes
        public static final int itemTextAppearance = 0x7f04025c;
        @AttrRes
        public static final int itemTextAppearanceActive = 0x7f04025d;
        @AttrRes
        public static final int itemTextAppearanceInactive = 0x7f04025e;
        @AttrRes
        public static final int itemTextColor = 0x7f04025f;
        @AttrRes
        public static final int justifyContent = 0x7f040260;
        @AttrRes
        public static final int keylines = 0x7f040261;
        @AttrRes
        public static final int labelVisibilityMode = 0x7f040262;
        @AttrRes
        public static final int laserColor = 0x7f040263;
        @AttrRes
        public static final int laserEnabled = 0x7f040264;
        @AttrRes
        public static final int lastBaselineToBottomHeight = 0x7f040265;
        /**
         * layout precedes layoutManager and all layout_* entries as their shared prefix.
         */
        @AttrRes
        public static final int layout = 0x7f040266;
        @AttrRes
        public static final int layoutManager = 0x7f040267;
        @AttrRes
        public static final int layout_alignSelf = 0x7f040268;
        @AttrRes
        public static final int layout_anchor = 0x7f040269;
        @AttrRes
        public static final int layout_anchorGravity = 0x7f04026a;
        @AttrRes
        public static final int layout_behavior = 0x7f04026b;
        @AttrRes
        public static final int layout_collapseMode = 0x7f04026c;
        @AttrRes
        public static final int layout_collapseParallaxMultiplier = 0x7f04026d;
        @AttrRes
        public static final int layout_constrainedHeight = 0x7f04026e;
        @AttrRes
        public static final int layout_constrainedWidth = 0x7f04026f;
        /**
         * The layout_constraint* entries sort by side and kind, for example Baseline, Bottom,
         * Circle, DimensionRatio, End, Guide, Height, Horizontal, Left, Right, Start, Top,
         * Vertical, Width.
         */
        @AttrRes
        public static final int layout_constraintBaseline_creator = 0x7f040270;
        @AttrRes
        public static final int layout_constraintBaseline_toBaselineOf = 0x7f040271;
        @AttrRes
        public static final int layout_constraintBottom_creator = 0x7f040272;
        @AttrRes
        public static final int layout_constraintBottom_toBottomOf = 0x7f040273;
        @AttrRes
        public static final int layout_constraintBottom_toTopOf = 0x7f040274;
        @AttrRes
        public static final int layout_constraintCircle = 0x7f040275;
        @AttrRes
        public static final int layout_constraintCircleAngle = 0x7f040276;
        @AttrRes
        public static final int layout_constraintCircleRadius = 0x7f040277;
        @AttrRes
        public static final int layout_constraintDimensionRatio = 0x7f040278;
        @AttrRes
        public static final int layout_constraintEnd_toEndOf = 0x7f040279;
        @AttrRes
        public static final int layout_constraintEnd_toStartOf = 0x7f04027a;
        @AttrRes
        public static final int layout_constraintGuide_begin = 0x7f04027b;
        @AttrRes
        public static final int layout_constraintGuide_end = 0x7f04027c;
        @AttrRes
        public static final int layout_constraintGuide_percent = 0x7f04027d;
        @AttrRes
        public static final int layout_constraintHeight_default = 0x7f04027e;
        @AttrRes
        public static final int layout_constraintHeight_max = 0x7f04027f;
        @AttrRes
        public static final int layout_constraintHeight_min = 0x7f040280;
        @AttrRes
        public static final int layout_constraintHeight_percent = 0x7f040281;
        @AttrRes
        public static final int layout_constraintHorizontal_bias = 0x7f040282;
        @AttrRes
        public static final int layout_constraintHorizontal_chainStyle = 0x7f040283;
        @AttrRes
        public static final int layout_constraintHorizontal_weight = 0x7f040284;
        @AttrRes
        public static final int layout_constraintLeft_creator = 0x7f040285;
        @AttrRes
        public static final int layout_constraintLeft_toLeftOf = 0x7f040286;
        @AttrRes
        public static final int layout_constraintLeft_toRightOf = 0x7f040287;
        @AttrRes
        public static final int layout_constraintRight_creator = 0x7f040288;
        @AttrRes
        public static final int layout_constraintRight_toLeftOf = 0x7f040289;
        @AttrRes
        public static final int layout_constraintRight_toRightOf = 0x7f04028a;
        @AttrRes
        public static final int layout_constraintStart_toEndOf = 0x7f04028b;
        @AttrRes
        public static final int layout_constraintStart_toStartOf = 0x7f04028c;
        @AttrRes
        public static final int layout_constraintTop_creator = 0x7f04028d;
        @AttrRes
        public static final int layout_constraintTop_toBottomOf = 0x7f04028e;
        @AttrRes
        public static final int layout_constraintTop_toTopOf = 0x7f04028f;
        @AttrRes
        public static final int layout_constraintVertical_bias = 0x7f040290;
        @AttrRes
        public static final int layout_constraintVertical_chainStyle = 0x7f040291;
        @AttrRes
        public static final int layout_constraintVertical_weight = 0x7f040292;
        @AttrRes
        public static final int layout_constraintWidth_default = 0x7f040293;
        @AttrRes
        public static final int layout_constraintWidth_max = 0x7f040294;
        @AttrRes
        public static final int layout_constraintWidth_min = 0x7f040295;
        @AttrRes
        public static final int layout_constraintWidth_percent = 0x7f040296;
        @AttrRes
        public static final int layout_dodgeInsetEdges = 0x7f040297;
        @AttrRes
        public static final int layout_editor_absoluteX = 0x7f040298;
        @AttrRes
        public static final int layout_editor_absoluteY = 0x7f040299;
        @AttrRes
        public static final int layout_flexBasisPercent = 0x7f04029a;
        @AttrRes
        public static final int layout_flexGrow = 0x7f04029b;
        @AttrRes
        public static final int layout_flexShrink = 0x7f04029c;
        @AttrRes
        public static final int layout_goneMarginBottom = 0x7f04029d;
        @AttrRes
        public static final int layout_goneMarginEnd = 0x7f04029e;
        @AttrRes
        public static final int layout_goneMarginLeft = 0x7f04029f;
        @AttrRes
        public static final int layout_goneMarginRight = 0x7f0402a0;
        @AttrRes
        public static final int layout_goneMarginStart = 0x7f0402a1;
        @AttrRes
        public static final int layout_goneMarginTop = 0x7f0402a2;
        @AttrRes
        public static final int layout_insetEdge = 0x7f0402a3;
        @AttrRes
        public static final int layout_keyline = 0x7f0402a4;
        @AttrRes
        public static final int layout_optimizationLevel = 0x7f0402a5;
        @AttrRes
        public static final int layout_order = 0x7f0402a6;
        @AttrRes
        public static final int layout_scrollFlags = 0x7f0402a7;
        @AttrRes
        public static final int layout_scrollInterpolator = 0x7f0402a8;
        /**
         * left_image follows layout_scrollInterpolator because "le" > "la"; liftOnScroll,
         * lineHeight and lineSpacing follow.
         */
        @AttrRes
        public static final int left_image = 0x7f0402a9;
        @AttrRes
        public static final int liftOnScroll = 0x7f0402aa;
        @AttrRes
        public static final int lineHeight = 0x7f0402ab;
        @AttrRes
        public static final int lineSpacing = 0x7f0402ac;
        /**
         * Last entry of the run that started at actionBarDivider. The next declared constant,
         * sb_actionTextColor, is 0x7f0403dd, so its value cannot be derived by adding one to this
         * one.
         */
        @AttrRes
        public static final int listChoiceBackgroundIndicator = 0x7f0402ad;
    
    /**
     * Start of the sb_ group. Its entries sort actionTextColor, actionTextSize, backgroundColor,
     * backgroundCornerRadius, duration and on to sb_width.
     */
    @AttrRes
    public static final int sb_actionTextColor = 0x7f0403dd;
    @AttrRes
    public static final int sb_actionTextSize = 0x7f0403de;
    @AttrRes
    public static final int sb_backgroundColor = 0x7f0403df;
    @AttrRes
    public static final int sb_backgroundCornerRadius = 0x7f0403e0;
    @AttrRes
    public static final int sb_duration = 0x7f0403e1;
    @AttrRes
    public static final int sb_ellipsize = 0x7f0403e2;
    @AttrRes
    public static final int sb_handlerColor = 0x7f0403e3;
    @AttrRes
    public static final int sb_height = 0x7f0403e4;
    @AttrRes
    public static final int sb_horizontal = 0x7f0403e5;
    @AttrRes
    public static final int sb_horizontalPadding = 0x7f0403e6;
    @AttrRes
    public static final int sb_inAnimation = 0x7f0403e7;
    @AttrRes
    public static final int sb_indicatorColor = 0x7f0403e8;
    @AttrRes
    public static final int sb_indicatorTextColor = 0x7f0403e9;
    @AttrRes
    public static final int sb_lines = 0x7f0403ea;
    @AttrRes
    public static final int sb_marginBottom = 0x7f0403eb;
    @AttrRes
    public static final int sb_marginStart = 0x7f0403ec;
    @AttrRes
    public static final int sb_maxHeight = 0x7f0403ed;
    @AttrRes
    public static final int sb_maxLines = 0x7f0403ee;
    @AttrRes
    public static final int sb_maxWidth = 0x7f0403ef;
    @AttrRes
    public static final int sb_minHeight = 0x7f0403f0;
    @AttrRes
    public static final int sb_minWidth = 0x7f0403f1;
    @AttrRes
    public static final int sb_outAnimation = 0x7f0403f2;
    @AttrRes
    public static final int sb_removeOnDismiss = 0x7f0403f3;
    @AttrRes
    public static final int sb_singleLine = 0x7f0403f4;
    @AttrRes
    public static final int sb_text = 0x7f0403f5;
    @AttrRes
    public static final int sb_textAppearance = 0x7f0403f6;
    @AttrRes
    public static final int sb_textColor = 0x7f0403f7;
    @AttrRes
    public static final int sb_textSize = 0x7f0403f8;
    @AttrRes
    public static final int sb_verticalPadding = 0x7f0403f9;
    @AttrRes
    public static final int sb_width = 0x7f0403fa;
    /**
     * sbborderWidth has no underscore after "sb", so it sorts after sb_width ('b' is higher than
     * '_') and takes 0x7f0403fb.
     */
    @AttrRes
    public static final int sbborderWidth = 0x7f0403fb;
    /**
     * scrim* entries follow sbborderWidth because "sc" > "sb".
     */
    @AttrRes
    public static final int scrimAnimationDuration = 0x7f0403fc;
    @AttrRes
    public static final int scrimBackground = 0x7f0403fd;
    @AttrRes
    public static final int scrimVisibleHeightTrigger = 0x7f0403fe;
    @AttrRes
    public static final int searchHintIcon = 0x7f0403ff;
    @AttrRes
    public static final int searchIcon = 0x7f040400;
    @AttrRes
    public static final int searchViewStyle = 0x7f040401;
    @AttrRes
    public static final int secondaryContent = 0x7f040402;
    @AttrRes
    public static final int seekBarRotation = 0x7f040403;
    @AttrRes
    public static final int seekBarStyle = 0x7f040404;
    @AttrRes
    public static final int selectableItemBackground = 0x7f040405;
    @AttrRes
    public static final int selectableItemBackgroundBorderless = 0x7f040406;
    /**
     * shouldScaleToFill, showAsAction, showDividers, showMotionSpec, showText and showTitle follow
     * in order; "shou" < "show".
     */
    @AttrRes
    public static final int shouldScaleToFill = 0x7f040407;
    @AttrRes
    public static final int showAsAction = 0x7f040408;
    @AttrRes
    public static final int showDividers = 0x7f040409;
    @AttrRes
    public static final int showMotionSpec = 0x7f04040a;
    @AttrRes
    public static final int showText = 0x7f04040b;
    /**
     * R2.attr.showTitle (0x7f04040c) and R2.id.showTitle (0x7f090256) are two separate constants.
     */
    @AttrRes
    public static final int showTitle = 0x7f04040c;
    @AttrRes
    public static final int singleChoiceItemLayout = 0x7f04040d;
    @AttrRes
    public static final int singleLine = 0x7f04040e;
    @AttrRes
    public static final int singleSelection = 0x7f04040f;
    /**
     * sl_ entries sort alwaysFillThumb, baselineOffset, discreteMode, fontFamily, interpolator,
     * maxValue, minValue, and on to sl_value.
     */
    @AttrRes
    public static final int sl_alwaysFillThumb = 0x7f040410;
    @AttrRes
    public static final int sl_baselineOffset = 0x7f040411;
    @AttrRes
    public static final int sl_discreteMode = 0x7f040412;
    @AttrRes
    public static final int sl_fontFamily = 0x7f040413;
    @AttrRes
    public static final int sl_interpolator = 0x7f040414;
    @AttrRes
    public static final int sl_maxValue = 0x7f040415;
    @AttrRes
    public static final int sl_minValue = 0x7f040416;
    @AttrRes
    public static final int sl_primaryColor = 0x7f040417;
    @AttrRes
    public static final int sl_secondaryColor = 0x7f040418;
    @AttrRes
    public static final int sl_stepValue = 0x7f040419;
    @AttrRes
    public static final int sl_textColor = 0x7f04041a;
    @AttrRes
    public static final int sl_textSize = 0x7f04041b;
    @AttrRes
    public static final int sl_textStyle = 0x7f04041c;
    @AttrRes
    public static final int sl_thumbBorderSize = 0x7f04041d;
    @AttrRes
    public static final int sl_thumbFocusRadius = 0x7f04041e;
    @AttrRes
    public static final int sl_thumbRadius = 0x7f04041f;
    @AttrRes
    public static final int sl_thumbTouchRadius = 0x7f040420;
    @AttrRes
    public static final int sl_trackCap = 0x7f040421;
    @AttrRes
    public static final int sl_trackSize = 0x7f040422;
    @AttrRes
    public static final int sl_transformAnimDuration = 0x7f040423;
    @AttrRes
    public static final int sl_travelAnimDuration = 0x7f040424;
    @AttrRes
    public static final int sl_value = 0x7f040425;
    /**
     * slm_ entries follow sl_value because "slm" > "sl_" ('m' is higher than '_').
     */
    @AttrRes
    public static final int slm_grid_columnWidth = 0x7f040426;
    @AttrRes
    public static final int slm_grid_numColumns = 0x7f040427;
    @AttrRes
    public static final int slm_headerDisplay = 0x7f040428;
    @AttrRes
    public static final int slm_isHeader = 0x7f040429;
    @AttrRes
    public static final int slm_section_firstPosition = 0x7f04042a;
    @AttrRes
    public static final int slm_section_headerMarginEnd = 0x7f04042b;
    @AttrRes
    public static final int slm_section_headerMarginStart = 0x7f04042c;
    @AttrRes
    public static final int slm_section_sectionManager = 0x7f04042d;
    @AttrRes
    public static final int snackbarButtonStyle = 0x7f04042e;
    @AttrRes
    public static final int snackbarStyle = 0x7f04042f;
    @AttrRes
    public static final int spanCount = 0x7f040430;
    @AttrRes
    public static final int spinBars = 0x7f040431;
    @AttrRes
    public static final int spinnerDropDownItemStyle = 0x7f040432;
    @AttrRes
    public static final int spinnerStyle = 0x7f040433;
    @AttrRes
    public static final int splitTrack = 0x7f040434;
    /**
     * spn_ entries run from spn_arrowAnimClockwise to spn_popupItemAnimation. The arrow group
     * comes first, then disable, divider and label entries.
     */
    @AttrRes
    public static final int spn_arrowAnimClockwise = 0x7f040435;
    @AttrRes
    public static final int spn_arrowAnimDuration = 0x7f040436;
    @AttrRes
    public static final int spn_arrowColor = 0x7f040437;
    @AttrRes
    public static final int spn_arrowInterpolator = 0x7f040438;
    @AttrRes
    public static final int spn_arrowPadding = 0x7f040439;
    @AttrRes
    public static final int spn_arrowSize = 0x7f04043a;
    @AttrRes
    public static final int spn_arrowSwitchMode = 0x7f04043b;
    @AttrRes
    public static final int spn_disableChildrenWhenDisabled = 0x7f04043c;
    @AttrRes
    public static final int spn_dividerAnimDuration = 0x7f04043d;
    @AttrRes
    public static final int spn_dividerColor = 0x7f04043e;
    @AttrRes
    public static final int spn_dividerHeight = 0x7f04043f;
    @AttrRes
    public static final int spn_dividerPadding = 0x7f040440;
    @AttrRes
    public static final int spn_label = 0x7f040441;
    @AttrRes
    public static final int spn_labelEllipsize = 0x7f040442;
    @AttrRes
    public static final int spn_labelEnable = 0x7f040443;
    @AttrRes
    public static final int spn_labelPadding = 0x7f040444;
    @AttrRes
    public static final int spn_labelTextAppearance = 0x7f040445;
    @AttrRes
    public static final int spn_labelTextColor = 0x7f040446;
    @AttrRes
    public static final int spn_labelTextSize = 0x7f040447;
    @AttrRes
    public static final int spn_popupItemAnimOffset = 0x7f040448;
    @AttrRes
    public static final int spn_popupItemAnimation = 0x7f040449;
    @AttrRes
    public static final int spotColor = 0x7f04044a;
    @AttrRes
    public static final int spotRadiusOffSet = 0x7f04044b;
    @AttrRes
    public static final int squaredFinder = 0x7f04044c;
    @AttrRes
    public static final int src = 0x7f04044d;
    @AttrRes
    public static final int srcCompat = 0x7f04044e;
    @AttrRes
    public static final int stackFromEnd = 0x7f04044f;
    /**
     * The state_ entries sort above_anchor, collapsed, collapsible, liftable, lifted.
     */
    @AttrRes
    public static final int state_above_anchor = 0x7f040450;
    @AttrRes
    public static final int state_collapsed = 0x7f040451;
    @AttrRes
    public static final int state_collapsible = 0x7f040452;
    @AttrRes
    public static final int state_liftable = 0x7f040453;
    @AttrRes
    public static final int state_lifted = 0x7f040454;
    @AttrRes
    public static final int statusBarBackground = 0x7f040455;
    @AttrRes
    public static final int statusBarScrim = 0x7f040456;
    @AttrRes
    public static final int strokeColor = 0x7f040457;
    @AttrRes
    public static final int strokeWidth = 0x7f040458;
    @AttrRes
    public static final int subMenuArrow = 0x7f040459;
    @AttrRes
    public static final int submitBackground = 0x7f04045a;
    @AttrRes
    public static final int subtitle = 0x7f04045b;
    @AttrRes
    public static final int subtitleTextAppearance = 0x7f04045c;
    @AttrRes
    public static final int subtitleTextColor = 0x7f04045d;
    @AttrRes
    public static final int subtitleTextStyle = 0x7f04045e;
    @AttrRes
    public static final int suggestionRowLayout = 0x7f04045f;
    /**
     * sw_ entries are animDuration, interpolator, thumbColor, thumbElevation, thumbRadius,
     * trackCap, trackColor and trackSize, and precede switchMinWidth.
     */
    @AttrRes
    public static final int sw_animDuration = 0x7f040460;
    @AttrRes
    public static final int sw_interpolator = 0x7f040461;
    @AttrRes
    public static final int sw_thumbColor = 0x7f040462;
    @AttrRes
    public static final int sw_thumbElevation = 0x7f040463;
    @AttrRes
    public static final int sw_thumbRadius = 0x7f040464;
    @AttrRes
    public static final int sw_trackCap = 0x7f040465;
    @AttrRes
    public static final int sw_trackColor = 0x7f040466;
    @AttrRes
    public static final int sw_trackSize = 0x7f040467;
    @AttrRes
    public static final int switchMinWidth = 0x7f040468;
    @AttrRes
    public static final int switchPadding = 0x7f040469;
    @AttrRes
    public static final int switchStyle = 0x7f04046a;
    @AttrRes
    public static final int switchTextAppearance = 0x7f04046b;
    @AttrRes
    public static final int tabBackground = 0x7f04046c;
    @AttrRes
    public static final int tabContentStart = 0x7f04046d;
    @AttrRes
    public static final int tabGravity = 0x7f04046e;
    @AttrRes
    public static final int tabIconTint = 0x7f04046f;
    @AttrRes
    public static final int tabIconTintMode = 0x7f040470;
    @AttrRes
    public static final int tabIndicator = 0x7f040471;
    @AttrRes
    public static final int tabIndicatorAnimationDuration = 0x7f040472;
    @AttrRes
    public static final int tabIndicatorColor = 0x7f040473;
    @AttrRes
    public static final int tabIndicatorFullWidth = 0x7f040474;
    @AttrRes
    public static final int tabIndicatorGravity = 0x7f040475;
    @AttrRes
    public static final int tabIndicatorHeight = 0x7f040476;
    @AttrRes
    public static final int tabInlineLabel = 0x7f040477;
    @AttrRes
    public static final int tabMaxWidth = 0x7f040478;
    @AttrRes
    public static final int tabMinWidth = 0x7f040479;
    /**
     * R2.attr.tabMode is separate from R2.id.tabMode. tabPadding and its four side variants
     * follow.
     */
    @AttrRes
    public static final int tabMode = 0x7f04047a;
    @AttrRes
    public static final int tabPadding = 0x7f04047b;
    @AttrRes
    public static final int tabPaddingBottom = 0x7f04047c;
    @AttrRes
    public static final int tabPaddingEnd = 0x7f04047d;
    @AttrRes
    public static final int tabPaddingStart = 0x7f04047e;
    @AttrRes
    public static final int tabPaddingTop = 0x7f04047f;
    @AttrRes
    public static final int tabRippleColor = 0x7f040480;
    @AttrRes
    public static final int tabSelectedTextColor = 0x7f040481;
    @AttrRes
    public static final int tabStyle = 0x7f040482;
    @AttrRes
    public static final int tabTextAppearance = 0x7f040483;
    @AttrRes
    public static final int tabTextColor = 0x7f040484;
    @AttrRes
    public static final int tabUnboundedRipple = 0x7f040485;
    /**
     * textAllCaps precedes the textAppearance* entries. Among the headline entries, digits 1–6
     * sort in numeric order.
     */
    @AttrRes
    public static final int textAllCaps = 0x7f040486;
    @AttrRes
    public static final int textAppearanceBody1 = 0x7f040487;
    @AttrRes
    public static final int textAppearanceBody2 = 0x7f040488;
    @AttrRes
    public static final int textAppearanceButton = 0x7f040489;
    @AttrRes
    public static final int textAppearanceCaption = 0x7f04048a;
    @AttrRes
    public static final int textAppearanceHeadline1 = 0x7f04048b;
    @AttrRes
    public static final int textAppearanceHeadline2 = 0x7f04048c;
    @AttrRes
    public static final int textAppearanceHeadline3 = 0x7f04048d;
    @AttrRes
    public static final int textAppearanceHeadline4 = 0x7f04048e;
    @AttrRes
    public static final int textAppearanceHeadline5 = 0x7f04048f;
    @AttrRes
    public static final int textAppearanceHeadline6 = 0x7f040490;
    @AttrRes
    public static final int textAppearanceLargePopupMenu = 0x7f040491;
    @AttrRes
    public static final int textAppearanceListItem = 0x7f040492;
    @AttrRes
    public static final int textAppearanceListItemSecondary = 0x7f040493;
    @AttrRes
    public static final int textAppearanceListItemSmall = 0x7f040494;
    @AttrRes
    public static final int textAppearanceOverline = 0x7f040495;
    @AttrRes
    public static final int textAppearancePopupMenuHeader = 0x7f040496;
    @AttrRes
    public static final int textAppearanceSearchResultSubtitle = 0x7f040497;
    @AttrRes
    public static final int textAppearanceSearchResultTitle = 0x7f040498;
    @AttrRes
    public static final int textAppearanceSmallPopupMenu = 0x7f040499;
    @AttrRes
    public static final int textAppearanceSubtitle1 = 0x7f04049a;
    @AttrRes
    public static final int textAppearanceSubtitle2 = 0x7f04049b;
    @AttrRes
    public static final int textColorAlertDialogListItem = 0x7f04049c;
    @AttrRes
    public static final int textColorSearchUrl = 0x7f04049d;
    @AttrRes
    public static final int textEndPadding = 0x7f04049e;
    @AttrRes
    public static final int textInputStyle = 0x7f04049f;
    @AttrRes
    public static final int textStartPadding = 0x7f0404a0;
    @AttrRes
    public static final int theme = 0x7f0404a1;
    @AttrRes
    public static final int thickness = 0x7f0404a2;
    @AttrRes
    public static final int thumbTextPadding = 0x7f0404a3;
    @AttrRes
    public static final int thumbTint = 0x7f0404a4;
    @AttrRes
    public static final int thumbTintMode = 0x7f0404a5;
    @AttrRes
    public static final int tickMark = 0x7f0404a6;
    @AttrRes
    public static final int tickMarkTint = 0x7f0404a7;
    @AttrRes
    public static final int tickMarkTintMode = 0x7f0404a8;
    @AttrRes
    public static final int tileBackgroundColor = 0x7f0404a9;
    @AttrRes
    public static final int tint = 0x7f0404aa;
    @AttrRes
    public static final int tintMode = 0x7f0404ab;
    /**
     * R2.attr.title is separate from R2.id.title. titleEnabled and the titleMargin* variants
     * follow as longer names.
     */
    @AttrRes
    public static final int title = 0x7f0404ac;
    @AttrRes
    public static final int titleEnabled = 0x7f0404ad;
    @AttrRes
    public static final int titleMargin = 0x7f0404ae;
    @AttrRes
    public static final int titleMarginBottom = 0x7f0404af;
    @AttrRes
    public static final int titleMarginEnd = 0x7f0404b0;
    @AttrRes
    public static final int titleMarginStart = 0x7f0404b1;
    @AttrRes
    public static final int titleMarginTop = 0x7f0404b2;
    @AttrRes
    public static final int titleMargins = 0x7f0404b3;
    @AttrRes
    public static final int titleTextAppearance = 0x7f0404b4;
    @AttrRes
    public static final int titleTextColor = 0x7f0404b5;
    @AttrRes
    public static final int titleTextStyle = 0x7f0404b6;
    @AttrRes
    public static final int toolbarId = 0x7f0404b7;
    @AttrRes
    public static final int toolbarNavigationButtonStyle = 0x7f0404b8;
    @AttrRes
    public static final int toolbarStyle = 0x7f0404b9;
    @AttrRes
    public static final int tooltipForegroundColor = 0x7f0404ba;
    @AttrRes
    public static final int tooltipFrameBackground = 0x7f0404bb;
    @AttrRes
    public static final int tooltipText = 0x7f0404bc;
    /**
     * Digits sort before letters, so tp_24Hour comes first among the tp_ entries, ahead of tp_am.
     */
    @AttrRes
    public static final int tp_24Hour = 0x7f0404bd;
    @AttrRes
    public static final int tp_am = 0x7f0404be;
    @AttrRes
    public static final int tp_animDuration = 0x7f0404bf;
    @AttrRes
    public static final int tp_backgroundColor = 0x7f0404c0;
    @AttrRes
    public static final int tp_fontFamily = 0x7f0404c1;
    @AttrRes
    public static final int tp_headerHeight = 0x7f0404c2;
    @AttrRes
    public static final int tp_hour = 0x7f0404c3;
    @AttrRes
    public static final int tp_inInterpolator = 0x7f0404c4;
    @AttrRes
    public static final int tp_leadingZero = 0x7f0404c5;
    @AttrRes
    public static final int tp_minute = 0x7f0404c6;
    @AttrRes
    public static final int tp_mode = 0x7f0404c7;
    @AttrRes
    public static final int tp_outInterpolator = 0x7f0404c8;
    @AttrRes
    public static final int tp_pm = 0x7f0404c9;
    @AttrRes
    public static final int tp_selectionColor = 0x7f0404ca;
    @AttrRes
    public static final int tp_selectionRadius = 0x7f0404cb;
    @AttrRes
    public static final int tp_textColor = 0x7f0404cc;
    @AttrRes
    public static final int tp_textHighlightColor = 0x7f0404cd;
    @AttrRes
    public static final int tp_textSize = 0x7f0404ce;
    @AttrRes
    public static final int tp_textStyle = 0x7f0404cf;
    @AttrRes
    public static final int tp_textTimeColor = 0x7f0404d0;
    @AttrRes
    public static final int tp_textTimeSize = 0x7f0404d1;
    @AttrRes
    public static final int tp_tickSize = 0x7f0404d2;
    /**
     * tpi_ entries follow all tp_ entries because '_' (0x5f) is lower than 'i' (0x69).
     */
    @AttrRes
    public static final int tpi_centerCurrentTab = 0x7f0404d3;
    @AttrRes
    public static final int tpi_indicatorAtTop = 0x7f0404d4;
    @AttrRes
    public static final int tpi_indicatorColor = 0x7f0404d5;
    @AttrRes
    public static final int tpi_indicatorHeight = 0x7f0404d6;
    @AttrRes
    public static final int tpi_mode = 0x7f0404d7;
    @AttrRes
    public static final int tpi_tabPadding = 0x7f0404d8;
    @AttrRes
    public static final int tpi_tabRipple = 0x7f0404d9;
    @AttrRes
    public static final int tpi_tabSingleLine = 0x7f0404da;
    @AttrRes
    public static final int track = 0x7f0404db;
    @AttrRes
    public static final int trackTint = 0x7f0404dc;
    @AttrRes
    public static final int trackTintMode = 0x7f0404dd;
    /**
     * ttcIndex and tv_fontFamily come after trackTintMode because "tr" < "tt" < "tv".
     */
    @AttrRes
    public static final int ttcIndex = 0x7f0404de;
    @AttrRes
    public static final int tv_fontFamily = 0x7f0404df;
    /**
     * ucrop_artv_ entries precede ucrop_aspect_ratio_ entries because "ar" < "as".
     */
    @AttrRes
    public static final int ucrop_artv_ratio_title = 0x7f0404e0;
    @AttrRes
    public static final int ucrop_artv_ratio_x = 0x7f0404e1;
    @AttrRes
    public static final int ucrop_artv_ratio_y = 0x7f0404e2;
    @AttrRes
    public static final int ucrop_aspect_ratio_x = 0x7f0404e3;
    @AttrRes
    public static final int ucrop_aspect_ratio_y = 0x7f0404e4;
    @AttrRes
    public static final int ucrop_circle_dimmed_layer = 0x7f0404e5;
    @AttrRes
    public static final int ucrop_dimmed_color = 0x7f0404e6;
    @AttrRes
    public static final int ucrop_frame_color = 0x7f0404e7;
    @AttrRes
    public static final int ucrop_frame_stroke_size = 0x7f0404e8;
    @AttrRes
    public static final int ucrop_grid_color = 0x7f0404e9;
    @AttrRes
    public static final int ucrop_grid_column_count = 0x7f0404ea;
    @AttrRes
    public static final int ucrop_grid_row_count = 0x7f0404eb;
    @AttrRes
    public static final int ucrop_grid_stroke_size = 0x7f0404ec;
    @AttrRes
    public static final int ucrop_show_frame = 0x7f0404ed;
    @AttrRes
    public static final int ucrop_show_grid = 0x7f0404ee;
    @AttrRes
    public static final int ucrop_show_oval_crop_frame = 0x7f0404ef;
    /**
     * useCompatPadding follows the ucrop_ entries because "uc" < "us".
     */
    @AttrRes
    public static final int useCompatPadding = 0x7f0404f0;
    @AttrRes
    public static final int v_styleId = 0x7f0404f1;
    @AttrRes
    public static final int viewAspectRatio = 0x7f0404f2;
    @AttrRes
    public static final int viewInflaterClass = 0x7f0404f3;
    @AttrRes
    public static final int voiceIcon = 0x7f0404f4;
    /**
     * wave_back_acolor precedes wave_back_acolor_after as the shorter name, and the back pair
     * precedes the front pair.
     */
    @AttrRes
    public static final int wave_back_acolor = 0x7f0404f5;
    @AttrRes
    public static final int wave_back_acolor_after = 0x7f0404f6;
    @AttrRes
    public static final int wave_back_alpha = 0x7f0404f7;
    @AttrRes
    public static final int wave_duration = 0x7f0404f8;
    @AttrRes
    public static final int wave_front_acolor = 0x7f0404f9;
    @AttrRes
    public static final int wave_front_acolor_after = 0x7f0404fa;
    @AttrRes
    public static final int wave_front_alpha = 0x7f0404fb;
    @AttrRes
    public static final int wave_source = 0x7f0404fc;
    @AttrRes
    public static final int wave_weight = 0x7f0404fd;
    /**
     * windowActionBar precedes windowActionBarOverlay, then windowActionModeOverlay. The fixed,
     * min and no-title window entries follow in name order.
     */
    @AttrRes
    public static final int windowActionBar = 0x7f0404fe;
    @AttrRes
    public static final int windowActionBarOverlay = 0x7f0404ff;
    @AttrRes
    public static final int windowActionModeOverlay = 0x7f040500;
    @AttrRes
    public static final int windowFixedHeightMajor = 0x7f040501;
    @AttrRes
    public static final int windowFixedHeightMinor = 0x7f040502;
    @AttrRes
    public static final int windowFixedWidthMajor = 0x7f040503;
    @AttrRes
    public static final int windowFixedWidthMinor = 0x7f040504;
    @AttrRes
    public static final int windowMinWidthMajor = 0x7f040505;
    @AttrRes
    public static final int windowMinWidthMinor = 0x7f040506;
    @AttrRes
    public static final int windowNoTitle = 0x7f040507;
    /**
     * Highest attr number declared here, 0x7f040508.
     */
    @AttrRes
    public static final int zoomEnabled = 0x7f040508;
  
  }
	
  /**
   * Boolean resource numbers, read with Resources.getBoolean. The four values run 0x7f050000 to
   * 0x7f050003 in name order; "abc_allow" sorts after "abc_action" because 'l' > 'c'.
   */
  public static final class bool {
		@BoolRes 
		public static final int abc_action_bar_embed_tabs = 0x7f050000;
		@BoolRes 
		public static final int abc_allow_stacked_button_bar = 0x7f050001;
		@BoolRes 
		public static final int abc_config_actionMenuItemAllCaps = 0x7f050002;
		/**
		 * mtrl_btn_textappearance_all_caps comes after the three abc_ entries because 'm' > 'a'.
		 */
		@BoolRes 
		public static final int mtrl_btn_textappearance_all_caps = 0x7f050003;
	
  }
	
  public static final class color {
		/**
		 * The only name here that begins with an upper-case letter. Capital letters sort below
		 * lower-case ones, so it takes the first value, 0x7f060000, ahead of
		 * abc_background_cache_hint_selector_material_dark at 0x7f060001.
		 */
		@ColorRes 
		public static final int D4EDF0 = 0x7f060000;
		@ColorRes 
		public static final int abc_background_cache_hint_selector_material_dark = 0x7f060001;
		@ColorRes 
		public static final int abc_background_cache_hint_selector_material_light = 0x7f060002;
		@ColorRes 
		public static final int abc_btn_colored_borderless_text_material = 0x7f060003;
		@ColorRes 
		public static final int abc_btn_colored_text_material = 0x7f060004;
		@ColorRes 
		public static final int abc_color_highlight_material = 0x7f060005;
		@ColorRes 
		public static final int abc_hint_foreground_material_dark = 0x7f060006;
		@ColorRes 
		public static final int abc_hint_foreground_material_light = 0x7f060007;
		@ColorRes 
		public static final int abc_input_method_navigation_guard = 0x7f060008;
		@ColorRes 
		public static final int abc_primary_text_disable_only_material_dark = 0x7f060009;
		@ColorRes 
		public static final int abc_primary_text_disable_only_material_light = 0x7f06000a;
		@ColorRes 
		public static final int abc_primary_text_material_dark = 0x7f06000b;
		@ColorRes 
		public static final int abc_primary_text_material_light = 0x7f06000c;
		/**
		 * abc_search_url_text precedes its three state variants, normal, pressed and selected, as
		 * their shared prefix.
		 */
		@ColorRes 
		public static final int abc_search_url_text = 0x7f06000d;
		@ColorRes 
		public static final int abc_search_url_text_normal = 0x7f06000e;
		@ColorRes 
		public static final int abc_search_url_text_pressed = 0x7f06000f;
		@ColorRes 
		public static final int abc_search_url_text_selected = 0x7f060010;
		@ColorRes 
		public static final int abc_secondary_text_material_dark = 0x7f060011;
		@ColorRes 
		public static final int abc_secondary_text_material_light = 0x7f060012;
		@ColorRes 
		public static final int abc_tint_btn_checkable = 0x7f060013;
		@ColorRes 
		public static final int abc_tint_default = 0x7f060014;
		@ColorRes 
		public static final int abc_tint_edittext = 0x7f060015;
		@ColorRes 
		public static final int abc_tint_seek_thumb = 0x7f060016;
		@ColorRes 
		public static final int abc_tint_spinner = 0x7f060017;
		@ColorRes 
		public static final int abc_tint_switch_track = 0x7f060018;
		@ColorRes 
		public static final int accent_material_dark = 0x7f060019;
		@ColorRes 
		public static final int accent_material_light = 0x7f06001a;
		@ColorRes 
		public static final int aliv_gray_light = 0x7f06001b;
		@ColorRes 
		public static final int alivc_common_bg_black = 0x7f06001c;
		@ColorRes 
		public static final int alivc_common_font_white = 0x7f06001d;
		@ColorRes 
		public static final int alivc_common_white = 0x7f06001e;
		/**
		 * R2.color.alpha (0x7f06001f) is separate from R2.attr.alpha; alpha99 follows as the
		 * longer name.
		 */
		@ColorRes 
		public static final int alpha = 0x7f06001f;
		@ColorRes 
		public static final int alpha99 = 0x7f060020;
		/**
		 * R2.color.background is separate from R2.attr.background. The background_*_material_*
		 * colors follow it as longer names.
		 */
		@ColorRes 
		public static final int background = 0x7f060021;
		@ColorRes 
		public static final int background_floating_material_dark = 0x7f060022;
		@ColorRes 
		public static final int background_floating_material_light = 0x7f060023;
		@ColorRes 
		public static final int background_material_dark = 0x7f060024;
		@ColorRes 
		public static final int background_material_light = 0x7f060025;
		@ColorRes 
		public static final int bar_grey = 0x7f060026;
		@ColorRes 
		public static final int bar_grey_90 = 0x7f060027;
		/**
		 * black precedes black_alpha_50 and black_alpha_70 as their shared prefix.
		 */
		@ColorRes 
		public static final int black = 0x7f060028;
		@ColorRes 
		public static final int black_alpha_50 = 0x7f060029;
		@ColorRes 
		public static final int black_alpha_70 = 0x7f06002a;
		@ColorRes 
		public static final int bright_foreground_disabled_material_dark = 0x7f06002b;
		@ColorRes 
		public static final int bright_foreground_disabled_material_light = 0x7f06002c;
		@ColorRes 
		public static final int bright_foreground_inverse_material_dark = 0x7f06002d;
		@ColorRes 
		public static final int bright_foreground_inverse_material_light = 0x7f06002e;
		@ColorRes 
		public static final int bright_foreground_material_dark = 0x7f06002f;
		@ColorRes 
		public static final int bright_foreground_material_light = 0x7f060030;
		@ColorRes 
		public static final int button_material_dark = 0x7f060031;
		@ColorRes 
		public static final int button_material_light = 0x7f060032;
		@ColorRes 
		public static final int c949494 = 0x7f060033;
		@ColorRes 
		public static final int cardview_dark_background = 0x7f060034;
		@ColorRes 
		public static final int cardview_light_background = 0x7f060035;
		@ColorRes 
		public static final int cardview_shadow_end_color = 0x7f060036;
		@ColorRes 
		public static final int cardview_shadow_start_color = 0x7f060037;
		@ColorRes 
		public static final int collect_bottom_color = 0x7f060038;
		/**
		 * R2.color.colorAccent and R2.attr.colorAccent are separate constants. colorAccentHalf
		 * follows this one.
		 */
		@ColorRes 
		public static final int colorAccent = 0x7f060039;
		@ColorRes 
		public static final int colorAccentHalf = 0x7f06003a;
		/**
		 * colorPrimary, colorPrimaryDark and colorPrimaryHalf take 0x7f06003b to 0x7f06003d;
		 * "Dark" < "Half".
		 */
		@ColorRes 
		public static final int colorPrimary = 0x7f06003b;
		@ColorRes 
		public static final int colorPrimaryDark = 0x7f06003c;
		@ColorRes 
		public static final int colorPrimaryHalf = 0x7f06003d;
		/**
		 * The color_ entries sort after colorPrimaryHalf because '_' is higher than any upper-case
		 * letter.
		 */
		@ColorRes 
		public static final int color_4d = 0x7f06003e;
		@ColorRes 
		public static final int color_53 = 0x7f06003f;
		@ColorRes 
		public static final int color_69 = 0x7f060040;
		@ColorRes 
		public static final int color_fa = 0x7f060041;
		@ColorRes 
		public static final int color_selector_blue = 0x7f060042;
		@ColorRes 
		public static final int common_pressed = 0x7f060043;
		@ColorRes 
		public static final int continue_button = 0x7f060044;
		@ColorRes 
		public static final int d9d9d9 = 0x7f060045;
		@ColorRes 
		public static final int design_bottom_navigation_shadow_color = 0x7f060046;
		@ColorRes 
		public static final int design_default_color_primary = 0x7f060047;
		@ColorRes 
		public static final int design_default_color_primary_dark = 0x7f060048;
		@ColorRes 
		public static final int design_error = 0x7f060049;
		@ColorRes 
		public static final int design_fab_shadow_end_color = 0x7f06004a;
		@ColorRes 
		public static final int design_fab_shadow_mid_color = 0x7f06004b;
		@ColorRes 
		public static final int design_fab_shadow_start_color = 0x7f06004c;
		@ColorRes 
		public static final int design_fab_stroke_end_inner_color = 0x7f06004d;
		@ColorRes 
		public static final int design_fab_stroke_end_outer_color = 0x7f06004e;
		@ColorRes 
		public static final int design_fab_stroke_top_inner_color = 0x7f06004f;
		@ColorRes 
		public static final int design_fab_stroke_top_outer_color = 0x7f060050;
		@ColorRes 
		public static final int design_snackbar_background_color = 0x7f060051;
		@ColorRes 
		public static final int design_tint_password_toggle = 0x7f060052;
		@ColorRes 
		public static final int dim_foreground_disabled_material_dark = 0x7f060053;
		@ColorRes 
		public static final int dim_foreground_disabled_material_light = 0x7f060054;
		@ColorRes 
		public static final int dim_foreground_material_dark = 0x7f060055;
		@ColorRes 
		public static final int dim_foreground_material_light = 0x7f060056;
		/**
		 * R2.color.divider is separate from R2.dimen.divider and R2.attr.divider; it is resolved
		 * as a color.
		 */
		@ColorRes 
		public static final int divider = 0x7f060057;
		@ColorRes 
		public static final int efefef = 0x7f060058;
		@ColorRes 
		public static final int error_color_material_dark = 0x7f060059;
		@ColorRes 
		public static final int error_color_material_light = 0x7f06005a;
		@ColorRes 
		public static final int f9f9f9 = 0x7f06005b;
		@ColorRes 
		public static final int fdbc70 = 0x7f06005c;
		@ColorRes 
		public static final int ff6b2d = 0x7f06005d;
		@ColorRes 
		public static final int foreground_material_dark = 0x7f06005e;
		@ColorRes 
		public static final int foreground_material_light = 0x7f06005f;
		@ColorRes 
		public static final int gray_alpha_video_btn = 0x7f060060;
		@ColorRes 
		public static final int green_text = 0x7f060061;
		/**
		 * grey takes 0x7f060062. ucrop_color_grey is a separate entry.
		 */
		@ColorRes 
		public static final int grey = 0x7f060062;
		@ColorRes 
		public static final int highlighted_text_material_dark = 0x7f060063;
		@ColorRes 
		public static final int highlighted_text_material_light = 0x7f060064;
		/**
		 * image_overlay_false and image_overlay_true are separate entries; "false" < "true".
		 */
		@ColorRes 
		public static final int image_overlay_false = 0x7f060065;
		@ColorRes 
		public static final int image_overlay_true = 0x7f060066;
		/**
		 * line, line_color and little_gray sort as "line" < "line_color" < "little".
		 */
		@ColorRes 
		public static final int line = 0x7f060067;
		@ColorRes 
		public static final int line_color = 0x7f060068;
		@ColorRes 
		public static final int little_gray = 0x7f060069;
		@ColorRes 
		public static final int material_blue_grey_800 = 0x7f06006a;
		@ColorRes 
		public static final int material_blue_grey_900 = 0x7f06006b;
		@ColorRes 
		public static final int material_blue_grey_950 = 0x7f06006c;
		@ColorRes 
		public static final int material_deep_teal_200 = 0x7f06006d;
		@ColorRes 
		public static final int material_deep_teal_500 = 0x7f06006e;
		@ColorRes 
		public static final int material_grey_100 = 0x7f06006f;
		@ColorRes 
		public static final int material_grey_300 = 0x7f060070;
		@ColorRes 
		public static final int material_grey_50 = 0x7f060071;
		@ColorRes 
		public static final int material_grey_600 = 0x7f060072;
		@ColorRes 
		public static final int material_grey_800 = 0x7f060073;
		@ColorRes 
		public static final int material_grey_850 = 0x7f060074;
		@ColorRes 
		public static final int material_grey_900 = 0x7f060075;
		/**
		 * mtrl_ colors run from 0x7f060076 to 0x7f06008f, grouped by bottom_nav, btn, chip, fab,
		 * scrim, tabs, text_btn and textinput.
		 */
		@ColorRes 
		public static final int mtrl_bottom_nav_colored_item_tint = 0x7f060076;
		@ColorRes 
		public static final int mtrl_bottom_nav_item_tint = 0x7f060077;
		@ColorRes 
		public static final int mtrl_btn_bg_color_disabled = 0x7f060078;
		@ColorRes 
		public static final int mtrl_btn_bg_color_selector = 0x7f060079;
		@ColorRes 
		public static final int mtrl_btn_ripple_color = 0x7f06007a;
		@ColorRes 
		public static final int mtrl_btn_stroke_color_selector = 0x7f06007b;
		@ColorRes 
		public static final int mtrl_btn_text_btn_ripple_color = 0x7f06007c;
		@ColorRes 
		public static final int mtrl_btn_text_color_disabled = 0x7f06007d;
		@ColorRes 
		public static final int mtrl_btn_text_color_selector = 0x7f06007e;
		@ColorRes 
		public static final int mtrl_btn_transparent_bg_color = 0x7f06007f;
		@ColorRes 
		public static final int mtrl_chip_background_color = 0x7f060080;
		@ColorRes 
		public static final int mtrl_chip_close_icon_tint = 0x7f060081;
		@ColorRes 
		public static final int mtrl_chip_ripple_color = 0x7f060082;
		@ColorRes 
		public static final int mtrl_chip_text_color = 0x7f060083;
		@ColorRes 
		public static final int mtrl_fab_ripple_color = 0x7f060084;
		@ColorRes 
		public static final int mtrl_scrim_color = 0x7f060085;
		@ColorRes 
		public static final int mtrl_tabs_colored_ripple_color = 0x7f060086;
		@ColorRes 
		public static final int mtrl_tabs_icon_color_selector = 0x7f060087;
		@ColorRes 
		public static final int mtrl_tabs_icon_color_selector_colored = 0x7f060088;
		@ColorRes 
		public static final int mtrl_tabs_legacy_text_color_selector = 0x7f060089;
		@ColorRes 
		public static final int mtrl_tabs_ripple_color = 0x7f06008a;
		@ColorRes 
		public static final int mtrl_text_btn_text_color_selector = 0x7f06008b;
		@ColorRes 
		public static final int mtrl_textinput_default_box_stroke_color = 0x7f06008c;
		@ColorRes 
		public static final int mtrl_textinput_disabled_color = 0x7f06008d;
		@ColorRes 
		public static final int mtrl_textinput_filled_box_default_background_color = 0x7f06008e;
		@ColorRes 
		public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f06008f;
		@ColorRes 
		public static final int notification_action_color_filter = 0x7f060090;
		@ColorRes 
		public static final int notification_icon_bg_color = 0x7f060091;
		@ColorRes 
		public static final int notification_material_background_media_default_color = 0x7f060092;
		/**
		 * orange_text precedes orange_text_color as its prefix.
		 */
		@ColorRes 
		public static final int orange_text = 0x7f060093;
		@ColorRes 
		public static final int orange_text_color = 0x7f060094;
		@ColorRes 
		public static final int page_bg = 0x7f060095;
		@ColorRes 
		public static final int picture_list_text_color = 0x7f060096;
		@ColorRes 
		public static final int picture_preview_text_color = 0x7f060097;
		/**
		 * primary precedes primary_dark and the *_material_* variants. primary_light follows
		 * primary_dark_material_light because "dark" < "light".
		 */
		@ColorRes 
		public static final int primary = 0x7f060098;
		@ColorRes 
		public static final int primary_dark = 0x7f060099;
		@ColorRes 
		public static final int primary_dark_material_dark = 0x7f06009a;
		@ColorRes 
		public static final int primary_dark_material_light = 0x7f06009b;
		@ColorRes 
		public static final int primary_light = 0x7f06009c;
		@ColorRes 
		public static final int primary_material_dark = 0x7f06009d;
		@ColorRes 
		public static final int primary_material_light = 0x7f06009e;
		@ColorRes 
		public static final int primary_text = 0x7f06009f;
		@ColorRes 
		public static final int primary_text_default_material_dark = 0x7f0600a0;
		@ColorRes 
		public static final int primary_text_default_material_light = 0x7f0600a1;
		@ColorRes 
		public static final int primary_text_disabled_material_dark = 0x7f0600a2;
		@ColorRes 
		public static final int primary_text_disabled_material_light = 0x7f0600a3;
		/**
		 * red_text takes 0x7f0600a4. text_red further down is a separate color.
		 */
		@ColorRes 
		public static final int red_text = 0x7f0600a4;
		@ColorRes 
		public static final int ripple_material_dark = 0x7f0600a5;
		@ColorRes 
		public static final int ripple_material_light = 0x7f0600a6;
		@ColorRes 
		public static final int secondary_text = 0x7f0600a7;
		@ColorRes 
		public static final int secondary_text_default_material_dark = 0x7f0600a8;
		@ColorRes 
		public static final int secondary_text_default_material_light = 0x7f0600a9;
		@ColorRes 
		public static final int secondary_text_disabled_material_dark = 0x7f0600aa;
		@ColorRes 
		public static final int secondary_text_disabled_material_light = 0x7f0600ab;
		/**
		 * select and select_color are separate entries at 0x7f0600ac and 0x7f0600ad.
		 */
		@ColorRes 
		public static final int select = 0x7f0600ac;
		@ColorRes 
		public static final int select_color = 0x7f0600ad;
		@ColorRes 
		public static final int status_bar = 0x7f0600ae;
		@ColorRes 
		public static final int switch_thumb_disabled_material_dark = 0x7f0600af;
		@ColorRes 
		public static final int switch_thumb_disabled_material_light = 0x7f0600b0;
		@ColorRes 
		public static final int switch_thumb_material_dark = 0x7f0600b1;
		@ColorRes 
		public static final int switch_thumb_material_light = 0x7f0600b2;
		@ColorRes 
		public static final int switch_thumb_normal_material_dark = 0x7f0600b3;
		@ColorRes 
		public static final int switch_thumb_normal_material_light = 0x7f0600b4;
		/**
		 * tab_color_false and tab_color_true are separate colors; "false" sorts before "true".
		 */
		@ColorRes 
		public static final int tab_color_false = 0x7f0600b5;
		@ColorRes 
		public static final int tab_color_true = 0x7f0600b6;
		@ColorRes 
		public static final int tab_unselect = 0x7f0600b7;
		/**
		 * R2.color.text_red is a color resource number. R2.id.text_red is a view id with a
		 * different value.
		 */
		@ColorRes 
		public static final int text_red = 0x7f0600b8;
		@ColorRes 
		public static final int theme_body = 0x7f0600b9;
		@ColorRes 
		public static final int title_color = 0x7f0600ba;
		@ColorRes 
		public static final int tooltip_background_dark = 0x7f0600bb;
		@ColorRes 
		public static final int tooltip_background_light = 0x7f0600bc;
		/**
		 * transparency (0x7f0600bd) and transparent (0x7f0600be) are distinct colors;
		 * "transparenc" < "transparent" because 'c' < 't'.
		 */
		@ColorRes 
		public static final int transparency = 0x7f0600bd;
		@ColorRes 
		public static final int transparent = 0x7f0600be;
		/**
		 * transparent_db and transparent_white follow transparent as longer names.
		 */
		@ColorRes 
		public static final int transparent_db = 0x7f0600bf;
		@ColorRes 
		public static final int transparent_white = 0x7f0600c0;
		/**
		 * ucrop_color_ entries run 0x7f0600c1 to 0x7f0600ce. ucrop_scale_text_view_selector
		 * follows at 0x7f0600cf because "color" < "scale".
		 */
		@ColorRes 
		public static final int ucrop_color_crop_background = 0x7f0600c1;
		@ColorRes 
		public static final int ucrop_color_default_crop_frame = 0x7f0600c2;
		@ColorRes 
		public static final int ucrop_color_default_crop_grid = 0x7f0600c3;
		@ColorRes 
		public static final int ucrop_color_default_dimmed = 0x7f0600c4;
		@ColorRes 
		public static final int ucrop_color_default_logo = 0x7f0600c5;
		@ColorRes 
		public static final int ucrop_color_grey = 0x7f0600c6;
		@ColorRes 
		public static final int ucrop_color_progress_wheel_line = 0x7f0600c7;
		@ColorRes 
		public static final int ucrop_color_statusbar = 0x7f0600c8;
		@ColorRes 
		public static final int ucrop_color_toolbar = 0x7f0600c9;
		@ColorRes 
		public static final int ucrop_color_toolbar_widget = 0x7f0600ca;
		@ColorRes 
		public static final int ucrop_color_widget = 0x7f0600cb;
		@ColorRes 
		public static final int ucrop_color_widget_active = 0x7f0600cc;
		@ColorRes 
		public static final int ucrop_color_widget_background = 0x7f0600cd;
		@ColorRes 
		public static final int ucrop_color_widget_text = 0x7f0600ce;
		@ColorRes 
		public static final int ucrop_scale_text_view_selector = 0x7f0600cf;
		/**
		 * viewfinder_border, viewfinder_laser and viewfinder_mask take 0x7f0600d0 to 0x7f0600d2.
		 */
		@ColorRes 
		public static final int viewfinder_border = 0x7f0600d0;
		@ColorRes 
		public static final int viewfinder_laser = 0x7f0600d1;
		@ColorRes 
		public static final int viewfinder_mask = 0x7f0600d2;
		@ColorRes 
		public static final int white = 0x7f0600d3;
		/**
		 * Highest color number here, 0x7f0600d4, following white as the longer name.
		 */
		@ColorRes 
		public static final int white_alpha_100 = 0x7f0600d4;
	
  }
  /**
   * Array resource numbers. Read each with the Resources getter that matches its element type,
   * such as getStringArray, getIntArray or obtainTypedArray. The ten values run 0x7f030000 to
   * 0x7f030009 in name order, from button_continue_study to titles.
   */
  public static final class array {
    @ArrayRes
    public static final int button_continue_study = 0x7f030000;
    @ArrayRes
    public static final int button_exam = 0x7f030001;
    /**
     * button_flat_wave_color precedes button_primary_color and button_raise_wave_color because 'f'
     * < 'p' < 'r'.
     */
    @ArrayRes
    public static final int button_flat_wave_color = 0x7f030002;
    @ArrayRes
    public static final int button_primary_color = 0x7f030003;
    @ArrayRes
    public static final int button_raise_wave_color = 0x7f030004;
    /**
     * class_module_name, feedback, images, pv_circular and titles take 0x7f030005 to 0x7f030009,
     * one apart in name order.
     */
    @ArrayRes
    public static final int class_module_name = 0x7f030005;
    @ArrayRes
    public static final int feedback = 0x7f030006;
    @ArrayRes
    public static final int images = 0x7f030007;
    @ArrayRes
    public static final int pv_circular = 0x7f030008;
    @ArrayRes
    public static final int titles = 0x7f030009;
  
  }
}
