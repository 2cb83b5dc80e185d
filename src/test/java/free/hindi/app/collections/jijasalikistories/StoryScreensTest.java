/*
 * Drives the three screens under Robolectric with the app's resources, which the assertions show
 * hold three titles, and checks the rows the screens store. The helpers tap a list row and return
 * the activity that the tap started, open a story from AllList, read one stored row, and compare
 * the favourite button's icon. Utils fields are static, so each test sets the fields it depends
 * on.
 */
package free.hindi.app.collections.jijasalikistories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StoryScreensTest {

	/**
	 * The titles array in resource order; position i is story i + 1.
	 */
	static final String[] TITLES = {"चतुर कौआ", "बारिश की रात", "दो दोस्त"};

	static Intent tap(Activity screen, int position) {
		ListView list = screen.findViewById(R.id.listView);
		// The listeners shown never use the view argument, so null is enough here.
		list.performItemClick(null, position, list.getItemIdAtPosition(position));
		return shadowOf(screen).getNextStartedActivity();
	}

	static MyWebView openStory(int position) {
		return Robolectric.buildActivity(MyWebView.class, tap(Robolectric.setupActivity(AllList.class), position)).setup().get();
	}

	/**
	 * Returns {QUOT, Favorit} for the row whose _id is id, or null when no row matches. It sets
	 * Utils.pos to id before calling queryName1, so it changes that static field as a side effect.
	 */
	static String[] row(int id) {
		Utils.pos = id;
		try (Cursor cursor = new RegistrationAdapterr(Robolectric.setupActivity(Activity.class)).queryName1()) {
			return cursor.moveToFirst() ? new String[] {cursor.getString(1), cursor.getString(2)} : null;
		}
	}

	static void assertIcon(int drawable, MyWebView story) {
		// Each getDrawable call returns a new Drawable, so comparing constant states checks for
		// the same resource rather than the same object.
		assertSame(story.getDrawable(drawable).getConstantState(), story.favoriteBtn.getDrawable().getConstantState());
	}

	@Test
	public void startStoresEachStoryOnceAndListsItsTitle() {
		ListView list = Robolectric.setupActivity(AllList.class).findViewById(R.id.listView);
		// A second launch must find the stored flag and insert nothing, so row 4 stays absent
		// below.
		Robolectric.setupActivity(AllList.class);
		assertEquals(3, list.getCount());
		for (int i = 0; i < 3; i++) {
			assertEquals(TITLES[i], list.getItemAtPosition(i));
			assertEquals(TITLES[i], row(i + 1)[0]);
			assertEquals("0", row(i + 1)[1]);
		}
		assertNull(row(4));
	}

	@Test
	public void tappingATitleOpensItsStory() {
		AllList all = Robolectric.setupActivity(AllList.class);
		// Position 1 is the second title, so Utils.pos becomes 2 and the story file is k2.txt.
		Intent started = tap(all, 1);
		assertEquals(MyWebView.class.getName(), started.getComponent().getClassName());
		assertEquals("allList", started.getStringExtra("item"));
		assertTrue(all.isFinishing());
		MyWebView story = Robolectric.buildActivity(MyWebView.class, started).setup().get();
		assertEquals(2, Utils.pos);
		assertEquals(TITLES[1], Utils.name);
		assertEquals("file:///android_asset/notepad/k2.txt", shadowOf(story.web).getLastLoadedUrl());
		assertEquals("All Desi Kahani", story.toolBarTitle.getText().toString());
		assertIcon(R.drawable.mark_nofav, story);
	}

	@Test
	public void favouriteButtonTogglesTheRowAndTheIcon() {
		MyWebView story = openStory(0);
		// The first click sets the row's flag to 1 and the icon to mark_fav. The second click sets
		// both back.
		story.favoriteBtn.performClick();
		assertEquals("1", row(1)[1]);
		assertEquals(TITLES[0], row(1)[0]);
		assertIcon(R.drawable.mark_fav, story);
		story.favoriteBtn.performClick();
		assertEquals("0", row(1)[1]);
		assertEquals("hi", row(1)[0]);
		assertIcon(R.drawable.mark_nofav, story);
	}

	@Test
	public void aFavouriteShowsInFavouriteListAndOpensFromThere() {
		// Marks only the third story, so FavouriteList shows exactly one row.
		openStory(2).favoriteBtn.performClick();
		AllList all = Robolectric.setupActivity(AllList.class);
		all.favouriteBtn.performClick();
		Intent started = shadowOf(all).getNextStartedActivity();
		assertEquals(FavouriteList.class.getName(), started.getComponent().getClassName());
		FavouriteList favourites = Robolectric.buildActivity(FavouriteList.class, started).setup().get();
		assertEquals(1, favourites.list.getCount());
		assertEquals(TITLES[2], ((TextView) favourites.list.getAdapter().getView(0, null, favourites.list)).getText().toString());
		// Reset so the checks below prove that the tap read pos from the cursor row, not the 3
		// left over from openStory(2).
		Utils.pos = 0;
		started = tap(favourites, 0);
		assertEquals(3, Utils.pos);
		assertEquals(TITLES[2], Utils.name);
		assertEquals("favouriteList", started.getStringExtra("item"));
		assertEquals("file:///android_asset/notepad/k3.txt",
				shadowOf(Robolectric.buildActivity(MyWebView.class, started).setup().get().web).getLastLoadedUrl());
	}

	@Test
	public void backStartsTheListTheStoryCameFrom() {
		MyWebView story = openStory(0);
		story.back.performClick();
		assertEquals(AllList.class.getName(), shadowOf(story).getNextStartedActivity().getComponent().getClassName());
		assertTrue(story.isFinishing());

		// A story built from an intent that holds only the item extra, to exercise the
		// favouriteList branch of back.
		story = Robolectric.buildActivity(MyWebView.class, new Intent().putExtra("item", "favouriteList")).setup().get();
		story.onBackPressed();
		assertEquals(FavouriteList.class.getName(), shadowOf(story).getNextStartedActivity().getComponent().getClassName());
		assertTrue(story.isFinishing());
	}

	@Test
	public void shareSendsTheStoryTextAndRateOpensTheStorePage() throws Exception {
		MyWebView story = openStory(1);
		story.share.performClick();
		Intent chooser = shadowOf(story).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		// The shared text is the story file's lines joined with no separator.
		assertEquals(String.join("", Files.readAllLines(Paths.get("src/main/assets/notepad/k2.txt"))),
				send.getStringExtra(Intent.EXTRA_TEXT));

		story.rate.performClick();
		Intent market = shadowOf(story).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=free.hindi.app.collections.jijasalikistories",
				market.getDataString());
	}

	@Test
	public void imageGetterGivesTheIconForPgm1imOnly() {
		MyWebView story = openStory(0);
		assertNotNull(story.new ImageGetter().getDrawable("pgm1im.jpg"));
		assertNull(story.new ImageGetter().getDrawable("other.jpg"));
	}

	@Test
	public void storeCalls() {
		// No AllList runs in this test, so the table starts empty and the two inserts return the
		// new row ids 1 and 2.
		RegistrationAdapterr store = new RegistrationAdapterr(Robolectric.setupActivity(Activity.class));
		assertEquals(1, store.insertDetails("a", "0"));
		assertEquals(2, store.insertDetails("b", "1"));
		Cursor favourites = store.queryName();
		assertTrue(favourites.moveToFirst());
		// queryName's columns hold _id twice before QUOT, so column 1 is the _id again (here 2)
		// and column 2 is the title.
		assertEquals(2, favourites.getInt(1));
		assertEquals("b", favourites.getString(2));
		assertEquals(1, favourites.getCount());
		// queryAll counts the flagged rows here: 1 before row 1 is flagged and 2 after, with
		// arguments 7 and 0.
		assertEquals(1, store.queryAll(7).getCount());
		assertEquals(1, store.updateldetail(1, "a", "1"));
		assertEquals(2, store.queryAll(0).getCount());
		// Update and delete return the number of rows changed, so an id with no row gives 0.
		assertEquals(0, store.updateldetail(9, "x", "1"));
		assertEquals(1, store.deletOneRecord(2));
		assertEquals(0, store.deletOneRecord(2));
		assertNull(row(2));
	}
}
