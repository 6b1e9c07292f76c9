/*
 * Opens a screen that lists the media behind one artist, album, genre, user or group, chosen by
 * the page type and track passed in the launching Intent. onCreate reads both extras, picks the
 * matching list fragment and title from the page type, and shows that fragment in the container. A
 * runnable posted to the main-thread handler then asks MySql whether this page, title and id are
 * already bookmarked. If not, it reveals a bookmark button whose confirmation dialog saves the
 * bookmark on a worker thread. The Back key hides the player bar before it leaves the screen.
 */
package com.dorlatra.tri_player_music.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorlatra.tri_player_music.R;
import com.dorlatra.tri_player_music.db.MySql;
import com.dorlatra.tri_player_music.jamendo.ByAlbumJam;
import com.dorlatra.tri_player_music.jamendo.ByArtistJam;
import com.dorlatra.tri_player_music.jamendo.GenreJam;
import com.dorlatra.tri_player_music.model.Constant;
import com.dorlatra.tri_player_music.model.Track;
import com.dorlatra.tri_player_music.music.ByAlbumMedia;
import com.dorlatra.tri_player_music.music.ByArtistMedia;
import com.dorlatra.tri_player_music.music.ByGenreMedia;
import com.dorlatra.tri_player_music.soundcloud.ByArtistSC;
import com.dorlatra.tri_player_music.soundcloud.ByGroupSC;
import com.dorlatra.tri_player_music.soundcloud.GenreSC;
import com.dorlatra.tri_player_music.util.MyUtils;

/**
 * This activity shows media items according to
 * the requested page type
 *
 */
public class NewWindowActivity extends PlayerActivity {

	/**
	 * Page type read from EXTRA_PAGE; it chooses the fragment and, together with mTitle and mId,
	 * forms the key used for the bookmark check and insert.
	 */
	private Constant.Pages mPage;
	private Track mTrack;
	private ImageButton mSwitchPlayerBar, mBookmarkButton;
	private TextView mLogo;
	/**
	 * Created during construction on the main thread, so its callbacks, including the bookmark
	 * check and the button update after a save, run on the UI thread.
	 */
	private Handler mHandler = new Handler();
	private Runnable mBookmarkRunnable;
	/**
	 * Set from the track fields that the page type selects; mTitle falls back to the app name when
	 * empty, while mId may stay null, as in the default case.
	 */
	private String mTitle, mId;
	
	/**
	 * Toggles the player bar with a fade and swaps the toggle icon so it shows the action the next
	 * tap will perform.
	 */
	protected void switchPlayerBar() {
		if (mPlayerBar.getVisibility() == View.VISIBLE) {
			MyUtils.setFadeOut(mPlayerBar);
			mSwitchPlayerBar.setImageResource(R.drawable.ic_open_bar);
		} else {
			MyUtils.setFadeIn(mPlayerBar);
			mSwitchPlayerBar.setImageResource(R.drawable.ic_close_bar);
		}
	}
	
	/**
	 * Returns true only when the bar was visible and is now fading out, so a caller can consume an
	 * event such as Back instead of acting on it.
	 */
	protected boolean isClosePlayerBar() {
		if (mPlayerBar.getVisibility() == View.VISIBLE) {
			MyUtils.setFadeOut(mPlayerBar);
			mSwitchPlayerBar.setImageResource(R.drawable.ic_open_bar);
			return true;
		}
		return false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_new_window);
		// The layout is set before super.onCreate, as PlayerActivity's onCreate looks up
		// mPlayerBar in it.
		super.onCreate(savedInstanceState);
		
		// Init Ads
		initAds("ca-app-pub-0000000000000000/0000000000", true);
		
		// Switch player bar
		mSwitchPlayerBar = findViewById(R.id.switchPlayerBar);
		mSwitchPlayerBar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switchPlayerBar();
			}
		});
		// Menu button
		ImageView menuButton = findViewById(R.id.menuButton);
		
		// Logo
		mLogo = findViewById(R.id.logo);
		RelativeLayout logoSection = findViewById(R.id.logoSection);
		logoSection.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Finish this activity
				finish();
			}
		});
		
		// Both extras are required: a switch on a null page throws NullPointerException, and every
		// listed case dereferences mTrack.
		Intent intent = getIntent();
		mTrack = intent.getParcelableExtra("EXTRA_TRACK");
		mPage = (Constant.Pages) intent.getSerializableExtra("EXTRA_PAGE");
		
		FragmentManager fm = getFragmentManager();
		// Starts from any fragment already attached under R.id.main; only the default case keeps
		// it, and every listed page replaces it with a new list fragment.
		Fragment fragment = fm.findFragmentById(R.id.main);
		switch (mPage) {
		case MEDIA_ARTIST:
			menuButton.setImageResource(R.drawable.ic_artist);
			mTitle = mTrack.getArtistName();
			mId = mTrack.getArtistId();
			fragment = ByArtistMedia.newInstance(mTrack.getArtistId(), mTrack.getArtistName());
			break;
		case MEDIA_ALBUM:
			menuButton.setImageResource(R.drawable.ic_album);
			mTitle = mTrack.getAlbumName();
			mId = mTrack.getAlbumId();
			fragment = ByAlbumMedia.newInstance(mTrack.getAlbumId(), mTrack.getAlbumName());
			break;
		case MEDIA_GENRE:
			menuButton.setImageResource(R.drawable.ic_genre);
			// Genre pages from the device library use the track name as both title and id.
			fragment = ByGenreMedia.createInstance(mTrack.getName());
			mTitle = mTrack.getName();
			mId = mTrack.getName();
			break;
		case JAM_GENRE:
			menuButton.setImageResource(R.drawable.ic_genre);
			fragment = GenreJam.newInstance(mTrack.getGenre());
			mTitle = mTrack.getGenre();
			mId = mTrack.getGenre();
			break;
		case JAM_ARTIST:
			menuButton.setImageResource(R.drawable.ic_artist);
			fragment = ByArtistJam.newInstance(mTrack.getArtistId());
			mTitle = mTrack.getArtistName();
			mId = mTrack.getArtistId();
			break;
		case JAM_ALBUM:
			menuButton.setImageResource(R.drawable.ic_album);
			fragment = ByAlbumJam.newInstance(mTrack.getAlbumId());
			mTitle = mTrack.getAlbumName();
			mId = mTrack.getAlbumId();
			break;
		case SC_GENRE:
			menuButton.setImageResource(R.drawable.ic_genre);
			fragment = GenreSC.newInstance(mTrack.getGenre());
			mTitle = mTrack.getGenre();
			mId = mTrack.getGenre();
			break;
		case SC_ARTIST:
			menuButton.setImageResource(R.drawable.ic_artist);
			fragment = ByArtistSC.newInstance(mTrack.getArtistId());
			mTitle = mTrack.getArtistName();
			mId = mTrack.getArtistId();
			break;
		case SC_USER:
			menuButton.setImageResource(R.drawable.ic_artist);
			// A user page reuses the artist fragment but keys it by the track's own id and name
			// rather than by its artist fields.
			fragment = ByArtistSC.newInstance(mTrack.getId());
			mTitle = mTrack.getName();
			mId = mTrack.getId();
			break;
		case SC_GROUP:
			menuButton.setImageResource(R.drawable.ic_album);
			fragment = ByGroupSC.newInstance(mTrack.getId());
			mTitle = mTrack.getName();
			mId = mTrack.getId();
			break;
		default:
			break;
		}
		
		if (TextUtils.isEmpty(mTitle)) {
			mTitle = getString(R.string.app_name);
		}
		
		
		// When no case chose a fragment and none was attached, the title and the container are
		// left as they are.
		if (fragment != null) {
			// Set my title logo
			setMyTitle(mTitle);
			// Display the requested list
			fm.beginTransaction().replace(R.id.containerNewWindow, fragment).commit();
		}
		
		// Init Runnable to check if current media item is bookmarked
		mBookmarkRunnable = new Runnable() {
			// Any exception from the lookup or from the button setup is printed and leaves the
			// button as it was.
			public void run() {
				try {
					boolean result = MySql.checkIfBookmarkExist(NewWindowActivity.this, mPage, mTitle, mId);
					// The button is shown only when no bookmark matches this page, title and id.
					if (!result && mBookmarkButton != null) {
						mBookmarkButton.setVisibility(View.VISIBLE);
						mBookmarkButton.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								final Activity context = NewWindowActivity.this;
								if (context != null) {
									final AlertDialog.Builder dialog = new AlertDialog.Builder(context);
			                	    // The prompt is the add_to_bookmark_msg text followed directly
			                	    // by the title and " ?", so any space before the title must
			                	    // come from the string resource.
			                	    String msg = new StringBuilder(context.getString(R.string.add_to_bookmark_msg)).append(mTitle).append(" ?").toString();
			                	    dialog.setTitle(R.string.add_to_bookmark_title);
			                	    dialog.setMessage(msg);
			                	    dialog.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() 
			                	    {  
			                	        @Override  
			                	        public void onClick(DialogInterface dialog, int which) {
			                	        	// The insert runs off the UI thread, and its result is
			                	        	// posted back through mHandler because views may only
			                	        	// be changed on the main thread.
			                	        	new Thread(new Runnable() {
												@Override
												public void run() {
			                	        			final boolean result = MySql.addToBookmark(context, mPage, mTitle, mId);
				                	        		mHandler.post(new Runnable() {
														@Override
														public void run() {
															// The button hides only after a successful insert,
															// so a failed save leaves it available for another
															// try.
															if (result && mBookmarkButton != null) {
																mBookmarkButton.setVisibility(View.GONE);
															}
														}
													});
												}
			                	        	}).start();
			                	        }  
			                	    });  
			                	    dialog.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() 
			                	    {  
			                	        @Override  
			                	        public void onClick(DialogInterface dialog, int which) {  
			                	            dialog.dismiss();  
			                	        }  
			                	    }); 
			                	    dialog.create().show();
								}
							}
						});
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				
			}
        };
        // Find the book mark button
        mBookmarkButton = findViewById(R.id.bookmarkButton);
        // Posting defers the check until after onCreate returns, by which point mBookmarkButton
        // has already been looked up.
        mHandler.post(mBookmarkRunnable);
        
	}
	
	private void setMyTitle(String title) {
		mLogo.setText(title);
	}
	
	@Override
	public void onBackPressed() {
		// The first Back press while the bar is visible only hides the bar; a press while it is
		// hidden closes the activity.
		if (!isClosePlayerBar()) {
			super.onBackPressed();
		}
	}
	
	@Override
	public void onDestroy() {
		// Remove callbacks
		mHandler.removeCallbacks(mBookmarkRunnable);
		// The pending bookmark check is removed before teardown, so it cannot run against a
		// destroyed activity.
		super.onDestroy();
	}
}
