/*
 * Handles tab events for five kinds of host, chosen by the kind code given at construction. Kinds
 * 0 and 1 turn the tab's d index into an emoji or emoticon category for a keyboard view, and kinds
 * 2 and 3 pass that index to a pager. Any other kind restyles tabs inside KeyboardThemesFragment.
 * Method b acts for every kind, while a and c act only for the fragment kind: a gives a tab black
 * text, no background and a 10 px downward offset, and c sends the index to the fragment's pager
 * again. The fragment kind picks its tab layout class from the global ClickGuard.active flag, so
 * if that flag doesn't match the layouts the tabs were built with, the instanceof checks fail and
 * text colors are left unchanged.
 */
package emoji;

import G.h;

import android.util.Log;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import ui.binding.MainBinding;

import com.example.stylishkeyboard.R;
import com.example.stylishkeyboard.ui.fragments.KeyboardThemesFragment;

import dev.garroren.florisboard.ime.media.emoji.EmojiCategory;
import dev.garroren.florisboard.ime.media.emoji.EmojiKeyboardView;
import dev.garroren.florisboard.ime.media.emoticon.EmoticonKeyboardView;
import dev.garroren.florisboard.ime.media.emoticon.EmotionsCategory;

import r3.d_2;
import r3.g_2;

import app.keyboard.ui.TextItemLayout;
import app.keyboard.ui.ThemeItemLayout;

import util.ClickGuard;

public final class CategoryTabListener implements d_2 {

    /**
     * Picks the branch in each callback: 0 is an emoji keyboard view, 1 an emoticon keyboard view,
     * 2 a V0.g_2 pager, 3 a ViewPager2, and any other value a KeyboardThemesFragment.
     */
    public final int kind;
    /**
     * Cast to the type that kind implies only when a callback runs, so a mismatched pair is
     * accepted at construction but throws ClassCastException at the first event.
     */
    public final Object target;

    public CategoryTabListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }


    private final void onEmojiTabUnselected(g_2 tab) {
    }
    private final void onEmoticonTabUnselected(g_2 tab) {
    }
    private final void onPagerTabUnselected(g_2 tab) {
    }
    private final void onPager2TabUnselected(g_2 tab) {
    }
    private final void onEmojiTabReselected(g_2 tab) {
    }
    private final void onEmoticonTabReselected(g_2 tab) {
    }
    private final void onPagerTabReselected(g_2 tab) {
    }
    private final void onPager2TabReselected(g_2 tab) {
    }


    @Override
    public final void a(g_2 tab) {
        // Kinds 0 to 3 ignore this callback, so only the fragment kind is restyled here.
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
                return;
            default:
                if (tab != null) {
                    View view = tab.g;
                    TextView textView = null;
                    KeyboardThemesFragment keyboardThemesFragment = (KeyboardThemesFragment) this.target;
                    // ClickGuard.active decides which layout class the tab's e view must be; if e
                    // is the other class, textView stays null and only the background and
                    // animation steps run.
                    if (ClickGuard.active) {
                        View tabView = tab.e;
                        TextItemLayout textItemLayout = tabView instanceof TextItemLayout ? (TextItemLayout) tabView : null;
                        if (textItemLayout != null) {
                            textView = textItemLayout.getTextView();
                        }
                        if (textView != null) {
                            FragmentActivity activity = keyboardThemesFragment.getActivity();
                            // Without an activity the color can't be resolved, and returning here
                            // also skips the background reset and the animation, so the tab keeps
                            // its current background and offset.
                            if (activity == null) {
                                return;
                            }
                            textView.setTextColor(h.getColor(activity, R.color.black));
                        }
                    } else {
                        View tabView2 = tab.e;
                        ThemeItemLayout themeItemLayout = tabView2 instanceof ThemeItemLayout ? (ThemeItemLayout) tabView2 : null;
                        if (themeItemLayout != null) {
                            textView = themeItemLayout.getTextView();
                        }
                        if (textView != null) {
                            FragmentActivity activity2 = keyboardThemesFragment.getActivity();
                            if (activity2 == null) {
                                return;
                            }
                            textView.setTextColor(h.getColor(activity2, R.color.black));
                        }
                    }
                    // Clears the bg_tab_1 drawable that b installs on the same g view.
                    tab.g.setBackground(null);
                    // Slides the g view to 10 px below its layout position over 300 ms; b animates
                    // it back to 0, so repeated calls only move it between those two offsets.
                    ViewPropertyAnimator animate = view.animate();
                    if (animate != null) {
                        ViewPropertyAnimator translationY = animate.translationY(10.0f);
                        if (translationY != null) {
                            ViewPropertyAnimator duration = translationY.setDuration(300L);
                            if (duration != null) {
                                duration.start();
                            }
                        }
                    }
                }
                return;
        }
    }

    @Override
    public final void b(g_2 tab) {
        Integer num;
        // Every kind acts here; kinds 2 and 3 read tab.d without a null check, so they need a
        // non-null tab.
        switch (this.kind) {
            case 0:
                Log.d("tag123", "onTabSelected:.... ");
                // SMILEYS_EMOTION is the fallback: a null tab, a null d, or a d outside 0 to 8
                // leaves it in place, so d = 12 still gives smileys.
                EmojiCategory emojiCategory = EmojiCategory.SMILEYS_EMOTION;
                if (tab != null) {
                    num = tab.d;
                } else {
                    num = null;
                }
                // Indices 0 to 8 map in order onto nine categories, so the tab order must follow
                // this list.
                if (num != null && num.intValue() == 0) {
                    emojiCategory = EmojiCategory.SMILEYS_EMOTION;
                } else if (num != null && num.intValue() == 1) {
                    emojiCategory = EmojiCategory.PEOPLE_BODY;
                } else if (num != null && num.intValue() == 2) {
                    emojiCategory = EmojiCategory.ANIMALS_NATURE;
                } else if (num != null && num.intValue() == 3) {
                    emojiCategory = EmojiCategory.FOOD_DRINK;
                } else if (num != null && num.intValue() == 4) {
                    emojiCategory = EmojiCategory.TRAVEL_PLACES;
                } else if (num != null && num.intValue() == 5) {
                    emojiCategory = EmojiCategory.ACTIVITIES;
                } else if (num != null && num.intValue() == 6) {
                    emojiCategory = EmojiCategory.OBJECTS;
                } else if (num != null && num.intValue() == 7) {
                    emojiCategory = EmojiCategory.SYMBOLS;
                } else if (num != null && num.intValue() == 8) {
                    emojiCategory = EmojiCategory.FLAGS;
                }
                ((EmojiKeyboardView) this.target).setActiveCategory(emojiCategory);
                return;
            case 1:
                Log.d("tag123", "onTabSelected:.... ");
                // HAPPY stays when the tab or d is null or d is outside 0 to 9; d from 0 to 9
                // gives JOY, LOVE, ANGER, FEAR, PAIN, FACES, GREETING, HIDING, ANIMALS and SAD, so
                // d = 3 gives FEAR.
                EmotionsCategory activeCategory = EmotionsCategory.HAPPY;
                if (tab != null) {
                    num = tab.d;
                } else {
                    num = null;
                }
                // Each nesting level tests one index and a match falls to that level's else
                // branch, which is why the categories below appear in reverse order with SAD
                // innermost.
                if (num == null || num.intValue() != 0) {
                    if (num == null || num.intValue() != 1) {
                        if (num == null || num.intValue() != 2) {
                            if (num == null || num.intValue() != 3) {
                                if (num == null || num.intValue() != 4) {
                                    if (num == null || num.intValue() != 5) {
                                        if (num == null || num.intValue() != 6) {
                                            if (num == null || num.intValue() != 7) {
                                                if (num == null || num.intValue() != 8) {
                                                    if (num == null || num.intValue() != 9) {
                                                        if (num != null) {
                                                            num.intValue();
                                                        }
                                                    } else {
                                                        activeCategory = EmotionsCategory.SAD;
                                                    }
                                                } else {
                                                    activeCategory = EmotionsCategory.ANIMALS;
                                                }
                                            } else {
                                                activeCategory = EmotionsCategory.HIDING;
                                            }
                                        } else {
                                            activeCategory = EmotionsCategory.GREETING;
                                        }
                                    } else {
                                        activeCategory = EmotionsCategory.FACES;
                                    }
                                } else {
                                    activeCategory = EmotionsCategory.PAIN;
                                }
                            } else {
                                activeCategory = EmotionsCategory.FEAR;
                            }
                        } else {
                            activeCategory = EmotionsCategory.ANGER;
                        }
                    } else {
                        activeCategory = EmotionsCategory.LOVE;
                    }
                } else {
                    activeCategory = EmotionsCategory.JOY;
                }
                ((EmoticonKeyboardView) this.target).setActiveCategory(activeCategory);
                return;
            // Kinds 2 and 3 hand tab.d to the pager unchanged (setCurrentItem, or c on the
            // ViewPager2), so tab positions must equal page positions.
            case 2:
                ((V0.g_2) this.target).setCurrentItem(tab.d);
                return;
            case 3:
                ((ViewPager2) this.target).c(tab.d);
                return;
            default:
                if (tab != null) {
                    View view = tab.g;
                    KeyboardThemesFragment keyboardThemesFragment = (KeyboardThemesFragment) this.target;
                    TextView textView = null;
                    // Same layout choice as in a, but the text turns white; a missing activity
                    // again returns before the animation, pager and background steps.
                    if (ClickGuard.active) {
                        View tabView = tab.e;
                        TextItemLayout textItemLayout = tabView instanceof TextItemLayout ? (TextItemLayout) tabView : null;
                        if (textItemLayout != null) {
                            textView = textItemLayout.getTextView();
                        }
                        if (textView != null) {
                            FragmentActivity activity = keyboardThemesFragment.getActivity();
                            if (activity == null) {
                                return;
                            }
                            textView.setTextColor(h.getColor(activity, R.color.white));
                        }
                    } else {
                        View tabView2 = tab.e;
                        ThemeItemLayout themeItemLayout = tabView2 instanceof ThemeItemLayout ? (ThemeItemLayout) tabView2 : null;
                        if (themeItemLayout != null) {
                            textView = themeItemLayout.getTextView();
                        }
                        if (textView != null) {
                            FragmentActivity activity2 = keyboardThemesFragment.getActivity();
                            if (activity2 == null) {
                                return;
                            }
                            textView.setTextColor(h.getColor(activity2, R.color.white));
                        }
                    }
                    // Brings the g view back to offset 0 over 300 ms, undoing the 10 px drop that
                    // a applies.
                    ViewPropertyAnimator animate = view.animate();
                    if (animate != null) {
                        ViewPropertyAnimator translationY = animate.translationY(0.0f);
                        if (translationY != null) {
                            ViewPropertyAnimator duration = translationY.setDuration(300L);
                            if (duration != null) {
                                duration.start();
                            }
                        }
                    }
                    // A null binding or a null pager skips the page change; otherwise the
                    // fragment's pager moves to tab.d.
                    MainBinding binding = keyboardThemesFragment.binding;
                    if (binding != null) {
                        ViewPager2 viewPager2 = (ViewPager2) binding.viewPager;
                        if (viewPager2 != null) {
                            viewPager2.setCurrentItem(tab.d);
                        }
                    }
                    // bg_tab_1 stays on this view until a clears it, and it is skipped if the
                    // fragment has no activity at this point.
                    View itemView = tab.g;
                    FragmentActivity activity = keyboardThemesFragment.getActivity();
                    if (activity != null) {
                        itemView.setBackground(h.getDrawable(activity, R.drawable.bg_tab_1));
                    }
                }
                return;
        }
    }

    @Override
    public final void c(g_2 tab) {
        // Only the fragment kind acts, and it only sets the pager to tab.d again, without
        // restyling, so the look that b gave the tab is kept.
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
                return;
            default:
                // A null tab, binding or pager each ends the call without effect.
                if (tab != null) {
                    MainBinding binding = ((KeyboardThemesFragment) this.target).binding;
                    if (binding != null) {
                        ViewPager2 viewPager2 = (ViewPager2) binding.viewPager;
                        if (viewPager2 != null) {
                            viewPager2.setCurrentItem(tab.d);
                        }
                    }
                }
                return;
        }
    }
}
