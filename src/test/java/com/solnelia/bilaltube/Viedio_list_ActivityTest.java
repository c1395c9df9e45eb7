/*
 * Runs the video list screen for category 616 against the local web service: page 1 shows the
 * heading and three videos plus a load-more footer, the footer appends page 2 and a page past the
 * last only toasts, a failed page can be asked for again, both kinds of thumbnail load, tapped
 * rows play their own yt_id, and category 526 toasts at once.
 */
package com.solnelia.bilaltube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.NetworkDispatcher;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import prirotia.radio.bilalapp_gson.viedio_gson;
import selvira.bilal.app.R;

@RunWith(RobolectricTestRunner.class)
public class Viedio_list_ActivityTest {

	@ClassRule
	public static final TestSupport.WebService webService = new TestSupport.WebService();

	/** Starts the list as the splash does, and waits for page 1. */
	private static Viedio_list_Activity start(String id, String name) throws Exception {
		Intent intent = new Intent().putExtra("id", id).putExtra("name", name);
		Viedio_list_Activity list = Robolectric.buildActivity(Viedio_list_Activity.class, intent).setup().get();
		// Waiting for an adapter or a toast lets empty categories return instead of timing out.
		TestSupport.await(() -> list.obj_Adapter != null || ShadowToast.getTextOfLatestToast() != null, 5000);
		return list;
	}

	private static View row(Viedio_list_Activity list, int position) {
		// Builds a row afresh from the list's adapter; positions count the footer as the last one.
		return list.Viedio_list.getAdapter().getView(position, null, list.Viedio_list);
	}

	private static String title(Viedio_list_Activity list, int position) {
		return ((TextView) row(list, position).findViewById(R.id.tv_video_title)).getText().toString();
	}

	private static void loadMore(Viedio_list_Activity list) throws Exception {
		// With three videos and the footer the count is 4, so footer is 3; page 2 makes it 5, and
		// 5 - 1 > 3 ends the wait, as does any toast.
		int footer = list.Viedio_list.getCount() - 1;
		row(list, footer).performClick();
		TestSupport.await(() -> list.Viedio_list.getCount() - 1 > footer || ShadowToast.getTextOfLatestToast() != null, 5000);
	}

	@Test
	public void firstPageShowsHeadingTitlesAndViews() throws Exception {
		Viedio_list_Activity list = start("616", "Selvira Radio");
		assertEquals("Selvira Radio", list.subcategory_title.getText().toString());
		assertEquals(3 + 1, list.Viedio_list.getCount());
		assertEquals("Morning Naat", title(list, 0));
		assertEquals("1520", ((TextView) row(list, 0).findViewById(R.id.tv_video_total_view)).getText().toString());
		assertEquals("Friday Talk", title(list, 2));
	}

	private static long networkDispatchers() {
		return Thread.getAllStackTraces().keySet().stream().filter(thread -> thread instanceof NetworkDispatcher).count();
	}

	@Test
	public void loadMoreAppendsTheNextPageAndToastsPastTheLast() throws Exception {
		Viedio_list_Activity list = start("616", "Selvira Radio");
		long dispatchers = networkDispatchers();
		loadMore(list);
		assertEquals(4 + 1, list.Viedio_list.getCount());
		assertEquals("Morning Naat", title(list, 0));
		assertEquals("Night Recitation", title(list, 3));

		loadMore(list);
		assertEquals("No Data Available", ShadowToast.getTextOfLatestToast());
		assertEquals(4 + 1, list.Viedio_list.getCount());
		// An unchanged number of Volley worker threads shows that paging started no new request
		// queue.
		assertEquals(dispatchers, networkDispatchers());
	}

	@Test
	public void loadMoreAsksForAFailedPageAgain() throws Exception {
		Viedio_list_Activity list = start("616", "Selvira Radio");
		// Stopping the service makes the footer's request fail; the loading dialog closing marks
		// the end of that attempt.
		webService.after();
		try {
			row(list, list.Viedio_list.getCount() - 1).performClick();
			TestSupport.await(() -> !list.Dialog.isShowing(), 5000);
		} finally {
			// Restarted in finally so later tests, and the rule's own after, have a running
			// process.
			webService.before();
		}
		// Any toast left from the failed attempt would end loadMore's wait at once.
		ShadowToast.reset();
		loadMore(list);
		assertEquals("Night Recitation", title(list, 3));
	}

	@Test
	public void relativeAndAbsoluteThumbnailsAreDownloaded() throws Exception {
		Viedio_list_Activity list = start("616", "Selvira Radio");
		ImageView relative = (ImageView) row(list, 0).findViewById(R.id.image_event);
		ImageView absolute = (ImageView) row(list, 1).findViewById(R.id.image_event);
		// ImageLoader clears each view before its download, so a drawable here means the image
		// arrived.
		TestSupport.await(() -> relative.getDrawable() != null && absolute.getDrawable() != null, 5000);
		for (ImageView thumbnail : new ImageView[] {relative, absolute}) {
			// Both thumbnails decode to 32 pixels wide; ImageLoader asks for no maximum size, so
			// neither is scaled down.
			assertEquals(32, ((BitmapDrawable) thumbnail.getDrawable()).getBitmap().getWidth());
		}
	}

	@Test
	public void tappedRowPlaysItsVideoOnFirstPageAndAfterLoadMore() throws Exception {
		Viedio_list_Activity list = start("616", "Selvira Radio");
		assertPlays(list, 1, "sR0a2Evn8Bx");
		loadMore(list);
		assertPlays(list, 3, "sR0a4Ngt6Rc");
	}

	private static void assertPlays(Viedio_list_Activity list, int position, String ytId) {
		list.Viedio_list.performItemClick(row(list, position), position, position);
		Intent play = shadowOf(list).getNextStartedActivity();
		assertEquals(ytId, ((viedio_gson.Video_List) play.getSerializableExtra("selected_video_data")).yt_id);
		// The player is built from the very intent the tap started, and must load the embed URL of
		// that yt_id.
		Viedio_play_Activity player = Robolectric.buildActivity(Viedio_play_Activity.class, play).setup().get();
		assertEquals("https://www.youtube.com/embed/" + ytId, shadowOf(player.webView).getLastLoadedUrl());
	}

	@Test
	public void categoryWithoutVideosToastsOnFirstPage() throws Exception {
		Viedio_list_Activity list = start("526", "Bilal Videos");
		assertEquals("No Data Available", ShadowToast.getTextOfLatestToast());
		assertNull(list.obj_Adapter);
	}
}
