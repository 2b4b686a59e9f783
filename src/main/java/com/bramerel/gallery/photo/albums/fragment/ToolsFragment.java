/*
 * Shows a two-column grid of tool entries and routes taps. The "Stories" entry goes to the
 * onClickStory callback, and every other entry goes to ToolsActivity.openFragment with its list
 * position. Callbacks come from the two-argument constructor or setData; while they are null, taps
 * do nothing.
 */
package com.bramerel.gallery.photo.albums.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.gallery.photo.albums.R;
import com.bramerel.gallery.photo.albums.activity.ToolsActivity;
import com.bramerel.gallery.photo.albums.adapter.ToolsAdapter;

import java.util.ArrayList;
import java.util.List;

public class ToolsFragment extends Fragment {

    View view;
    RecyclerView rv_tools;
    public List<String> toolsList = new ArrayList<>();
    public List<Drawable> toolsIconList = new ArrayList<>();
    /**
     * Static, so it is shared by every instance and replaced each time init runs.
     */
    public static ToolsAdapter toolsAdapter;

    public ToolsActivity mActivity;
    onClickStory cl;

    public ToolsFragment() {
    }

    public ToolsFragment(onClickStory cl, ToolsActivity mActivity) {
        this.cl = cl;
        this.mActivity = mActivity;
    }

    /**
     * Gives the no-argument constructor path, used when the system recreates the fragment, the
     * same callbacks as the other constructor.
     */
    public void setData(onClickStory cl, ToolsActivity mActivity) {
        this.cl = cl;
        this.mActivity = mActivity;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_tools, container, false);
        init();
        return view;
    }

    private void init() {

        rv_tools = view.findViewById(R.id.rv_tools);

        // Cleared first so a recreated view does not repeat entries. The order fixes the positions
        // passed to openFragment: 0 through 5, with "Stories" at 4 never reaching it.
        toolsList.clear();
        toolsList.add(getResources().getString(R.string.title_videos));
        toolsList.add(getResources().getString(R.string.title_collage));
        toolsList.add(getResources().getString(R.string.title_favourite));
        toolsList.add(getResources().getString(R.string.title_location));
        toolsList.add("Stories");
        toolsList.add(getResources().getString(R.string.title_Vault));

        toolsIconList.add(getResources().getDrawable(R.drawable.ic_grid));

        toolsAdapter = new ToolsAdapter(getContext(), toolsList);
        GridLayoutManager linearLayoutManager = new GridLayoutManager(getContext(), 2);
        rv_tools.setLayoutManager(linearLayoutManager);
        toolsAdapter.setClickListener((item, position) -> {

            // Matched against the literal "Stories" added above, not a string resource, so the
            // entry is found in any locale.
            if(item.equals("Stories")) {
                if (cl != null) {
                    cl.click();
                }
                return;
            }
            if (mActivity != null)
                mActivity.openFragment(position);

        });
        rv_tools.setAdapter(toolsAdapter);


    }
    /**
     * Implemented by the host to open the stories screen when that grid entry is tapped.
     */
    public interface onClickStory{
        void click();
    }
}
