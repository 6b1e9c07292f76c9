/*
 * Loads track titles on a worker thread and shows them in the list. Factories store a query
 * through with() as the fragment's arguments, and onCreate reads it back. A two-string query
 * filters the media store by one column, while a three-string query builds a web API URL whose
 * JSON items each give a title or name. The list is then set through the handler.
 */
package com.dorlatra.tri_player_music.music;

import android.app.Activity;
import android.app.ListFragment;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.widget.ArrayAdapter;

import java.net.URL;
import java.util.ArrayList;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONObject;

// Lists the tracks that with() names: a media store column and value, or a web API, call and value
public class TrackListFragment extends ListFragment {

	/**
	 * Bound to the creating thread's looper, so the adapter is set there and not on the worker.
	 */
	private Handler mHandler = new Handler();

	protected static TrackListFragment with(TrackListFragment fragment, String... query) {
		Bundle args = new Bundle();
		args.putStringArray("query", query);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final Activity activity = getActivity();
		final String[] query = getArguments().getStringArray("query");
		new Thread(new Runnable() {
			public void run() {
				final ArrayList<String> titles = new ArrayList<>();
				try {
					if (query.length == 2) {
						Cursor cursor = activity.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new String[] { "title" }, query[0] + " = ?",
								new String[] { query[1] }, null);
						while (cursor.moveToNext()) {
							titles.add(cursor.getString(0));
						}
						cursor.close();
					} else {
						// The base comes from the jamendo.url or soundcloud.url property or a
						// default, then the formatted path with the encoded value, then client_id
						// from its property: rock gives
						// .../tracks/?format=json&tags=rock&client_id=...
						String url = System.getProperty(query[0] + ".url", query[0].equals("jamendo") ? "https://api.jamendo.com/v3.0" : "https://api.soundcloud.com")
								+ String.format(query[1], Uri.encode(query[2])) + "client_id=" + System.getProperty(query[0] + ".client_id", "");
						String body = new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A").next();
						// The body is either a bare array or an object holding the array under
						// results.
						JSONArray tracks = body.startsWith("[") ? new JSONArray(body) : new JSONObject(body).getJSONArray("results");
						for (int i = 0; i < tracks.length(); i++) {
							titles.add(tracks.getJSONObject(i).optString("title", tracks.getJSONObject(i).optString("name")));
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				mHandler.post(new Runnable() {
					public void run() {
						setListAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, titles));
					}
				});
			}
		}).start();
	}
}
