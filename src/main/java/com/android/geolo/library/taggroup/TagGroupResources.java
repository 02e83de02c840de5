/*
 * Holds fixed integer identifiers for a tag group widget, grouped into nested classes for
 * attribute indices, attribute ids, a view id, styles and mode ids. The index constants in
 * TagGroupStyleable are positions in its GeoloTagGroup and Themes arrays. Each GeoloTagGroup slot
 * holds the same value as the matching constant in TagGroupAttrs, so the two tables have to be
 * changed together. The file holds only static constants and no behavior.
 */
package com.android.geolo.library.taggroup;

public final class TagGroupResources {

    /**
     * The index constants run from 0 to 18, one per slot of GeoloTagGroup, and index n names the
     * attribute whose id sits at GeoloTagGroup[n]. For example, GeoloTagGroup_atg_textSize = 14
     * selects GeoloTagGroup[14], which equals TagGroupAttrs.atg_textSize.
     */
    public static final class TagGroupStyleable {
        public static final int GeoloTagGroup_atg_modleStyle = 0;
        public static final int GeoloTagGroup_atg_inputHint = 1;
        public static final int GeoloTagGroup_atg_borderColor = 2;
        public static final int GeoloTagGroup_atg_textColor = 3;
        public static final int GeoloTagGroup_atg_backgroundColor = 4;
        public static final int GeoloTagGroup_atg_dashBorderColor = 5;
        public static final int GeoloTagGroup_atg_inputHintColor = 6;
        public static final int GeoloTagGroup_atg_inputTextColor = 7;
        public static final int GeoloTagGroup_atg_checkedBorderColor = 8;
        public static final int GeoloTagGroup_atg_checkedTextColor = 9;
        public static final int GeoloTagGroup_atg_checkedMarkerColor = 10;
        public static final int GeoloTagGroup_atg_checkedBackgroundColor = 11;
        public static final int GeoloTagGroup_atg_pressedBackgroundColor = 12;
        public static final int GeoloTagGroup_atg_borderStrokeWidth = 13;
        public static final int GeoloTagGroup_atg_textSize = 14;
        public static final int GeoloTagGroup_atg_horizontalSpacing = 15;
        public static final int GeoloTagGroup_atg_verticalSpacing = 16;
        public static final int GeoloTagGroup_atg_horizontalPadding = 17;
        public static final int GeoloTagGroup_atg_verticalPadding = 18;

        /**
         * Nineteen ids in ascending order, matching TagGroupAttrs from atg_modleStyle through
         * atg_verticalPadding. Inserting or reordering an entry shifts the meaning of every index
         * constant after it.
         */
        public static final int[] GeoloTagGroup = { 2130772279, 2130772280, 2130772281, 2130772282,
                2130772283, 2130772284, 2130772285, 2130772286, 2130772287, 2130772288, 2130772289,
                2130772290, 2130772291, 2130772292, 2130772293, 2130772294, 2130772295, 2130772296, 2130772297 };

        /**
         * Four ids, and only the last one has a named index constant here.
         */
        public static final int[] Themes = {2130772381, 2130772382, 2130772383, 2130772384};


        /**
         * Selects Themes[3], which holds the same value as TagGroupAttrs.tagGroupStyle.
         */
        public static final int Themes_tagGroupStyle = 3;

    }

    public static final class TagGroupViewIds {

        public static final int add_tag = 2131296617;

    }

    public static final class TagGroupStyles {

        public static final int TagGroup = 2131427677;
        public static final int TagGroup_Beauty_Red = 2131427678;
        public static final int TagGroup_Beauty_Red_Inverse = 2131427679;
        public static final int TagGroup_Large = 2131427680;
        public static final int TagGroup_Small = 2131427681;

    }

    public static final class TagGroupModeIds {

        public static final int append = 2131689533;
        public static final int multi_select = 2131689534;
        public static final int normal = 2131689489;
        public static final int radio = 2131689535;

    }

    /**
     * The atg_* ids are consecutive values from atg_modleStyle to atg_verticalPadding, and
     * GeoloTagGroup lists them in that same order.
     */
    public static final class TagGroupAttrs {

        /**
         * Same value as Themes[3], the entry that Themes_tagGroupStyle points at.
         */
        public static final int tagGroupStyle = 2130772384;

        public static final int atg_modleStyle = 2130772279;
        public static final int atg_inputHint = 2130772280;
        public static final int atg_borderColor = 2130772281;
        public static final int atg_textColor = 2130772282;
        public static final int atg_backgroundColor = 2130772283;
        public static final int atg_dashBorderColor = 2130772284;
        public static final int atg_inputHintColor = 2130772285;
        public static final int atg_inputTextColor = 2130772286;
        public static final int atg_checkedBorderColor = 2130772287;
        public static final int atg_checkedTextColor = 2130772288;
        public static final int atg_checkedMarkerColor = 2130772289;
        public static final int atg_checkedBackgroundColor = 2130772290;
        public static final int atg_pressedBackgroundColor = 2130772291;
        public static final int atg_borderStrokeWidth = 2130772292;
        public static final int atg_textSize = 2130772293;
        public static final int atg_horizontalSpacing = 2130772294;
        public static final int atg_verticalSpacing = 2130772295;
        public static final int atg_horizontalPadding = 2130772296;
        public static final int atg_verticalPadding = 2130772297;
    }
}
