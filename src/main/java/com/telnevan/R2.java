package com.telnevan;
import android.support.annotation.IdRes;

/**
 * Holds view id constants as public static final int fields. Because each is a compile-time
 * constant, it can be used where Java requires one, such as annotation arguments and switch case
 * labels. A plain non-final field could not be used there.
 */
public final class R2 {
  /**
   * Every value in this class lies in one contiguous block. Names run in alphabetical order, and
   * each next name takes the previous value plus one. From middle (0x7f09019d) to tv_back
   * (0x7f0902fa) the difference is 0x15d, or 349, which gives 350 constants. No two names share a
   * value, so no two ids here can refer to the same view.
   */
  public static final class id {
    @IdRes
    public static final int middle = 0x7f09019d;

    @IdRes
    public static final int mini = 0x7f09019e;

    @IdRes
    public static final int minute = 0x7f09019f;

    @IdRes
    public static final int miter = 0x7f0901a0;

    @IdRes
    public static final int mr_art = 0x7f0901a1;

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

    @IdRes
    public static final int mtrl_child_content_container = 0x7f0901cf;

    @IdRes
    public static final int mtrl_internal_children_alpha_tag = 0x7f0901d0;

    @IdRes
    public static final int multi = 0x7f0901d1;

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
     * recyclerView and recycler_view, three lines below, are separate constants with different
     * values (0x7f090215 and 0x7f090216). A view declared under one name is not found by a lookup
     * using the other.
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
     * relativeLayout, relative_layout and relativelayout differ only in case and underscores. They
     * are three distinct ids (0x7f090219, 0x7f09021b, 0x7f09021c), so each must match the exact
     * name used in the layout.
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

    @IdRes
    public static final int right = 0x7f09021f;

    /**
     * rightBottom, rightCenter and rightTop each have a separately valued twin further down:
     * right_bottom, right_center and right_top. Mixing the two spellings targets a different id.
     */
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

    @IdRes
    public static final int tabMode = 0x7f09027f;

    @IdRes
    public static final int tag_transition_group = 0x7f090280;

    @IdRes
    public static final int tag_unhandled_key_event_manager = 0x7f090281;

    @IdRes
    public static final int tag_unhandled_key_listeners = 0x7f090282;

    @IdRes
    public static final int text = 0x7f090283;

    /**
     * text1 (0x7f090284) and text_1 (0x7f09028e) are unrelated ids despite the similar names. The
     * same holds for text2 and text_2.
     */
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

    /**
     * tv1 through tv5 and tv_1, tv_2 below are distinct ids. Swapping one spelling for the other
     * points at a different view.
     */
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

    /**
     * tv_11, tv_12 and tv_13 sort between tv_1 and tv_2 because the ordering is by character, not
     * by number.
     */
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

    @IdRes
    public static final int tv_PlayPause = 0x7f0902f6;

    @IdRes
    public static final int tv_Quit = 0x7f0902f7;

    @IdRes
    public static final int tv_Stop = 0x7f0902f8;

    @IdRes
    public static final int tv_Symbol = 0x7f0902f9;

    /**
     * This is the last and highest value in the block, 0x7f0902fa. findViewById returns null for
     * any of these ids when the searched layout holds no view with that id.
     */
    @IdRes
    public static final int tv_back = 0x7f0902fa;
  }
}
