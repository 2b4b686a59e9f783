/*
 * The grid is built from the static list set before the screen starts. VideoBucketDataAdapter gets
 * this activity as its click and long-press listener. A DragSelectTouchListener is hooked onto the
 * RecyclerView: a long press sets where a drag selection begins, and dragging selects through the
 * adapter. A tap hands the same list on to FullImageViewActivity through setData on a new
 * instance, then starts it with the position.
 */
package com.bramerel.gallery.photo.albums.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.gallery.photo.albums.R;
import com.bramerel.gallery.photo.albums.adapter.VideoBucketDataAdapter;
import com.bramerel.gallery.photo.albums.customview.DragSelectTouchListener;
import com.bramerel.gallery.photo.albums.interfaces.OnItemClickListner;
import com.bramerel.gallery.photo.albums.interfaces.OnLongPressListner;
import com.bramerel.gallery.photo.albums.util.ImagesData;

import java.util.ArrayList;

/**
 * One video folder of the older screens: its videos with their durations in a three-column grid,
 * titled with the folder's name (extra "name"). The list comes through setData before the start.
 * A tap opens the video in FullImageViewActivity; a long press starts selection and drag select.
 */
public class VideoViewActivity extends AppCompatActivity implements OnItemClickListner, OnLongPressListner {
    /**
     * The list is static so that setData, called on an instance that is thrown away, reaches the
     * one Android creates. It keeps the last list set until another replaces it.
     */
    private static ArrayList<ImagesData> imagesData = new ArrayList<>();
    private DragSelectTouchListener touchListener;
    private View layout_select;
    private TextView txt_selcted_count;

    public void setData(ArrayList<ImagesData> data) {
        imagesData = data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        Toolbar toolbar = findViewById(R.id.main_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
        ((TextView) findViewById(R.id.toolbar_title)).setText(getIntent().getStringExtra("name"));
        ((TextView) findViewById(R.id.toolbar_subtitle)).setText(imagesData.size() + (imagesData.size() == 1 ? " video" : " videos"));
        layout_select = findViewById(R.id.layout_select);
        txt_selcted_count = findViewById(R.id.txt_selcted_count);

        VideoBucketDataAdapter adapter = new VideoBucketDataAdapter(this, imagesData, this, this);
        touchListener = new DragSelectTouchListener();
        // Rows passed over in a drag are reported to the adapter's selectRange.
        touchListener.setSelectListener(adapter::selectRange);
        RecyclerView recyclerView = findViewById(R.id.All_folder_recyclerview);
        recyclerView.addOnItemTouchListener(touchListener);
        // Three columns, so position 4 sits in the second row, second column.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(int position) {
        // The list goes over before startActivity, in the same way this screen receives its own.
        new FullImageViewActivity().setData(imagesData);
        startActivity(new Intent(this, FullImageViewActivity.class).putExtra("position", position));
    }

    @Override
    public void onLongPress(int position) {
        // A long press only marks the start; the drag that follows selects the range through
        // selectRange.
        touchListener.setStartSelectPosition(position);
    }

    /** Selection mode: the bar with the count takes the place of the title. */
    public void selctLongPress() {
        layout_select.setVisibility(View.VISIBLE);
    }

    public void setSelectedData(int count) {
        // One gives "1 item"; any other count gives the plural, e.g. "0 items" or "3 items".
        txt_selcted_count.setText(count == 1 ? "1 item" : count + " items");
    }
}
