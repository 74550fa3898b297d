/*
 * A fragment that shows a vertical list of seventeen chapter images and opens MainStory when a row
 * is tapped. onCreateView inflates the layout and wires three floating buttons that each collapse
 * the menu before starting an intent. It then builds one StoryModel per entry in storyImage and
 * attaches a StoryAdapter. A tapped position indexes the parallel arrays fileName, storyName and
 * storyImage, whose values are sent to MainStory as intent extras. setUserVisibleHint only logs
 * visibility changes.
 */
package com.zennovex.chankya_niti_hindi;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;

import java.util.ArrayList;
import java.util.List;

public class StoryListAdapter extends Fragment {
    private static final String CLASS="[StoryListAdapter]";
    private RecyclerView mRecyclerView;
    private View rootView;
    private RecyclerView.LayoutManager mLayoutManager;
    private List<StoryModel> storyList;
    private StoryAdapter storyAdapter;

    /**
     * Each title mixes Hindi and English with HTML markup. Index i is chapter i+1 and must line up
     * with storyImage and fileName.
     */
    String[] storyName= {
            "प्रथम अध्याय<br><center>Chapter 1 </center>",
            "द्वितीय अध्याय<br><center>Chapter 2 </center>",
            "तीसरा अध्याय<br><center>Chapter 3 </center>",
            "चौथा अध्याय<br><center>Chapter 4 </center>",
            "पांचवा अध्याय<br><center>Chapter 5 </center>",
            "छठवां अध्याय<br><center>Chapter 6 </center>",
            "सातवां ध्याय<br><center>Chapter 7 </center>",
            "आठवां  अध्याय<br><center>Chapter 8 </center>",
            "नवां  अध्याय<br><center>Chapter 9 </center>",
            "दसवां अध्याय<br><center>Chapter 10 </center>",
            "ग्यारहवां अध्याय<br><center>Chapter 11 </center>",
            "बारहवां अध्याय<br><center>Chapter 12 </center>",
            "तेरहवां  अध्याय<br><center>Chapter 13 </center>",
            "चौदहवां अध्याय<br><center>Chapter 14 </center>",
            "पन्द्रहवां अध्याय<br><center>Chapter 15 </center>",
            "सोलहवां अध्याय<br><center>Chapter 16 </center>",
            "सत्रहवां अध्याय<br><center>Chapter 17 </center>"};

    /**
     * The length of this array sets the number of rows, so storyName and fileName need at least as
     * many entries or a tap would index past their ends.
     */
    int[] storyImage = {
            R.drawable.ch_1,
            R.drawable.ch_2,
            R.drawable.ch_3,
            R.drawable.ch_4,
            R.drawable.ch_5,
            R.drawable.ch_6,
            R.drawable.ch_7,
            R.drawable.ch_8,
            R.drawable.ch_9,
            R.drawable.ch_10,
            R.drawable.ch_11,
            R.drawable.ch_12,
            R.drawable.ch_13,
            R.drawable.ch_14,
            R.drawable.ch_15,
            R.drawable.ch_16,
            R.drawable.ch_17
    };

    /**
     * The file name is sent to MainStory under the FILE_NAME key for the tapped chapter.
     */
    String[] fileName= {
            "ch_1.txt",
            "ch_2.txt",
            "ch_3.txt",
            "ch_4.txt",
            "ch_5.txt",
            "ch_6.txt",
            "ch_7.txt",
            "ch_8.txt",
            "ch_9.txt",
            "ch_10.txt",
            "ch_11.txt",
            "ch_12.txt",
            "ch_13.txt",
            "ch_14.txt",
            "ch_15.txt",
            "ch_16.txt",
            "ch_17.txt"};


    private FloatingActionButton rateUs, moreApp, shareApp;
    private FloatingActionsMenu fabMenu;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        // Inflating with a null root means no parent supplies layout params for the root view.
        rootView = inflater.inflate(R.layout.activity_all_story_list_fragment, null);
        mRecyclerView = rootView.findViewById(R.id.all_story_recycler_view);
        if (mRecyclerView != null)
            mRecyclerView.setHasFixedSize(true);

        rateUs = rootView.findViewById(R.id.allStoryFloatingButtonRateUs);
        moreApp = rootView.findViewById(R.id.allStoryFloatingButtonMoreApp);
        shareApp = rootView.findViewById(R.id.allStoryFloatingButtonShareUs);
        fabMenu = rootView.findViewById(R.id.allStoryFloatingMenu);

        rateUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The menu is collapsed first so it is closed when the user returns from the
                // launched screen.
                fabMenu.collapse();
                final String appPackageName = getActivity().getPackageName();
                // The market scheme needs an installed store app. If nothing handles it,
                // ActivityNotFoundException is thrown and the web store page for the same package
                // is opened instead.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
            }
        });

        moreApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fabMenu.collapse();

                try {
                    // The publisher search uses the same store-app-first, web-fallback pattern as
                    // the rating button.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Example App Studio")));
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=pub:" + "+Example+App+Studio" + "&c=apps")));
                }
            }
        });

        shareApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fabMenu.collapse();
                final String appPackageName = getActivity().getPackageName();
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // The <br> tags become line breaks once Html.fromHtml is converted to a String, so
                // EXTRA_TEXT carries plain text followed by the store link for this package.
                String strHtml = "Get Chankya's Thought in Hindi & English. <br><br> Download this app. <br><br> " +
                        Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName).toString();

                String subject = "Subject here";
                String body = Html.fromHtml(strHtml).toString();

                intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                intent.putExtra(Intent.EXTRA_TEXT, body);
                // createChooser shows the app picker on every share instead of reusing a
                // remembered default.
                startActivity(Intent.createChooser(intent, "Sharing Option"));
            }
        });

        // LinearLayoutManager defaults to a vertical list.
        mLayoutManager = new LinearLayoutManager(rootView.getContext());
        mRecyclerView.setLayoutManager(mLayoutManager);

        storyList= new ArrayList<>();
        // One model is created per drawable, giving 17 rows, and each model carries only the image
        // id.
        for(int i = 0; i< storyImage.length; i++) {
            StoryModel storyModel = new StoryModel(storyImage[i]);
            storyList.add(storyModel);
        }
        //create storyAdapter.
        storyAdapter = new StoryAdapter(storyList);
        mRecyclerView.setAdapter(storyAdapter);
        storyAdapter.notifyDataSetChanged();

        // The listener passes the adapter position of the tapped row. For example, position 0
        // sends ch_1.txt, the first chapter's title and R.drawable.ch_1.
        mRecyclerView.addOnItemTouchListener( new RecyclerItemClickListener(rootView.getContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            Intent intent =new Intent(getActivity(),MainStory.class);
            intent.putExtra("FILE_NAME",fileName[position]);
            intent.putExtra("STORY_NAME",storyName[position]);
            intent.putExtra("STORY_IMAGE",storyImage[position]);
            // Rows opened from this list always send FAVORITE as "N".
            intent.putExtra("FAVORITE","N");
            startActivity(intent);
            }
        }));
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The log runs only when the fragment is currently visible. The hint then picks which
        // message is written.
        if (isVisible()) {
            if (!isVisibleToUser) {
                Log.d("All Story Fragment :: ", "Not Vesiable...");
            }
            else{
                Log.d("All Story Fragment :: ", "Visiable...");
            }
        }
    }
}
