package com.telnevan;

import android.support.annotation.AttrRes;

/**
 * Every field in this class is a static final int with a constant initializer, so it is a
 * compile-time constant. The compiler copies the value into each class that reads it. A class
 * compiled against an older value keeps that value until it is recompiled. Because they are
 * constants, these fields can also be used as switch case labels and as annotation arguments.
 */
public final class R2 {
    /**
     * Each field is an attribute resource ID, and the values run without gaps from 0x7f04017d to
     * 0x7f0402ad. That covers 0x2ad - 0x17d + 1 = 305 entries, one per field, so no two fields
     * share a value. Fields are ordered by name in plain character-code order, and each value is
     * one more than the previous one. To keep that pattern, a new field would have to go in its
     * sorted place, and every later value would shift by one.
     */
    public static final class attr {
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
        /**
         * This name sorts after all the di_ fields because '_' (0x5F) comes before 'a' (0x61).
         * That is why the value continues at 0x7f04019b, right after di_titleTextColor at
         * 0x7f04019a.
         */
        @AttrRes
        public static final int dialogCornerRadius = 0x7f04019b;
        @AttrRes
        public static final int dialogPreferredPadding = 0x7f04019c;
        @AttrRes
        public static final int dialogTheme = 0x7f04019d;
        @AttrRes
        public static final int displayOptions = 0x7f04019e;
        @AttrRes
        public static final int divider = 0x7f04019f;
        @AttrRes
        public static final int dividerHorizontal = 0x7f0401a0;
        @AttrRes
        public static final int dividerPadding = 0x7f0401a1;
        @AttrRes
        public static final int dividerVertical = 0x7f0401a2;
        /**
         * The dp_ block comes before drawableSize because 'p' sorts before 'r'. The block starts
         * at entry 0x01a3 and ends with dp_yearTextSize at 0x01bf, which is 29 consecutive values.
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
        /**
         * Uppercase letters sort before lowercase ones, so dropDownListViewStyle ('D', 0x44) comes
         * before dropdownListPreferredItemHeight ('d', 0x64). The two values are 0x7f0401c2 and
         * 0x7f0401c3.
         */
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
         * The et_ block runs from 0x7f0401cf to 0x7f0401eb, which is 29 values. It follows
         * errorView because 't' sorts after 'r'.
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
         * The fab names with an uppercase letter after "fab" come before every fab_ name, because
         * uppercase letters (0x41 to 0x5A) are lower than '_' (0x5F). fabAlignmentMode through
         * fabSize therefore take 0x01f6 to 0x01fb, and fab_animDuration starts at 0x01fc.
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
        @AttrRes
        public static final int fab_label = 0x7f04020a;
        /**
         * A name that is a prefix of another sorts first. fab_progress is 0x7f04020b, and the
         * fab_progress_ names follow it from 0x7f04020c to 0x7f040210.
         */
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
         * fab_size and fabSize are separate attributes with different values, 0x7f040218 and
         * 0x7f0401fb. Referring to one of them does not resolve to the other.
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
        /**
         * The icon names follow the same ordering: icon, then iconEndPadding through iconTintMode,
         * then iconifiedByDefault. The lowercase 'i' after "icon" puts iconifiedByDefault after
         * every name with an uppercase letter there.
         */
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
         * image_ratio comes after imageButtonStyle because 'B' is lower than '_'.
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
         * The three layout forms sort in this order: layout, then layoutManager, then the layout_
         * names. The bare name comes first as a prefix, and 'M' is lower than '_'. Their values
         * are 0x7f040266, 0x7f040267 and 0x7f040268 onward.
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
         * The layout_constraint names sort by the character after "layout_constraint". Baseline,
         * Bottom, Circle, DimensionRatio, End, Guide, Height, Horizontal, Left, Right, Start, Top,
         * Vertical and Width occupy 0x0270 to 0x0296 in that order.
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
        /**
         * Within one group, suffixes also sort by character code. That puts _begin before _end
         * before _percent, and _default before _max before _min before _percent in the Height and
         * Width groups.
         */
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
        @AttrRes
        public static final int left_image = 0x7f0402a9;
        @AttrRes
        public static final int liftOnScroll = 0x7f0402aa;
        @AttrRes
        public static final int lineHeight = 0x7f0402ab;
        @AttrRes
        public static final int lineSpacing = 0x7f0402ac;
        /**
         * This is the last field and the highest value, 0x7f0402ad. Its entry index 0x02ad is 685,
         * which is 304 more than the first entry, 381.
         */
        @AttrRes
        public static final int listChoiceBackgroundIndicator = 0x7f0402ad;
    }
}
