/*
 * Each constant's ordinal is its page index in the emoji panel's flipper, which adds its pages in
 * this declaration order.
 */
package dev.garroren.florisboard.ime.media.emoji

/**
 * The emoji panel's categories, in tab order. Each is the upper-cased group name of the emoji list
 * with " & " as "_" (emoji.EmojiCategoryParser: "Smileys & Emotion" is SMILEYS_EMOTION).
 */
enum class EmojiCategory {
    SMILEYS_EMOTION,
    PEOPLE_BODY,
    ANIMALS_NATURE,
    FOOD_DRINK,
    TRAVEL_PLACES,
    ACTIVITIES,
    OBJECTS,
    SYMBOLS,
    FLAGS
}
