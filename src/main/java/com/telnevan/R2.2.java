package com.telnevan;
import android.support.annotation.DimenRes;

/**
 * Every field here is a compile-time constant, so the value is copied into each class that reads
 * it. Changing a number only takes effect once those users are recompiled. Being constant
 * expressions, the fields can also appear in annotation attributes and switch case labels.
 */
public final class R2 {

    /**
     * Every ID in this class has the form 0x7f07xxxx: package byte 0x7f, type byte 0x07, and a
     * 16-bit entry index. For example, 0x7f070059 splits into 0x7f, 0x07 and entry 0x0059. The
     * entry index is the only part that differs between fields.
     */
    public static final class dimen {
        /**
         * def_height sits at the top, but its ID 0x7f070059 falls between
         * compat_notification_large_icon_max_width (0x7f070058) and design_appbar_elevation
         * (0x7f07005a). That is where its name sorts.
         */
        @DimenRes
        public static final int def_height = 0x7f070059;
        /**
         * IDs follow the text order of the names, not the order of the fields here. dimen_64 is
         * listed first but gets 0x7f070088, one above dimen_44's 0x7f070087 and two above
         * dimen_1's 0x7f070086.
         */
        @DimenRes
        public static final int dimen_64 = 0x7f070088;
        /**
         * 44
         */
        @DimenRes
        public static final int dimen_44 = 0x7f070087;
        /**
         * Each int is an ID, not a measurement. Passing it straight to a method that expects
         * pixels gives a very large, meaningless size. Resolve it first, for example with
         * Resources.getDimensionPixelSize.
         */
        @DimenRes
        public static final int dimen_1 = 0x7f070086;
        /**
         * Number suffixes sort as text, so "dp_10" comes before "dp_4". That makes dp_10
         * 0x7f07008c, dp_4 0x7f07008d, dp_40 0x7f07008e and dp_72 0x7f07008f. Don't infer a size
         * from where an ID falls.
         */
        @DimenRes
        public static final int dp_10 = 0x7f07008c;
        /**
         * dp_4 keeps 0x7f07008d even though it is declared after dp_10. Moving a field in this
         * file never changes its ID.
         */
        @DimenRes
        public static final int dp_4 = 0x7f07008d;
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
         * abc_control_inset_material (0x7f070019) sits between abc_control_corner_material
         * (0x7f070018) and abc_control_padding_material (0x7f07001a). This matches its name's text
         * order.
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
        @DimenRes
        public static final int abc_text_size_body_1_material = 0x7f070039;
        @DimenRes
        public static final int abc_text_size_body_2_material = 0x7f07003a;
        @DimenRes
        public static final int abc_text_size_button_material = 0x7f07003b;
        @DimenRes
        public static final int abc_text_size_caption_material = 0x7f07003c;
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
        @DimenRes
        public static final int abc_text_size_subtitle_material_toolbar = 0x7f070048;
        @DimenRes
        public static final int abc_text_size_title_material = 0x7f070049;
        @DimenRes
        public static final int abc_text_size_title_material_toolbar = 0x7f07004a;
        /**
         * alivc_common_font_12 (0x7f07004b) follows the last abc_ entry (0x7f07004a), because
         * "abc_" sorts before "alivc".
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
        @DimenRes
        public static final int design_appbar_elevation = 0x7f07005a;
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
        @DimenRes
        public static final int design_tab_text_size = 0x7f070083;
        @DimenRes
        public static final int design_tab_text_size_2line = 0x7f070084;
        /**
         * design_textinput_caption_translate_y (0x7f070085) is directly followed by dimen_1
         * (0x7f070086). The entries listed at the top of the class continue the sequence here.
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
         * fab_size_mini takes 0x7f070090, the next entry after dp_72's 0x7f07008f.
         */
        @DimenRes
        public static final int fab_size_mini = 0x7f070090;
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
         * first_size (0x7f070095) comes just before the font_size_ group at 0x7f070096.
         */
        @DimenRes
        public static final int first_size = 0x7f070095;

        /**
         * The font_size_ fields run 0x7f070096 to 0x7f07009c in listing order. Their two-digit
         * suffixes sort the same as text and as numbers.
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
         * font_size_20_dp takes 0x7f07009c, one above font_size_18_dp's 0x7f07009b. IDs are
         * consecutive over the names that exist, not over the number in the name.
         */
        @DimenRes
        public static final int font_size_20_dp = 0x7f07009c;

        @DimenRes
        public static final int highlight_alpha_material_colored = 0x7f07009d;
        @DimenRes
        public static final int highlight_alpha_material_dark = 0x7f07009e;
        @DimenRes
        public static final int highlight_alpha_material_light = 0x7f07009f;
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
         * Text ordering puts margin_40 (0x7f0700ae) between margin_3 (0x7f0700ad) and margin_6
         * (0x7f0700af). The margin_ fields are listed in a different order from their IDs.
         */
        @DimenRes
        public static final int margin_6 = 0x7f0700af;
        /**
         * 10dp
         */
        @DimenRes
        public static final int margin_10 = 0x7f0700aa;
        /**
         * margin_16 (0x7f0700ab) directly follows margin_10 (0x7f0700aa). With matching two-digit
         * suffixes, text order and number order agree.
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
        @DimenRes
        public static final int mr_controller_volume_group_list_padding_top = 0x7f0700b4;
        @DimenRes
        public static final int mr_dialog_fixed_width_major = 0x7f0700b5;
        @DimenRes
        public static final int mr_dialog_fixed_width_minor = 0x7f0700b6;
        @DimenRes
        public static final int mtrl_bottomappbar_fabOffsetEndMode = 0x7f0700b7;
        @DimenRes
        public static final int mtrl_bottomappbar_fab_cradle_margin = 0x7f0700b8;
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
        @DimenRes
        public static final int mtrl_btn_elevation = 0x7f0700c0;
        /**
         * 材料聚焦z
         */
        @DimenRes
        public static final int mtrl_btn_focused_z = 0x7f0700c1;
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
        @DimenRes
        public static final int mtrl_btn_inset = 0x7f0700c5;
        /**
         * 材料字间距
         */
        @DimenRes
        public static final int mtrl_btn_letter_spacing = 0x7f0700c6;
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
        @DimenRes
        public static final int mtrl_chip_pressed_translation_z = 0x7f0700d4;
        /**
         * 小材料碎片Txt大小
         */
        @DimenRes
        public static final int mtrl_chip_text_size = 0x7f0700d5;
        @DimenRes
        public static final int mtrl_fab_elevation = 0x7f0700d6;
        @DimenRes
        public static final int mtrl_fab_translation_z_hovered_focused = 0x7f0700d7;
        @DimenRes
        public static final int mtrl_fab_translation_z_pressed = 0x7f0700d8;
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
        @DimenRes
        public static final int mtrl_textinput_box_corner_radius_small = 0x7f0700e0;
        /**
         * 文本框标签剪切剪切边
         */
        @DimenRes
        public static final int mtrl_textinput_box_label_cutout_padding = 0x7f0700e1;
        @DimenRes
        public static final int mtrl_textinput_box_padding_end = 0x7f0700e2;
        @DimenRes
        public static final int mtrl_textinput_box_stroke_width_default = 0x7f0700e3;
        @DimenRes
        public static final int mtrl_textinput_box_stroke_width_focused = 0x7f0700e4;
        @DimenRes
        public static final int mtrl_textinput_outline_box_expanded_padding = 0x7f0700e5;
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
        @DimenRes
        public static final int notification_top_pad = 0x7f0700f4;
        @DimenRes
        public static final int notification_top_pad_large_text = 0x7f0700f5;
        /**
         * padding_5_dp is listed first but its ID, 0x7f0700fa, comes after padding_20_dp's
         * 0x7f0700f9. As text, "5" sorts after "1" and "2".
         */
        @DimenRes
        public static final int padding_5_dp = 0x7f0700fa;
        @DimenRes
        public static final int padding_10_dp = 0x7f0700f6;
        /**
         * padding_13_dp (0x7f0700f7) and padding_15_dp (0x7f0700f8) follow padding_10_dp
         * (0x7f0700f6), where the suffix order matches.
         */
        @DimenRes
        public static final int padding_13_dp = 0x7f0700f7;
        @DimenRes
        public static final int padding_15_dp = 0x7f0700f8;
        @DimenRes
        public static final int padding_20_dp = 0x7f0700f9;

    
            /**
             * padding_8_dp takes 0x7f0700fb, right after padding_5_dp, for the same text-order
             * reason.
             */
            @DimenRes
        public static final int padding_8_dp = 0x7f0700fb;

        /**
         * progressview_width (0x7f0700fc) and second_size (0x7f0700fd) come just before the sp_
         * group, which starts at 0x7f0700fe.
         */
        @DimenRes
        public static final int progressview_width = 0x7f0700fc;
        @DimenRes
        public static final int second_size = 0x7f0700fd;

        /**
         * The sp_ fields take 0x7f0700fe, 0x7f0700ff and 0x7f070100, so subtitle_corner_radius
         * continues at 0x7f070101. The count simply carries past 0xff within the low 16 bits.
         */
        @DimenRes
        public static final int subtitle_corner_radius = 0x7f070101;
        @DimenRes
        public static final int subtitle_outline_width = 0x7f070102;
        @DimenRes
        public static final int subtitle_shadow_offset = 0x7f070103;
        @DimenRes
        public static final int subtitle_shadow_radius = 0x7f070104;

    
            /**
             * text_item_layout_height (0x7f070105) follows subtitle_shadow_radius (0x7f070104).
             * Indentation has no effect on the ID.
             */
            @DimenRes
        public static final int text_item_layout_height = 0x7f070105;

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
        @DimenRes
        public static final int tooltip_y_offset_non_touch = 0x7f07010c;
        @DimenRes
        public static final int tooltip_y_offset_touch = 0x7f07010d;
        /**
         * ucrop_ IDs run 0x7f07010e to 0x7f07011e in text order of their names. "margit" sorts
         * after "margin", so ucrop_margit_top_widget_text (0x7f070119) follows
         * ucrop_margin_horizontal_wheel_progress_line (0x7f070118).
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
        /**
         * ucrop_text_size_widget_text holds the highest entry shown, 0x7f07011e. Adding a
         * dimension whose name sorts earlier can move this and every later ID. Refer to these
         * values by field name, never by the literal number.
         */
        @DimenRes
        public static final int ucrop_text_size_widget_text = 0x7f07011e;
    }

}
