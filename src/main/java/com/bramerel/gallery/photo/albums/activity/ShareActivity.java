/*
 * Shows the images in imagesData in a three-column selectable grid and shares the chosen ones
 * through an ACTION_SEND_MULTIPLE intent. init wires the toolbar, grid and ShareAdapter, and then
 * click attaches the share and back listeners, so init must run first. On share, the adapter's
 * selected positions are mapped back to imagesData paths and turned into URIs.
 */
package com.bramerel.gallery.photo.albums.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ironsource.mediationsdk.IronSource;
import com.melnykov.fab.FloatingActionButton;
import com.bramerel.gallery.photo.albums.R;
import com.bramerel.gallery.photo.albums.adapter.ShareAdapter;
import com.bramerel.gallery.photo.albums.multichoicerecyclerview.MultiChoiceToolbar;
import com.bramerel.gallery.photo.albums.util.ImagesData;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShareActivity extends AppCompatActivity {


	private Toolbar share_toolbar;
	private RecyclerView share_recyclerview;
	private FloatingActionButton btn_share;

	/**
	 * A static list shared by every instance of this activity, which outlives any single instance.
	 * setData assigns it through an instance reference, so data set on one instance is what the
	 * adapter in every later init receives.
	 */
	private static ArrayList<ImagesData> imagesData = new ArrayList<ImagesData>();

	private ShareAdapter shareAdapter;
	/**
	 * Positions into imagesData as returned by the adapter, read fresh on each share tap.
	 */
	private List<Integer> filesToSend;


	public void setData(ArrayList<ImagesData> imagesData) {
		this.imagesData = imagesData;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share);
		init();
		click();

	}

	@Override
	protected void onResume() {
		super.onResume();
		IronSource.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		IronSource.onPause(this);
	}

	/**
	 * Before Lollipop on KitKat it sets the translucent window flags. From Lollipop on it clears
	 * those flags and paints both bars black. On KitKat and later, the layout is also allowed to
	 * extend under the bars.
	 */
	private void transparentStatusAndNavigation() {

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
				&& Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
		{
			setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
					| WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, true);
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
		{
			getWindow().getDecorView().setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_LAYOUT_STABLE
							| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
							| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
		{
			setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
					| WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, false);
			getWindow().setStatusBarColor(getResources().getColor(R.color.black));

			getWindow().setNavigationBarColor(getResources().getColor(R.color.black));
		}
	}

	/**
	 * Performs a read-modify-write of the window attributes: it ORs the bits in or masks them out,
	 * then writes the attributes back so the change takes effect.
	 */
	private void setWindowFlag(final int bits, boolean on) {
		Window win = getWindow();
		WindowManager.LayoutParams winParams = win.getAttributes();
		if (on)
		{
			winParams.flags |= bits;
		}
		else
		{
			winParams.flags &= ~bits;
		}
		win.setAttributes(winParams);
	}

	private void click() {

		btn_share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				filesToSend = shareAdapter.getSelectedItemList();

				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_SEND_MULTIPLE);
				intent.setType("*/*");
				ArrayList<Uri> files = new ArrayList<Uri>();

				for(int i = 0; i < filesToSend.size(); i++){
					File file = new File(imagesData.get(filesToSend.get(i)).getPath());
					Uri uri;
					// On API 24 and later it builds a content URI through FileProvider with the
					// authority "<package>.provider". If that call throws, it falls back to a
					// plain file URI, as is always done on older versions.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
						try {
							uri = FileProvider.getUriForFile(ShareActivity.this, getPackageName() + ".provider", file);
						}
						catch (Exception e){
							uri = Uri.fromFile(file);
						}
					} else {
						uri = Uri.fromFile(file);
					}
					files.add(uri);

				}

				// Grants receivers read access to the content URIs placed in EXTRA_STREAM.
				intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
				startActivity(intent);
			}
		});

		share_toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				onBackPressed();

			}
		});
	}

	private void init() {

		share_toolbar   = (Toolbar) findViewById(R.id.share_toolbar);

		setSupportActionBar(share_toolbar);

		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// Finds the toolbar's title by comparing each TextView's text with the activity title,
		// styles the first match and stops. Other TextViews are left unchanged.
		for(int i=0; i < share_toolbar.getChildCount(); i++)
		{
			View v = share_toolbar.getChildAt(i);
			if(v instanceof TextView)
			{
				TextView v1 = (TextView) v;
				// Loads the font from assets under "fonts/" plus the name held in the string
				// resource, once for each TextView checked.
				Typeface myTypeface = Typeface.createFromAsset(getAssets(), "fonts/" + getString(R.string.ProductSansBold));
				if(v1.getText().equals(getTitle()))
				{
					v1.setTypeface(myTypeface);
					v1.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
					// The size is 18 scaled pixels, the default unit of setTextSize.
					v1.setTextSize(18);
					break;
				}
			}
		}

		share_toolbar.setNavigationIcon(R.drawable.back);

		share_recyclerview = (RecyclerView) findViewById(R.id.share_recyclerview);
		// Sets a grid of three columns.
		GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
		share_recyclerview.setLayoutManager(gridLayoutManager);
		btn_share = (FloatingActionButton) findViewById(R.id.btn_share);


		// Passes the app name and " items" as its title strings, and a back icon whose listener
		// also calls onBackPressed.
		MultiChoiceToolbar multiChoiceToolbar = new MultiChoiceToolbar.Builder(ShareActivity.this, share_toolbar)
				.setTitles(getString(R.string.in_app_name), " items")
				.setMultiChoiceColours(R.color.colorPrimary, R.color.colorPrimary)
				.setDefaultIcon(R.drawable.back, new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// Listener for the default Toolbar's navigation icon
						onBackPressed();
					}
				})
				.build();

		// The adapter receives the shared static list, so its positions line up with the
		// imagesData lookups in the share listener.
		shareAdapter = new ShareAdapter(ShareActivity.this, imagesData);

		shareAdapter.setSingleClickMode(true);
		shareAdapter.setMultiChoiceToolbar(multiChoiceToolbar);
		share_recyclerview.setAdapter(shareAdapter);

	}
}
