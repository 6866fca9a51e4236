/*
 * Holds one shared set of parallel Int lists, a 16-string array and six nullable callback slots
 * that other code reads and assigns at runtime. Most lists fall into families of equal length: a
 * 22-entry full family, a 16-entry free family and a 6-entry premium family, a 20-entry custom
 * family, and a 19-entry family prefixed new. Each free list is its full list with positions 0, 3,
 * 7, 11, 15 and 19 removed, and each premium list holds exactly those six positions in order, so
 * an index means the same slot across a family. Nothing here reads or calls the callbacks; they
 * stay null until some caller assigns them.
 */
package dev.garroren.florisboard.ime.theme

import androidx.annotation.Keep

/**
 * Keeps R8/ProGuard shrinking from removing or renaming the object and its members.
 */
@Keep
object ThemesExtensions {
    /**
     * Full 22-entry list. Its positions 0, 3, 7, 11, 15 and 19 make up premiumKbBgWithoutKeys, and
     * the other 16 make up freeKbBgWithoutKeys in the same order. For example, 2131231256 at index
     * 0 is premium's first entry, and 2131231267 at index 1 is free's first entry.
     */
    var kbBgWithoutKeys = arrayListOf(
        2131231256,
        2131231267,
        2131231271,
        2131231272,
        2131231273,
        2131231274,
        2131231275,
        2131231276,
        2131231277,
        2131231257,
        2131231258,
        2131231259,
        2131231260,
        2131231261,
        2131231262,
        2131231263,
        2131231264,
        2131231265,
        2131231266,
        2131231268,
        2131231269,
        2131231270
    )
    /**
     * Full list whose 16 non-premium positions form freeKeysPopupBg. No premium list is taken from
     * its positions 0, 3, 7, 11, 15 and 19. Index 1 holds the same value as index 1 of keysBg,
     * dotKeysBg, commaKeysBg and switchMediaKeysBg.
     */
    var keysPopupBg = arrayListOf(
        2131231321,
        2131231074,
        2131231336,
        2131231337,
        2131231338,
        2131231339,
        2131231340,
        2131231341,
        2131231342,
        2131231322,
        2131231323,
        2131231324,
        2131231325,
        2131231326,
        2131231327,
        2131231328,
        2131231329,
        2131231330,
        2131231331,
        2131231333,
        2131231334,
        2131231335
    )
    /**
     * The value 2131231308 sits at both position 15 and position 18. Position 15 is a premium
     * slot, so it becomes premiumKeysBg[4]. Position 18 is not, so it also shows up as
     * freeKeysBg[13].
     */
    var keysBg = arrayListOf(
        2131231301,
        2131231074,
        2131231315,
        2131231316,
        2131231317,
        2131231318,
        2131231319,
        2131231341,
        2131231320,
        2131231302,
        2131231303,
        2131231304,
        2131231305,
        2131231306,
        2131231307,
        2131231308,
        2131231309,
        2131231310,
        2131231308, // Duplicate
        2131231312,
        2131231313,
        2131231314
    )
    /**
     * Custom family of 20 entries, the same length as customKeysSpaceKeysBg and
     * specialKeysCustomBg. It matches neither the 22-entry nor the 19-entry family, so its indexes
     * must not be mixed with theirs, and it has no free or premium split.
     */
    var customKeysBg = arrayListOf(
        2131230990,
        2131231001,
        2131231003,
        2131231004,
        2131231005,
        2131231006,
        2131231007,
        2131231008,
        2131231009,
        2131230991,
        2131230992,
        2131230993,
        2131230994,
        2131230995,
        2131230996,
        2131230997,
        2131230998,
        2131230999,
        2131231000,
        2131231002
    )
    /**
     * Split the same way as kbBgWithoutKeys. Index 0, 2131231649, heads premiumSpaceKeysBg, and
     * index 1, 2131231660, heads spaceFreeKeysBg.
     */
    var spaceKeysBg = arrayListOf(
        2131231649,
        2131231660,
        2131231664,
        2131231665,
        2131231666,
        2131231667,
        2131231668,
        2131231669,
        2131231670,
        2131231650,
        2131231651,
        2131231652,
        2131231653,
        2131231654,
        2131231655,
        2131231656,
        2131231657,
        2131231658,
        2131231656, // Dup
        2131231661,
        2131231662,
        2131231663
    )
    /**
     * Pairs by index with customKeysBg. Both lists have 20 entries.
     */
    var customKeysSpaceKeysBg = arrayListOf(
        2131231010,
        2131231021,
        2131231023,
        2131231024,
        2131231025,
        2131231026,
        2131231027,
        2131231028,
        2131231029,
        2131231011,
        2131231012,
        2131231013,
        2131231014,
        2131231015,
        2131231016,
        2131231017,
        2131231018,
        2131231019,
        2131231020,
        2131231022
    )
    /**
     * Position 19 holds 2131231312, the same value as keysBg[19]. As a result, premiumShiftKeysBg
     * and premiumKeysBg both end with that value.
     */
    var shiftKeysBg = arrayListOf(
        2131231623,
        2131231633,
        2131231636,
        2131231637,
        2131231638,
        2131231639,
        2131231640,
        2131231640, // Dup
        2131231641,
        2131231624,
        2131231625,
        2131231626,
        2131231627,
        2131231628,
        2131231629,
        2131231630,
        2131231631,
        2131231624, // Dup
        2131231632,
        2131231312,
        2131231634,
        2131231635
    )
    /**
     * Third list of the 20-entry custom family.
     */
    var specialKeysCustomBg = arrayListOf(
        2131231672,
        2131231683,
        2131231685,
        2131231686,
        2131231687,
        2131231688,
        2131231689,
        2131231690,
        2131231691,
        2131231673,
        2131231674,
        2131231675,
        2131231676,
        2131231677,
        2131231678,
        2131231679,
        2131231680,
        2131231681,
        2131231682,
        2131231684
    )
    /**
     * Has the same values as shiftKeysBg at positions 0, 2, 3, 5, 6, 7, 8, 18, 19 and 21, and
     * differs from it elsewhere. Each list keeps its own Int entries, so changing one list leaves
     * the other as it was.
     */
    var deleteKeysBg = arrayListOf(
        2131231623,
        2131231047,
        2131231636,
        2131231637,
        2131231049,
        2131231639,
        2131231640,
        2131231640, // Dup
        2131231641,
        2131231039,
        2131231040,
        2131231041,
        2131231042,
        2131231043,
        2131231044,
        2131231045,
        2131231046,
        2131231039,
        2131231632,
        2131231312,
        2131231048,
        2131231635
    )
    /**
     * Split into freeEnterKeysBg and premiumEnterKeysBg by the shared premium positions. For
     * example, position 15, 2131231093, becomes premiumEnterKeysBg[4].
     */
    var enterKeysBg = arrayListOf(
        2131231623,
        2131231096,
        2131231636,
        2131231637,
        2131231099,
        2131231639,
        2131231640,
        2131231640, // Dup
        2131231641,
        2131231092,
        2131231625,
        2131231626,
        2131231042,
        2131231628,
        2131231044,
        2131231093,
        2131231631,
        2131231094,
        2131231095,
        2131231097,
        2131231098,
        2131231635
    )
    /**
     * Shares positions 0, 2, 3, 4, 5, 6, 7, 8, 9, 15, 17 and 21 with enterKeysBg. Its premium and
     * free lists are cut at the same six positions.
     */
    var viewSymbolKeysBg = arrayListOf(
        2131231623,
        2131231746,
        2131231636,
        2131231637,
        2131231099,
        2131231639,
        2131231640,
        2131231640, // Dup
        2131231641,
        2131231092,
        2131231740,
        2131231741,
        2131231742,
        2131231743,
        2131231744,
        2131231093,
        2131231046,
        2131231094,
        2131231745,
        2131231312,
        2131231747,
        2131231635
    )
    /**
     * Full dot list. Its trailing comma adds no entry, so the length is still 22.
     */
    var dotKeysBg = arrayListOf(
        2131231069,
        2131231074,
        2131231315,
        2131231316,
        2131231076,
        2131231077,
        2131231319,
        2131231319, // Dup
        2131231320,
        2131231070,
        2131231303,
        2131231304,
        2131231071,
        2131231306,
        2131231307,
        2131231308,
        2131231309,
        2131231072,
        2131231073,
        2131231312,
        2131231075,
        2131231335,
    )
    /**
     * Matches dotKeysBg except at positions 9 and 17. Neither of those is a premium position, so
     * premiumCommaKeysBg equals premiumDotKeysBg entry for entry.
     */
    var commaKeysBg = arrayListOf(
        2131231069,
        2131231074,
        2131231315,
        2131231316,
        2131231076,
        2131231077,
        2131231319,
        2131231319, // Dup
        2131231320,
        2131230960,
        2131231303,
        2131231304,
        2131231071,
        2131231306,
        2131231307,
        2131231308,
        2131231309,
        2131230961,
        2131231073,
        2131231312,
        2131231075,
        2131231335,
    )
    /**
     * Differs from dotKeysBg at positions 9, 12, 17 and 19. Only position 19 is a premium slot, so
     * premiumSwitchMediaKeysBg differs from premiumDotKeysBg only in its last entry.
     */
    var switchMediaKeysBg = arrayListOf(
        2131231069,
        2131231074,
        2131231315,
        2131231316,
        2131231076,
        2131231077,
        2131231319,
        2131231319, // Dup
        2131231320,
        2131231302,
        2131231303,
        2131231304,
        2131231305,
        2131231306,
        2131231307,
        2131231308,
        2131231309,
        2131231310,
        2131231073,
        2131231702,
        2131231075,
        2131231335,
    )
    /**
     * Standalone list of 12 entries. It belongs to no family and has no free or premium
     * counterpart.
     */
    var bgSolidColorsLimited = arrayListOf(
        2131099764,
        2131099768,
        2131099769,
        2131099770,
        2131099771,
        2131099772,
        2131099773,
        2131099774,
        2131099775,
        2131099765,
        2131099766,
        2131099767
    )
    /**
     * Standalone list of 10 entries with no counterpart.
     */
    var bgWallpaperNature = arrayListOf(
        2131230914,
        2131230916,
        2131230917,
        2131230918,
        2131230919,
        2131230920,
        2131230921,
        2131230922,
        2131230923,
        2131230915,
    )
    /**
     * Standalone list of 9 entries with no counterpart.
     */
    var bgGradients = arrayListOf(
        2131230885,
        2131230887,
        2131230889,
        2131230891,
        2131230893,
        2131230895,
        2131230897,
        2131230899,
        2131230901,
    )
    /**
     * Holds the same values in the same order as bgKeyboardKeysTextColor and customTextColors.
     * Each is built by its own arrayListOf call, so the three are separate objects and changing
     * one does not change the others.
     */
    var bgKeyboardColors = arrayListOf( // 15
        2131099749,
        2131099756,
        2131099757,
        2131099758,
        2131099759,
        2131099760,
        2131099761,
        2131099762,
        2131099763,
        2131099750,
        2131099751,
        2131099752,
        2131099753,
        2131099754,
        2131099755,
    )
    var bgKeyboardKeysTextColor = arrayListOf( //15
        2131099749,
        2131099756,
        2131099757,
        2131099758,
        2131099759,
        2131099760,
        2131099761,
        2131099762,
        2131099763,
        2131099750,
        2131099751,
        2131099752,
        2131099753,
        2131099754,
        2131099755,
    )
    /**
     * Full colour list. Its non-premium positions form freeBgKbKeysColorNotCustom, and positions
     * 0, 3, 7, 11, 15 and 19 form premiumBgKbKeysColor.
     */
    var bgKeyboardKeysColorNotCustom = arrayListOf( //22
        2131100665,
        2131100676,
        2131100680,
        2131100681,
        2131100682,
        2131100683,
        2131100684,
        2131100685,
        2131100686,
        2131100666,
        2131100667,
        2131100668,
        2131100669,
        2131100670,
        2131100671,
        2131100672,
        2131100673,
        2131100674,
        2131100675,
        2131100677,
        2131100678,
        2131100679,
    )

    /**
     * Its non-premium positions form freeBgKeysPopupColor. No premium list is taken from it.
     */
    var bgKeysPopupColorNotCustom = arrayListOf( //22
        2131100687,
        2131100698,
        2131100702,
        2131100703,
        2131100704,
        2131100705,
        2131100706,
        2131100707,
        2131100708,
        2131100688,
        2131100689,
        2131100690,
        2131100691,
        2131100692,
        2131100693,
        2131100694,
        2131100695,
        2131100696,
        2131100697,
        2131100699,
        2131100700,
        2131100701,
    )
     val fontArray = arrayOf(
        "ABC","\u0250b\u0254", "\u24d0\u24d1\u24d2",
        "\u01ce\u010d\u0159",  "(a)(b)(c)",
        "\u0502\u03af\u0556\u0480\u0555",  "\u13d5\u13bf\u13bd",
        "\u1d1b\u1d35\u1d0e",  "\uff91\u4e43c","\u03b1\u0253\u0188","\u1d43\u1d47\u1d9c","\u15e9\u15f7\u1455",
        "\u5342\u4e43\u531a", "\u00e4\u1e05\u010b", "\u023a\u0180\u023c", "\ua34f\ua303\ua253"
    )
    /**
     * Third separate copy of the 15 values also held by bgKeyboardColors.
     */
    var customTextColors = arrayListOf(
        2131099749,
        2131099756,
        2131099757,
        2131099758,
        2131099759,
        2131099760,
        2131099761,
        2131099762,
        2131099763,
        2131099750,
        2131099751,
        2131099752,
        2131099753,
        2131099754,
        2131099755,
    )

    /**
     * First list of the 19-entry family. No free or premium lists are cut from this family, so
     * indexes 0 to 18 mean the same slot across all lists prefixed new.
     */
    var newKbBgWithoutKeys = arrayListOf( // 19
        2131231432,
        2131231443,
        2131231444,
        2131231445,
        2131231446,
        2131231447,
        2131231448,
        2131231449,
        2131231450,
        2131231433,
        2131231434,
        2131231435,
        2131231436,
        2131231437,
        2131231438,
        2131231439,
        2131231440,
        2131231441,
        2131231442
    )
    /**
     * Several of its values reappear at the same positions in newDotsKeyBg, newCommaKeyBg and
     * newEmojiKeyBg, for example index 0, 2131231451.
     */
    var newKeysBg = arrayListOf( // 19
        2131231451,
        2131231462,
        2131231463,
        2131231464,
        2131231465,
        2131231466,
        2131231467,
        2131231468,
        2131231469,
        2131231452,
        2131231453,
        2131231454,
        2131231455,
        2131231456,
        2131231457,
        2131231458,
        2131231459,
        2131231460,
        2131231461
    )

    /**
     * Pairs by index with newKeysBg and newKbBgWithoutKeys.
     */
    var newKeysPopupBg = arrayListOf( // 19
        2131231470,
        2131231481,
        2131231482,
        2131231483,
        2131231484,
        2131231485,
        2131231486,
        2131231487,
        2131231488,
        2131231471,
        2131231472,
        2131231473,
        2131231474,
        2131231475,
        2131231476,
        2131231477,
        2131231478,
        2131231479,
        2131231480
    )
    /**
     * 19-entry space list of the new family.
     */
    var newSpaceKeysBg = arrayListOf( // 19
        2131231526,
        2131231537,
        2131231538,
        2131231539,
        2131231540,
        2131231541,
        2131231542,
        2131231543,
        2131231544,
        2131231527,
        2131231528,
        2131231529,
        2131231530,
        2131231531,
        2131231532,
        2131231533,
        2131231534,
        2131231535,
        2131231536
    )
    /**
     * Agrees with newEnterKeysBg and newViewSymbolKeysBg from position 5 through 18, and at
     * position 2. It differs from them only at positions 0, 1, 3 and 4.
     */
    var newShiftKeysBg = arrayListOf( // 19
        2131231508,
        2131231519,
        2131231520,
        2131231521,
        2131231522,
        2131231522, //dup
        2131231522, //dup
        2131231523,
        2131231524,
        2131231509,
        2131231510,
        2131231511,
        2131231512,
        2131231513,
        2131231514,
        2131231515,
        2131231516,
        2131231517,
        2131231518
    )
    /**
     * Differs from newViewSymbolKeysBg only at positions 0 and 1.
     */
    var newEnterKeysBg = arrayListOf( // 19
        2131231428,
        2131231429,
        2131231520,
        2131231430,
        2131231431,
        2131231522,
        2131231522, //dup
        2131231523,
        2131231524,
        2131231509,
        2131231510,
        2131231511,
        2131231512,
        2131231513,
        2131231514,
        2131231515,
        2131231516,
        2131231517,
        2131231518
    )
    /**
     * Positions 3 and 4 hold the same values as newEnterKeysBg, 2131231430 and 2131231431.
     */
    var newViewSymbolKeysBg = arrayListOf( // 19
        2131231545,
        2131231546,
        2131231520,
        2131231430,
        2131231431,
        2131231522,
        2131231522, //dup
        2131231523,
        2131231524,
        2131231509,
        2131231510,
        2131231511,
        2131231512,
        2131231513,
        2131231514,
        2131231515,
        2131231516,
        2131231517,
        2131231518
    )
    /**
     * Differs from newCommaKeyBg only at positions 15 and 16.
     */
    var newDotsKeyBg = arrayListOf( // 19
        2131231451,
        2131231462,
        2131231463,
        2131231430,
        2131231465,
        2131231466,
        2131231467,
        2131231468,
        2131231426,
        2131231452,
        2131231453,
        2131231454,
        2131231423,
        2131231456,
        2131231457,
        2131231458,
        2131231459,
        2131231424,
        2131231425
    )
    /**
     * Positions 15 and 16 take values that newShiftKeysBg also holds at those positions.
     */
    var newCommaKeyBg = arrayListOf( // 19
        2131231451,
        2131231462,
        2131231463,
        2131231430,
        2131231465,
        2131231466,
        2131231467,
        2131231468,
        2131231426,
        2131231452,
        2131231453,
        2131231454,
        2131231423,
        2131231456,
        2131231457,
        2131231515,
        2131231516,
        2131231424,
        2131231425
    )
    /**
     * Positions 9 and 10 hold the same values as newShiftKeysBg[9] and newShiftKeysBg[10].
     */
    var newEmojiKeyBg = arrayListOf( // 19
        2131231451,
        2131231462,
        2131231463,
        2131231427,
        2131231465,
        2131231466,
        2131231467,
        2131231468,
        2131231426,
        2131231509,
        2131231510,
        2131231454,
        2131231423,
        2131231456,
        2131231422,
        2131231458,
        2131231459,
        2131231424,
        2131231425
    )
    /**
     * Text colours of the new family, indexed 0 to 18 like the other lists prefixed new.
     */
    var newKeyboardKeysTextColors = arrayListOf( //19
        2131100577,
        2131100588,
        2131100589,
        2131100590,
        2131100591,
        2131100592,
        2131100593,
        2131100594,
        2131100595,
        2131100578,
        2131100579,
        2131100580,
        2131100581,
        2131100582,
        2131100583,
        2131100584,
        2131100585,
        2131100586,
        2131100587,
    )
    /**
     * Matches newKeyboardKeysTextColors at positions 0, 3, 5, 8 and 10 through 17. The value
     * 2131100592 appears at positions 5, 7, 9 and 18.
     */
    var newKeyboardKeysPopupTextColors = arrayListOf( //19
        2131100577,
        2131100577,
        2131100596,
        2131100590,
        2131100597,
        2131100592,
        2131100598,
        2131100592,
        2131100595,
        2131100592,
        2131100579,
        2131100580,
        2131100581,
        2131100582,
        2131100583,
        2131100584,
        2131100585,
        2131100586,
        2131100592,
    )
    /**
     * Free family: kbBgWithoutKeys without positions 0, 3, 7, 11, 15 and 19. Free index i maps
     * back to a full index. For example, free index 1, 2131231271, is full index 2, and free index
     * 15, 2131231270, is full index 21.
     */
    var freeKbBgWithoutKeys = arrayListOf(
        2131231267,
        2131231271,
        2131231273,
        2131231274,
        2131231275,
        2131231277,
        2131231257,
        2131231258,
        2131231260,
        2131231261,
        2131231262,
        2131231264,
        2131231265,
        2131231266,
        2131231269,
        2131231270
    )
    /**
     * Cut from keysBg by the same rule. Index 13, 2131231308, comes from keysBg[18].
     */
    var freeKeysBg = arrayListOf(
        2131231074,
        2131231315,
        2131231317,
        2131231318,
        2131231319,
        2131231320,
        2131231302,
        2131231303,
        2131231305,
        2131231306,
        2131231307,
        2131231309,
        2131231310,
        2131231308,
        2131231313,
        2131231314
    )
    /**
     * Cut from spaceKeysBg by the same rule.
     */
    var spaceFreeKeysBg = arrayListOf(
        2131231660,
        2131231664,
        2131231666,
        2131231667,
        2131231668,
        2131231670,
        2131231650,
        2131231651,
        2131231653,
        2131231654,
        2131231655,
        2131231657,
        2131231658,
        2131231656,
        2131231662,
        2131231663
    )
    /**
     * Cut from shiftKeysBg. Index 12, 2131231624, comes from shiftKeysBg[17].
     */
    var freeShiftKeysBg = arrayListOf(
        2131231633,
        2131231636,
        2131231638,
        2131231639,
        2131231640,
        2131231641,
        2131231624,
        2131231625,
        2131231627,
        2131231628,
        2131231629,
        2131231631,
        2131231624,
        2131231632,
        2131231634,
        2131231635
    )
    /**
     * Cut from deleteKeysBg.
     */
    var freeDeleteKeysBg = arrayListOf(
        2131231047,
        2131231636,
        2131231049,
        2131231639,
        2131231640,
        2131231641,
        2131231039,
        2131231040,
        2131231042,
        2131231043,
        2131231044,
        2131231046,
        2131231039,
        2131231632,
        2131231048,
        2131231635
    )
    /**
     * Cut from enterKeysBg.
     */
    var freeEnterKeysBg = arrayListOf(
        2131231096,
        2131231636,
        2131231099,
        2131231639,
        2131231640,
        2131231641,
        2131231092,
        2131231625,
        2131231042,
        2131231628,
        2131231044,
        2131231631,
        2131231094,
        2131231095,
        2131231098,
        2131231635
    )
    /**
     * Cut from viewSymbolKeysBg.
     */
    var viewFreeSymbolKeysBg = arrayListOf(
        2131231746,
        2131231636,
        2131231099,
        2131231639,
        2131231640,
        2131231641,
        2131231092,
        2131231740,
        2131231742,
        2131231743,
        2131231744,
        2131231046,
        2131231094,
        2131231745,
        2131231747,
        2131231635
    )

    /**
     * Cut from dotKeysBg.
     */
    var freeDotKeysBg = arrayListOf(
        2131231074,
        2131231315,
        2131231076,
        2131231077,
        2131231319,
        2131231320,
        2131231070,
        2131231303,
        2131231071,
        2131231306,
        2131231307,
        2131231309,
        2131231072,
        2131231073,
        2131231075,
        2131231335
    )
    /**
     * Cut from commaKeysBg. It differs from freeDotKeysBg only at indexes 6 and 12, which are full
     * positions 9 and 17.
     */
    var freeCommaKeysBg = arrayListOf(
        2131231074,
        2131231315,
        2131231076,
        2131231077,
        2131231319,
        2131231320,
        2131230960,
        2131231303,
        2131231071,
        2131231306,
        2131231307,
        2131231309,
        2131230961,
        2131231073,
        2131231075,
        2131231335
    )
    /**
     * Cut from switchMediaKeysBg.
     */
    var freeSwitchMediaKeysBg = arrayListOf(
        2131231074,
        2131231315,
        2131231076,
        2131231077,
        2131231319,
        2131231320,
        2131231302,
        2131231303,
        2131231305,
        2131231306,
        2131231307,
        2131231309,
        2131231310,
        2131231073,
        2131231075,
        2131231335
    )
    /**
     * Cut from keysPopupBg.
     */
    var freeKeysPopupBg = arrayListOf(
        2131231074,
        2131231336,
        2131231338,
        2131231339,
        2131231340,
        2131231342,
        2131231322,
        2131231323,
        2131231325,
        2131231326,
        2131231327,
        2131231329,
        2131231330,
        2131231331,
        2131231334,
        2131231335
    )

    /**
     * Cut from bgKeyboardKeysColorNotCustom.
     */
    var freeBgKbKeysColorNotCustom = arrayListOf(
        2131100676,
        2131100680,
        2131100682,
        2131100683,
        2131100684,
        2131100686,
        2131100666,
        2131100667,
        2131100669,
        2131100670,
        2131100671,
        2131100673,
        2131100674,
        2131100675,
        2131100678,
        2131100679
    )
    /**
     * Cut from bgKeysPopupColorNotCustom.
     */
    var freeBgKeysPopupColor = arrayListOf(
        2131100698,
        2131100702,
        2131100704,
        2131100705,
        2131100706,
        2131100708,
        2131100688,
        2131100689,
        2131100691,
        2131100692,
        2131100693,
        2131100695,
        2131100696,
        2131100697,
        2131100700,
        2131100701
    )
    /**
     * Premium family: the six entries at full positions 0, 3, 7, 11, 15 and 19, in that order.
     * Premium index 2 is full index 7.
     */
    var premiumKbBgWithoutKeys = arrayListOf(
        2131231256,
        2131231272,
        2131231276,
        2131231259,
        2131231263,
        2131231268
    )
    /**
     * Taken from keysBg. Index 4, 2131231308, is keysBg[15].
     */
    var premiumKeysBg = arrayListOf(
        2131231301,
        2131231316,
        2131231341,
        2131231304,
        2131231308,
        2131231312
    )
    /**
     * Taken from spaceKeysBg.
     */
    var premiumSpaceKeysBg = arrayListOf(
        2131231649,
        2131231665,
        2131231669,
        2131231652,
        2131231656,
        2131231661
    )
    /**
     * Taken from shiftKeysBg. Its last entry comes from position 19.
     */
    var premiumShiftKeysBg = arrayListOf(
        2131231623,
        2131231637,
        2131231640,
        2131231626,
        2131231630,
        2131231312
    )
    /**
     * Taken from deleteKeysBg.
     */
    var premiumDeleteKeysBg = arrayListOf(
        2131231623,
        2131231637,
        2131231640,
        2131231041,
        2131231045,
        2131231312
    )
    /**
     * Taken from enterKeysBg.
     */
    var premiumEnterKeysBg = arrayListOf(
        2131231623,
        2131231637,
        2131231640,
        2131231626,
        2131231093,
        2131231097
    )
    /**
     * Taken from viewSymbolKeysBg.
     */
    var premiumViewSymbolKeysBg = arrayListOf(
        2131231623,
        2131231637,
        2131231640,
        2131231741,
        2131231093,
        2131231312
    )
    /**
     * Taken from dotKeysBg. It is equal in content to premiumCommaKeysBg.
     */
    var premiumDotKeysBg = arrayListOf(
        2131231069,
        2131231316,
        2131231319,
        2131231304,
        2131231308,
        2131231312
    )
    /**
     * Taken from commaKeysBg.
     */
    var premiumCommaKeysBg = arrayListOf(
        2131231069,
        2131231316,
        2131231319,
        2131231304,
        2131231308,
        2131231312
    )
    /**
     * Taken from switchMediaKeysBg.
     */
    var premiumSwitchMediaKeysBg = arrayListOf(
        2131231069,
        2131231316,
        2131231319,
        2131231304,
        2131231308,
        2131231702
    )
    /**
     * Taken from bgKeyboardKeysColorNotCustom.
     */
    var premiumBgKbKeysColor = arrayListOf(
        2131100665,
        2131100681,
        2131100685,
        2131100668,
        2131100672,
        2131100677
    )
    /**
     * Nullable callback slot that starts as null. It takes and returns Any?, so the assigning code
     * and the calling code must agree on the real argument and result types through casts, and the
     * compiler does not check that agreement. Callers need a safe call or a null check. With
     * ?.invoke, nothing runs until a function has been assigned.
     */
    var themeManager: ((Any?) -> Any?)? = null
    /**
     * Same nullable Any?-to-Any? slot as themeManager. It stays null until assigned.
     */
    var resetNewThemesAdapterPosition: ((Any?) -> Any?)? = null
    var resetFreeAdapterPosition: ((Any?) -> Any?)? = null
    var resetPremiumAdapterPosition: ((Any?) -> Any?)? = null
    var resetPopularAdapterPosition: ((Any?) -> Any?)? = null
    /**
     * Unlike the other slots, this one takes no argument. It still starts null and needs a safe
     * call.
     */
    var themeInit : (() -> Any?)? = null
}
