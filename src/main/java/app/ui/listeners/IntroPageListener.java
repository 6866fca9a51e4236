/*
 * Reacts to page changes in the intro ViewPager by setting the text of the holder's nextText view
 * and logging one analytics event for the selected page. Only onPageSelected does any work, and
 * pages past index 2 change nothing.
 */
package app.ui.listeners;

import com.example.fontstyleapp.R;
import com.example.fontstyleapp.advert.AnalyticsKt;
import com.example.fontstyleapp.ui.IntroFragment;

import androidx.viewpager.widget.ViewPager;

import holders.AdContainerHolder;

public final class IntroPageListener implements ViewPager.OnPageChangeListener {

    public final IntroFragment fragment;

    public final AdContainerHolder binding;

    public IntroPageListener(AdContainerHolder binding, IntroFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }


    /**
     * Empty, like onPageScrolled below. Only onPageSelected changes the title and logs.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Pages 0 and 1 show the same text and differ only in event name and screen code. Page 2
     * switches to a second string.
     */
    @Override
    public void onPageSelected(int position) {
        String eventName;
        String eventScreenVersion;

        switch (position) {
            case 0:
                binding.nextText.setText(fragment.getString(R.string.use_font_art_on_all_your_devices));
                eventName = "intro_frag_1st_page";
                eventScreenVersion = "3.4.1";
                break;
            case 1:
                binding.nextText.setText(fragment.getString(R.string.use_font_art_on_all_your_devices));
                eventName = "intro_frag_2nd_page";
                eventScreenVersion = "3.4.2";
                break;
            case 2:
                binding.nextText.setText(fragment.getString(R.string.text_decore));
                eventName = "intro_frag_3rd_page";
                eventScreenVersion = "3.4.3";
                break;
            // Any other index returns before logging, so nextText keeps whatever text it last had.
            default:
                return;
        }
        // The event name is passed twice, as name and as value, with the screen code third. For
        // example, page 2 sends intro_frag_3rd_page twice plus 3.4.3.
        AnalyticsKt.firebaseAnalytics(
                eventName,
                eventName,
                eventScreenVersion
        );
    }
}
