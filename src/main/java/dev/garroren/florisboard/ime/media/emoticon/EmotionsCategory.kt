/*
 * Lists the eleven emotion categories that setActiveCategory maps to JSON files.
 */
package dev.garroren.florisboard.ime.media.emoticon

import androidx.annotation.Keep

@Keep
enum class EmotionsCategory {
    JOY,
    LOVE,
    ANGER,
    FEAR,
    PAIN,
    FACES,
    GREETING,
    HIDING,
    ANIMALS,
    HAPPY,
    SAD;
}
