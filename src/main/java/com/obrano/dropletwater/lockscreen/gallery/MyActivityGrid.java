package com.obrano.dropletwater.lockscreen.gallery;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.GridView;

import com.obrano.dropletwater.lockscreen.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.GridItem;
import unnamed.GridItemAdapter;
import unnamed.GridItemClickListener;

/**
 * Grid of the backgrounds bundled in assets imagebackground/. A tap opens ActivityBgImageChoose.
 */
public class MyActivityGrid extends Activity {
	/**
	 * When true the adapter shows titles only and loads no thumbnails.
	 */
	public boolean skipImages = false;
	private Context context;

	public static Context getContext(MyActivityGrid activity) {
		return activity.context;

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.activity_grid_image);

		// The click listener names the file from the position, so the items keep the sorted
		// order 01, 02, ... of the asset names.
		List<GridItem> items = new ArrayList<GridItem>();
		try {
			String[] names = getAssets().list("imagebackground");
			Arrays.sort(names);
			for (String name : names) {
				String path = name.substring(0, name.lastIndexOf('.'));
				items.add(new GridItem(path, path, this));
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		GridView grid = (GridView) findViewById(R.id.grid_view);
		grid.setAdapter(new GridItemAdapter(this, items));
		grid.setOnItemClickListener(new GridItemClickListener(this));
	}
}
