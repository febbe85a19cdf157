package com.telnevan;

import android.support.annotation.ArrayRes;
import android.support.annotation.AttrRes;

/**
 * Holds only int constants, grouped by resource type, and no code. Each field is static final with
 * a literal initializer, so it is a compile-time constant. The compiler copies its value into
 * every class that reads it, so a changed value takes effect only after those classes are
 * recompiled. Because they are constant expressions, these ids may also be used as annotation
 * arguments and as switch case labels.
 */
public final class R2 {

  /**
   * Attribute ids, listed in ascending name order, with each id exactly one above the one before
   * it. Every value has to match the id that the app's resource table gives the same name. A value
   * that is off by one still compiles, but it silently refers to the neighbouring attribute.
   */
  public static final class attr {
    /**
     * Ids follow the Android package/type/entry layout. For 0x7f0403dd, the top byte 0x7f is the
     * package, the next byte 0x04 is the attribute type, and the low 16 bits 0x03dd are the entry
     * index. Every constant in this class shares the 0x7f04 prefix.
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
     * Ordering is by plain character code, not by word. '_' is 0x5f and 'b' is 0x62, so sb_width
     * (0x7f0403fa) comes right before sbborderWidth (0x7f0403fb). Inserting a name elsewhere would
     * not keep that slot.
     */
    @AttrRes
    public static final int sbborderWidth = 0x7f0403fb;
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
    @AttrRes
    public static final int showTitle = 0x7f04040c;
    @AttrRes
    public static final int singleChoiceItemLayout = 0x7f04040d;
    @AttrRes
    public static final int singleLine = 0x7f04040e;
    @AttrRes
    public static final int singleSelection = 0x7f04040f;
    /**
     * The sl_ group runs without a gap from 0x7f040410 to 0x7f040425, which is 22 entries. Each
     * member group shares a name prefix and therefore stays contiguous. Renaming one member out of
     * its prefix moves it and shifts every id between its old and new place.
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
    /**
     * The name is the bare word "theme" with no prefix. Since ordering is by name, it sits between
     * textStartPadding and thickness, which makes it easy to confuse with a similarly named
     * attribute from another group.
     */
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
     * The tp_ and tpi_ prefixes form two separate runs because '_' sorts before 'i'. All tp_
     * entries end at 0x7f0404d2 and the tpi_ entries start at 0x7f0404d3. A name is case-sensitive
     * and must be used exactly as written here.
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
    @AttrRes
    public static final int ttcIndex = 0x7f0404de;
    @AttrRes
    public static final int tv_fontFamily = 0x7f0404df;
    /**
     * The ucrop_ entries are in the same one-step sequence as the rest. For example,
     * ucrop_artv_ratio_title is 0x7f0404e0 and ucrop_show_oval_crop_frame is 0x7f0404ef, giving 16
     * entries.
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
     * This is the highest attribute id in the class, 0x7f040508. Counting from sb_actionTextColor
     * at 0x7f0403dd gives 0x508 - 0x3dd + 1 = 300 attribute constants.
     */
    @AttrRes
    public static final int zoomEnabled = 0x7f040508;
  }

  public static final class array {
    /**
     * Array entries start at index 0x0000 and rise by one in name order, ending at titles
     * 0x7f030009, which makes 10 arrays. The same matching rule applies here as for attributes:
     * each value must equal the table's id for the same name, or lookups return a different array.
     */
    @ArrayRes
    public static final int button_continue_study = 0x7f030000;
    @ArrayRes
    public static final int button_exam = 0x7f030001;
    @ArrayRes
    public static final int button_flat_wave_color = 0x7f030002;
    @ArrayRes
    public static final int button_primary_color = 0x7f030003;
    @ArrayRes
    public static final int button_raise_wave_color = 0x7f030004;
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
