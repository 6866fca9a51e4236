/*
 * Holds fixed catalogues of keyboard backgrounds, pattern and icon sets, wallpapers, textures and
 * colors as shared static lists, built once when the class is first initialized. Background
 * entries wrap drawable ids in ThemesModel with a boolean flag, color entries wrap ints in
 * ColorsModel, and iconResIds holds bare Integer ids. Some lists are derived by hand from others:
 * featuredThemes and gradientThemes split primaryThemes by its flag, and iconResIds pairs with
 * iconThemes by index, so edits to one must be mirrored in the other.
 */
package app.keyboard.ui;

import android.graphics.Color;

import com.example.stylishkeyboard.R;
import com.example.stylishkeyboard.models.ColorsModel;
import com.example.stylishkeyboard.models.ThemesModel;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

/**
 * Only static members; public static final fixes each list reference, but the ArrayLists stay
 * mutable, so an add or remove by any caller is seen by every other reader.
 */
public abstract class KeyboardThemes {
    /**
     * The six primaryThemes entries flagged true (bgc_1, 4, 8, 12, 16, 20), in the same order but
     * as new ThemesModel objects, so identity checks against primaryThemes entries fail.
     */
    public static final ArrayList featuredThemes;
    /**
     * All 22 bgc backgrounds in order; exactly six carry true, and those six plus the sixteen in
     * gradientThemes add back up to 22.
     */
    public static final ArrayList primaryThemes;
    /**
     * Twelve ints that are R.color resource ids, unlike themeColors where the int is already an
     * ARGB value; code reading a ColorsModel must know which list it came from.
     */
    public static final ArrayList basicColors;
    /**
     * Ten pattern backgrounds, all flagged false.
     */
    public static final ArrayList patternThemes;
    /**
     * Nine icon sets; entry i belongs with the preview drawable at iconResIds index i.
     */
    public static final ArrayList iconThemes;
    /**
     * Bare Integer drawable ids, same length and order as iconThemes, e.g. index 2 pairs
     * stylish_icon with stylish_icon_demo; adding a set means inserting into both lists at the
     * same position.
     */
    public static final ArrayList iconResIds;
    /**
     * Twenty wallpapers: wall_1 to wall_9, then wall_01 to wall_11, all flagged false.
     */
    public static final ArrayList wallpaperThemes;
    /**
     * Fifteen colors parsed from #RRGGBB strings, which Color.parseColor turns into ARGB ints with
     * full alpha, e.g. #000000 becomes 0xFF000000.
     */
    public static final ArrayList themeColors;
    /**
     * Same fifteen values as themeColors, but a separate list of separate ColorsModel objects, so
     * changing one list leaves the other untouched.
     */
    public static final ArrayList themeColorsSecond;
    /**
     * Nineteen textures whose numbering skips 10, so from index 9 on, index i holds texture_(i+2),
     * e.g. index 9 is texture_11.
     */
    public static final ArrayList textureThemes;
    /**
     * The sixteen primaryThemes backgrounds flagged false there, kept in their primaryThemes
     * order, and all flagged false here too.
     */
    public static final ArrayList gradientThemes;

    static {
        // The (id, false) form leaves the second argument at its default value.
        ArrayList var0 = CollectionsKt.arrayListOf(new ThemesModel[]{new ThemesModel(R.drawable.bgc_1, true), new ThemesModel(R.drawable.bgc_2, false), new ThemesModel(R.drawable.bgc_3, false), new ThemesModel(R.drawable.bgc_4, true), new ThemesModel(R.drawable.bgc_5, false), new ThemesModel(R.drawable.bgc_6, false), new ThemesModel(R.drawable.bgc_7, false), new ThemesModel(R.drawable.bgc_8, true), new ThemesModel(R.drawable.bgc_9, false), new ThemesModel(R.drawable.bgc_10, false), new ThemesModel(R.drawable.bgc_11, false), new ThemesModel(R.drawable.bgc_12, true), new ThemesModel(R.drawable.bgc_13, false), new ThemesModel(R.drawable.bgc_14, false), new ThemesModel(R.drawable.bgc_15, false), new ThemesModel(R.drawable.bgc_16, true), new ThemesModel(R.drawable.bgc_17, false), new ThemesModel(R.drawable.bgc_18, false), new ThemesModel(R.drawable.bgc_19, false), new ThemesModel(R.drawable.bgc_20, true), new ThemesModel(R.drawable.bgc_21, false), new ThemesModel(R.drawable.bgc_22, false)});
        // var0 is only a scratch slot; each assignment gets its own fresh ArrayList from
        // CollectionsKt.arrayListOf, so no two fields share a list.
        primaryThemes = var0;
        var0 = CollectionsKt.arrayListOf(new ColorsModel[]{new ColorsModel(R.color.white_trans), new ColorsModel(R.color.black_trans), new ColorsModel(R.color.blue_trans), new ColorsModel(R.color.cyan_trans), new ColorsModel(R.color.green_trans), new ColorsModel(R.color.indigo_trans), new ColorsModel(R.color.orange_trans), new ColorsModel(R.color.pink_trans), new ColorsModel(R.color.violet_trans), new ColorsModel(R.color.orange_05p), new ColorsModel(R.color.black_05p), new ColorsModel(R.color.blue_05p)});
        basicColors = var0;
        var0 = CollectionsKt.arrayListOf(new ThemesModel[]{new ThemesModel(R.drawable.point_bg, false), new ThemesModel(R.drawable.cube_bg, false), new ThemesModel(R.drawable.circle_bg, false), new ThemesModel(R.drawable.sqaure_bg, false), new ThemesModel(R.drawable.triangle_bg, false), new ThemesModel(R.drawable.elipse_bg, false), new ThemesModel(R.drawable.star_bg, false), new ThemesModel(R.drawable.zigzag_bg, false), new ThemesModel(R.drawable.horline_bg, false), new ThemesModel(R.drawable.punch_bg, false)});
        patternThemes = var0;
        var0 = CollectionsKt.arrayListOf(new ThemesModel[]{new ThemesModel(R.drawable.round_icon, false), new ThemesModel(R.drawable.flat_icon, false), new ThemesModel(R.drawable.stylish_icon, false), new ThemesModel(R.drawable.hippe_icon, false), new ThemesModel(R.drawable.simple_icon, false), new ThemesModel(R.drawable.leaf_icon, false), new ThemesModel(R.drawable.abstract_icon, false), new ThemesModel(R.drawable.line_icon, false), new ThemesModel(R.drawable.retro_icon, false)});
        iconThemes = var0;
        var0 = CollectionsKt.arrayListOf(new Integer[]{R.drawable.round_icon_demo, R.drawable.flat_icon_demo, R.drawable.stylish_icon_demo, R.drawable.hippe_icon_demo, R.drawable.simple_icon_demo, R.drawable.leaf_icon_demo, R.drawable.abstract_icon_demo, R.drawable.line_icon_demo, R.drawable.retro_icon_demo});
        iconResIds = var0;
        var0 = CollectionsKt.arrayListOf(new ThemesModel[]{new ThemesModel(R.drawable.wall_1, false), new ThemesModel(R.drawable.wall_2, false), new ThemesModel(R.drawable.wall_3, false), new ThemesModel(R.drawable.wall_4, false), new ThemesModel(R.drawable.wall_5, false), new ThemesModel(R.drawable.wall_6, false), new ThemesModel(R.drawable.wall_7, false), new ThemesModel(R.drawable.wall_8, false), new ThemesModel(R.drawable.wall_9, false), new ThemesModel(R.drawable.wall_01, false), new ThemesModel(R.drawable.wall_02, false), new ThemesModel(R.drawable.wall_03, false), new ThemesModel(R.drawable.wall_04, false), new ThemesModel(R.drawable.wall_05, false), new ThemesModel(R.drawable.wall_06, false), new ThemesModel(R.drawable.wall_07, false), new ThemesModel(R.drawable.wall_08, false), new ThemesModel(R.drawable.wall_09, false), new ThemesModel(R.drawable.wall_10, false), new ThemesModel(R.drawable.wall_11, false)});
        wallpaperThemes = var0;
        // A malformed string would make Color.parseColor throw IllegalArgumentException here,
        // which fails class initialization and leaves every list in this class unusable.
        var0 = CollectionsKt.arrayListOf(new ColorsModel[]{new ColorsModel(Color.parseColor("#51BECD")), new ColorsModel(Color.parseColor("#A2479A")), new ColorsModel(Color.parseColor("#C4BCF6")), new ColorsModel(Color.parseColor("#F0BDC4")), new ColorsModel(Color.parseColor("#00685B")), new ColorsModel(Color.parseColor("#C42828")), new ColorsModel(Color.parseColor("#429F46")), new ColorsModel(Color.parseColor("#263238")), new ColorsModel(Color.parseColor("#000000")), new ColorsModel(Color.parseColor("#7EDCE8")), new ColorsModel(Color.parseColor("#FFFFFF")), new ColorsModel(Color.parseColor("#FAEBE8")), new ColorsModel(Color.parseColor("#C42727")), new ColorsModel(Color.parseColor("#AB1356")), new ColorsModel(Color.parseColor("#44279F"))});
        themeColors = var0;
        var0 = CollectionsKt.arrayListOf(new ColorsModel[]{new ColorsModel(Color.parseColor("#51BECD")), new ColorsModel(Color.parseColor("#A2479A")), new ColorsModel(Color.parseColor("#C4BCF6")), new ColorsModel(Color.parseColor("#F0BDC4")), new ColorsModel(Color.parseColor("#00685B")), new ColorsModel(Color.parseColor("#C42828")), new ColorsModel(Color.parseColor("#429F46")), new ColorsModel(Color.parseColor("#263238")), new ColorsModel(Color.parseColor("#000000")), new ColorsModel(Color.parseColor("#7EDCE8")), new ColorsModel(Color.parseColor("#FFFFFF")), new ColorsModel(Color.parseColor("#FAEBE8")), new ColorsModel(Color.parseColor("#C42727")), new ColorsModel(Color.parseColor("#AB1356")), new ColorsModel(Color.parseColor("#44279F"))});
        themeColorsSecond = var0;
        var0 = CollectionsKt.arrayListOf(new ThemesModel[]{new ThemesModel(R.drawable.texture_1, false), new ThemesModel(R.drawable.texture_2, false), new ThemesModel(R.drawable.texture_3, false), new ThemesModel(R.drawable.texture_4, false), new ThemesModel(R.drawable.texture_5, false), new ThemesModel(R.drawable.texture_6, false), new ThemesModel(R.drawable.texture_7, false), new ThemesModel(R.drawable.texture_8, false), new ThemesModel(R.drawable.texture_9, false), new ThemesModel(R.drawable.texture_11, false), new ThemesModel(R.drawable.texture_12, false), new ThemesModel(R.drawable.texture_13, false), new ThemesModel(R.drawable.texture_14, false), new ThemesModel(R.drawable.texture_15, false), new ThemesModel(R.drawable.texture_16, false), new ThemesModel(R.drawable.texture_17, false), new ThemesModel(R.drawable.texture_18, false), new ThemesModel(R.drawable.texture_19, false), new ThemesModel(R.drawable.texture_20, false)});
        textureThemes = var0;
        var0 = CollectionsKt.arrayListOf(new ThemesModel[]{new ThemesModel(R.drawable.bgc_2, false), new ThemesModel(R.drawable.bgc_3, false), new ThemesModel(R.drawable.bgc_5, false), new ThemesModel(R.drawable.bgc_6, false), new ThemesModel(R.drawable.bgc_7, false), new ThemesModel(R.drawable.bgc_9, false), new ThemesModel(R.drawable.bgc_10, false), new ThemesModel(R.drawable.bgc_11, false), new ThemesModel(R.drawable.bgc_13, false), new ThemesModel(R.drawable.bgc_14, false), new ThemesModel(R.drawable.bgc_15, false), new ThemesModel(R.drawable.bgc_17, false), new ThemesModel(R.drawable.bgc_18, false), new ThemesModel(R.drawable.bgc_19, false), new ThemesModel(R.drawable.bgc_21, false), new ThemesModel(R.drawable.bgc_22, false)});
        gradientThemes = var0;
        // Assigned last although declared first; order inside this block is free because no list
        // reads another.
        var0 = CollectionsKt.arrayListOf(new ThemesModel[]{new ThemesModel(R.drawable.bgc_1, true), new ThemesModel(R.drawable.bgc_4, true), new ThemesModel(R.drawable.bgc_8, true), new ThemesModel(R.drawable.bgc_12, true), new ThemesModel(R.drawable.bgc_16, true), new ThemesModel(R.drawable.bgc_20, true)});
        featuredThemes = var0;
    }
}
