/*
 * Shows a two-page ViewPager: page 0 is a StoryListAdapter fragment and page 1 a
 * FavoriteStoryListAdapter fragment, each titled from a string resource. Since every page reports
 * itself as changed, the notifyDataSetChanged call in onResume makes the pager set both pages up
 * again, so favorites stored while away show on return.
 */
package com.zennovex.chankya_niti_hindi;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Main screen: the chapter list on the first page and the favorites on the second.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Kept so onResume can reach the adapter; onCreate sets it before any resume runs.
     */
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new StoryPagerAdapter(getSupportFragmentManager()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The pages build their views again, so the favorites page reads what MainStory stored.
        viewPager.getAdapter().notifyDataSetChanged();
    }

    private class StoryPagerAdapter extends FragmentPagerAdapter {
        StoryPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            // Any position other than 0 gives the favorites page; getCount keeps positions to 0
            // and 1.
            return position == 0 ? new StoryListAdapter() : new FavoriteStoryListAdapter();
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE for every page is what makes notifyDataSetChanged refresh
            // the pages instead of leaving their current views in place.
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getString(position == 0 ? R.string.tab_all_story : R.string.tab_favorite_story);
        }
    }
}
