package com.telnevan;

import android.support.annotation.AttrRes;

/**
 * Every field below is a static final int set from a literal, so each one is a compile-time
 * constant. That lets it appear in annotation arguments and switch case labels. It also means
 * javac copies the number into every class that reads it. If a value here changes, classes
 * compiled against the old value keep the old number until they are recompiled.
 */
public final class R2 {

    /**
     * Attribute resource IDs. Every value in this class shares the high half 0x7f03, so only the
     * low 16 bits tell entries apart. Because all fields are public static final, callers read
     * them directly and nothing here is ever instantiated.
     */
    public static final class attr {
        /**
         * AttrRes is a lint annotation with no runtime effect. It lets lint flag a field from this
         * class passed where another resource type, such as a color or layout, is expected.
         */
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
         * This ID is distinct from borderColor above. Underscore (0x5f) sorts after 'W' (0x57) and
         * before 'l' (0x6c), which is why it falls between borderWidth and borderlessButtonStyle.
         * The two names are not interchangeable, and XML using one is not matched by a lookup of
         * the other.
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
         * Names are ordered by raw character code, not case-insensitively, so uppercase letters
         * sort before lowercase. That is why cBackgroundColor (entry 0x7c) follows buttonTintMode
         * and comes before cardBackgroundColor (entry 0xcb). Re-sorting these names by hand would
         * break the match between a name and its number.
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
        @AttrRes
        public static final int cSetLines = 0x7f0300c3;
        @AttrRes
        public static final int cSetMaxEms = 0x7f0300c4;
        @AttrRes
        public static final int cSetSingleLine = 0x7f0300c5;
        @AttrRes
        public static final int cShowDividerLineType = 0x7f0300c6;
        @AttrRes
        public static final int cTopDividerLineMarginLR = 0x7f0300c7;
        @AttrRes
        public static final int cTopDividerLineMarginLeft = 0x7f0300c8;
        @AttrRes
        public static final int cTopDividerLineMarginRight = 0x7f0300c9;
        @AttrRes
        public static final int cUseRipple = 0x7f0300ca;
        /**
         * Entries stay in name order with consecutive numbers. Adding a name in the middle of the
         * list shifts the number of every name that sorts after it. For example, a new name
         * between cUseRipple and cardBackgroundColor would take 0x7f0300cb and push
         * cardBackgroundColor to 0x7f0300cc.
         */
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
        @AttrRes
        public static final int civ_border_color = 0x7f0300f4;
        @AttrRes
        public static final int civ_border_overlay = 0x7f0300f5;
        @AttrRes
        public static final int civ_border_width = 0x7f0300f6;
        @AttrRes
        public static final int civ_fill_color = 0x7f0300f7;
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
         * color and colorAccent are separate entries. A name that is a prefix of another sorts
         * first, so color takes 0x104 and colorAccent 0x105.
         */
        @AttrRes
        public static final int color = 0x7f030104;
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
        /**
         * constraintSet (0x111) and constraint_referenced_ids (0x112) differ only after
         * "constraint". 'S' (0x53) sorts before '_' (0x5f), so the camel-case name comes first.
         */
        @AttrRes
        public static final int constraintSet = 0x7f030111;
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
         * contentView and contentView_id are two separate attributes with consecutive IDs, 0x121
         * and 0x122. Passing one where the other is read returns a different attribute value.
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
         * The cpd_ entries run from 0x12a to 0x13a and the cpv_ entries from 0x13b to 0x16c,
         * seventeen and fifty names. 'd' sorts before 'v', so every cpd_ name precedes every cpv_
         * name, and a new cpd_ name renumbers all the cpv_ fields.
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
        @AttrRes
        public static final int cpv_autoTextColor = 0x7f03013b;
        @AttrRes
        public static final int cpv_autoTextSize = 0x7f03013c;
        @AttrRes
        public static final int cpv_barColor = 0x7f03013d;
        /**
         * cpv_barColor1 through cpv_barColor3 follow cpv_barColor because a shorter prefix sorts
         * first and digits sort in their own order. A cpv_barColor10 would land between
         * cpv_barColor1 and cpv_barColor2, not after cpv_barColor3.
         */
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
        /**
         * This is the last entry in the list, at 0x7f03017c. A new name that sorts after
         * di_checkBoxStyle would take 0x7f03017d without shifting any field above it.
         */
        @AttrRes
        public static final int di_checkBoxStyle = 0x7f03017c;
    }
}
