/*
 * Robolectric tests of NewWindowActivity against a media store stub and a local web API stub. Each
 * test starts on the MEDIA_ALBUM window for ONE. open() builds a window from a page and a track,
 * waits for its list to load, and returns the logo text, a colon and the listed titles run
 * together.
 */
package com.dorlatra.tri_player_music.base;

import static com.dorlatra.tri_player_music.model.Constant.Pages.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dorlatra.tri_player_music.R;
import com.dorlatra.tri_player_music.model.Track;
import com.dorlatra.tri_player_music.stubs.MediaStoreStub;
import com.dorlatra.tri_player_music.stubs.WebApiStub;
import com.google.android.gms.ads.AdView;

import java.util.concurrent.locks.LockSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class NewWindowActivityTest {

	/**
	 * Fields in Track order: id g1, name One, artist b1 Blue, album b1 Blue, no genre.
	 */
	private static final Track ONE = new Track("g1", "One", "b1", "Blue", "b1", "Blue", "");
	private static final Track TWO = new Track("", "jazz", "a2", "Bob", "", "", "");
	private NewWindowActivity mActivity;

	@Before
	public void setUp() throws Exception {
		// Registered under the media authority, so the fragment's media store queries reach this
		// stub.
		MediaStoreStub store = Robolectric.setupContentProvider(MediaStoreStub.class, "media");
		store.add("One", "b1", "b1", "rock");
		store.add("jazz", "a2", "b2", "jazz");
		// Serves ONE and an artist-a2 track named Two; ONE's id g1 answers group calls.
		new WebApiStub(ONE, new Track("", "Two", "a2", "", "", "", ""));
		open(MEDIA_ALBUM, ONE);
	}

	private void idle() {
		// Waits 20 ms for the loader thread, then runs what that thread posted to the main looper.
		LockSupport.parkNanos(20000000);
		ShadowLooper.idleMainLooper();
	}

	private String open(Enum<?> page, Track track) {
		Intent intent = new Intent().putExtra("EXTRA_PAGE", page).putExtra("EXTRA_TRACK", track);
		mActivity = Robolectric.buildActivity(NewWindowActivity.class, intent).setup().get();
		ListView list = mActivity.findViewById(android.R.id.list);
		// At most 250 rounds, about five seconds, before giving up.
		for (int i = 0; i < 250 && list.getAdapter() == null; i++) {
			idle();
		}
		String shown = ((TextView) mActivity.findViewById(R.id.logo)).getText() + ":";
		for (int i = 0; i < list.getCount(); i++) {
			shown += list.getItemAtPosition(i);
		}
		return shown;
	}

	@Test
	public void mediaGenrePageListsItsTracks() {
		// Expects the logo jazz and the single stored row whose genre and title are jazz.
		assertEquals("jazz:jazz", open(MEDIA_GENRE, TWO));
	}

	@Test
	public void jamendoArtistPageListsItsTracks() {
		// Artist a2 matches only the web track Two; the logo shows TWO's artist name.
		assertEquals("Bob:Two", open(JAM_ARTIST, TWO));
	}

	@Test
	public void soundCloudGroupPageListsItsTracks() {
		// The group call for g1 returns ONE itself, named One.
		assertEquals("One:One", open(SC_GROUP, ONE));
	}

	@Test
	public void emptyTitleShowsTheAppName() {
		// A track with no names puts the app name in the logo, and artist b1 still lists One.
		assertEquals("Music Player:One", open(MEDIA_ARTIST, new Track("", "", "b1", "", "", "", "")));
	}

	@Test
	public void switchFadesTheBarOutAndIn() {
		ImageView button = mActivity.findViewById(R.id.switchPlayerBar);
		button.performClick();
		// The first click hides the bar and shows the open icon; the second click restores both.
		assertEquals(View.GONE, mActivity.mPlayerBar.getVisibility());
		assertEquals(R.drawable.ic_open_bar, shadowOf(button.getDrawable()).getCreatedFromResId());
		button.performClick();
		assertEquals(View.VISIBLE, mActivity.mPlayerBar.getVisibility());
		assertEquals(R.drawable.ic_close_bar, shadowOf(button.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void backClosesTheBarThenLeaves() {
		mActivity.onBackPressed();
		// The first back only closes the bar; the second one finishes the activity.
		assertFalse(mActivity.isFinishing());
		assertEquals(View.GONE, mActivity.mPlayerBar.getVisibility());
		mActivity.onBackPressed();
		assertTrue(mActivity.isFinishing());
	}

	@Test
	public void logoTapLeaves() {
		mActivity.findViewById(R.id.logoSection).performClick();
		assertTrue(mActivity.isFinishing());
	}

	@Test
	public void bookmarksKeyOnPageTitleAndId() {
		View button = mActivity.findViewById(R.id.bookmarkButton);
		button.performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// On the album page the prompt names ONE's album, Blue.
		assertEquals("Bookmark Blue ?", shadowOf(dialog).getMessage());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Polls the same way as open() until the button hides after the positive answer.
		for (int i = 0; i < 250 && button.getVisibility() != View.GONE; i++) {
			idle();
		}
		assertEquals(View.GONE, button.getVisibility());
		open(MEDIA_ALBUM, ONE);
		assertEquals(View.GONE, mActivity.findViewById(R.id.bookmarkButton).getVisibility());
		// The same track on the artist page is not bookmarked, so the key includes the page.
		open(MEDIA_ARTIST, ONE);
		assertEquals(View.VISIBLE, mActivity.findViewById(R.id.bookmarkButton).getVisibility());
	}

	@Test
	public void bannerGetsTheAdUnitId() {
		// The banner is the bar's first child and keeps the unit id it was given.
		assertEquals("ca-app-pub-0000000000000000/0000000000", ((AdView) mActivity.mPlayerBar.getChildAt(0)).getAdUnitId());
	}
}
