/*
 * A Fragment that lists the saved favorite stories in a RecyclerView and opens one for reading
 * when tapped. onCreateView reads all rows from DatabaseHelper once, builds one StoryModel per row
 * from its image id, and attaches a StoryAdapter. The raw rows stay in storyData so that the tap
 * handler can look up the tapped row by adapter position and pass its file, name and image to
 * MainStory. Changes made in MainStory show up only when this view is created again.
 */
package com.zennovex.chankya_niti_hindi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FavoriteStoryListAdapter extends Fragment {

    private static final String CLASS = "[FavoriteStoryListAdapter]";

    private View rootView;
    private DatabaseHelper databaseHelper;
    private RecyclerView mRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    private List<HashMap<String, String>> storyData;
    private StoryAdapter storyAdapter;
    private List<StoryModel> storyList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_favorite_story_list_fragment, null);

        mRecyclerView = rootView.findViewById(R.id.favorite_story_recycler_view);

        if (null != mRecyclerView)
            mRecyclerView.setHasFixedSize(true);

        databaseHelper = new DatabaseHelper(getActivity().getBaseContext());

        mLayoutManager = new LinearLayoutManager(rootView.getContext());

        mRecyclerView.setLayoutManager(mLayoutManager);

        storyList = new ArrayList<StoryModel>();

        // storyList receives one model per row in this same order, so adapter position i always
        // refers to storyData.get(i); the click handler depends on that.
        storyData = databaseHelper.getFavoriteStories();

        if (null != storyData && storyData.size() > 0) {
            for (int i = 0; i < storyData.size(); i++) {
                HashMap<String, String> holderData = storyData.get(i);
                // Reverses the String.valueOf done in DatabaseHelper.getFavoriteStories, e.g. "7"
                // parses back to 7.
                StoryModel storyModel = new StoryModel(Integer.parseInt(holderData.get("STORY_IMAGE")));
                storyList.add(storyModel);
            }
        }

        storyAdapter = new StoryAdapter(storyList);

        mRecyclerView.setAdapter(storyAdapter);

        storyAdapter.notifyDataSetChanged();

        mRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(rootView.getContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), MainStory.class);
                // position comes from the touch listener and indexes the list loaded above,
                // matching the order in which storyList was filled.
                HashMap<String, String> temp = storyData.get(position);
                intent.putExtra("FILE_NAME", temp.get("STORY_FILE"));
                // "STORY_NAME" is the same text as CommonConstant.FAVORITE_STORY_LIST_STORY_NAME,
                // the key under which DatabaseHelper stored the name.
                intent.putExtra("STORY_NAME", temp.get("STORY_NAME"));
                intent.putExtra("STORY_IMAGE", Integer.parseInt(temp.get("STORY_IMAGE")));
                // "Y" makes MainStory label its bookmark button as remove and delete this story by
                // name when pressed.
                intent.putExtra("FAVORITE", "Y");
                startActivity(intent);
            }
        }));
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isVisible() is false until the view is attached and shown, so the hint is ignored before
        // onCreateView has loaded storyData.
        if (isVisible()) {
            if (!isVisibleToUser) {
                Log.d("Favorite Fragment :: ", "Not Vesiable...");
            } else {
                Log.d("Favorite Fragment :: ", "Visiable...");
                // Both a null list and an empty one count as having no favorites and produce the
                // toast.
                if (null == storyData || storyData.size() <= 0)
                    Toast.makeText(getActivity(), "No Any Story Added As Your Favorite List.", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
