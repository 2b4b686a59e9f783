package com.bramerel.gallery.photo.albums.activity;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bramerel.gallery.photo.albums.adapter.ShareAdapter;
import com.bramerel.gallery.photo.albums.databinding.ActivityEditBinding;
import com.bramerel.gallery.photo.albums.util.ImagesData;
import com.bramerel.gallery.photo.albums.util.preferences;

import java.util.ArrayList;
import java.util.regex.Pattern;

/**
 * Edits a moment's title and place, shown over the moment's photos. They are stored as
 * "title,place" under the moment's date in "ConnectPreferences", which ParticularMomentDataActivity,
 * PlayImagesActivity and MomentDataAdapter read back with preferences.getEditData. Leaving the
 * screen saves.
 */
public class EditMomentActivity extends AppCompatActivity {

    /**
     * Static, as the other moment screens hand their lists over: setData runs on a throw-away
     * instance before this screen starts.
     */
    private static ArrayList<ImagesData> imagesData = new ArrayList<>();

    private ActivityEditBinding binding;
    private String date;

    public void setData(ArrayList<ImagesData> data) {
        imagesData = data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEditBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        date = getIntent().getStringExtra("date");
        setSupportActionBar(binding.editToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.editToolbar.setNavigationOnClickListener(v -> onBackPressed());

        String[] data = preferences.getEditData(this, date).split(Pattern.quote(","));
        binding.edtTitle.setText(data[0]);
        if (data.length > 1) {
            binding.edtLocation.setText(data[1]);
        }
        binding.editRecyclerview.setLayoutManager(new GridLayoutManager(this, 3));
        binding.editRecyclerview.setAdapter(new ShareAdapter(this, imagesData));
    }

    /**
     * A comma would split the stored pair, so it is taken out of both texts. An empty title clears
     * the edit, and the moment shows its date again.
     */
    private void save() {
        String title = binding.edtTitle.getText().toString().replace(",", " ").trim();
        String place = binding.edtLocation.getText().toString().replace(",", " ").trim();
        SharedPreferences.Editor editor = getSharedPreferences("ConnectPreferences", 0).edit();
        if (title.isEmpty()) {
            editor.remove(date);
        } else {
            editor.putString(date, title + "," + place);
        }
        editor.apply();
    }

    @Override
    public void onBackPressed() {
        save();
        super.onBackPressed();
    }
}
