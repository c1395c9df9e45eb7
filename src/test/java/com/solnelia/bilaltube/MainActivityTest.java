/*
 * Runs the category screen against the local web service held up by the class rule, passing a URL
 * made from the app's Webservice_url resource plus a query: a known category lists and opens its
 * sub-categories, no network gives an alert and no list, an unknown one toasts, closing cancels
 * the ad timer, and a failed request still dismisses the loading dialog.
 */
package com.solnelia.bilaltube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import selvira.bilal.app.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@ClassRule
	public static final TestSupport.WebService webService = new TestSupport.WebService();

	/**
	 * setup takes the activity through create, start and resume before the test looks at it.
	 */
	private static MainActivity start(String query) {
		String url = RuntimeEnvironment.getApplication().getString(R.string.Webservice_url) + query;
		return Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("url", url)).setup().get();
	}

	@Test
	public void listsTheSubCategoriesAndOpensTheTappedOne() throws Exception {
		MainActivity main = start("do=get_selected_category&cat_id=526");
		// Idles the main looper while polling, so the response callback that sets the adapter can
		// run.
		TestSupport.await(() -> main.list.getAdapter() != null, 5000);
		// Together these mean the loading dialog was shown and then dismissed, not just never
		// shown.
		assertTrue(ShadowDialog.getShownDialogs().contains(main.Dialog));
		assertFalse(main.Dialog.isShowing());

		assertEquals(3, main.list.getCount());
		TextView row = (TextView) main.list.getAdapter().getView(1, null, main.list);
		assertEquals("Bayans", row.getText().toString());

		main.list.performItemClick(row, 1, 1);
		Intent videos = shadowOf(main).getNextStartedActivity();
		assertEquals(Viedio_list_Activity.class.getName(), videos.getComponent().getClassName());
		assertEquals("528", videos.getStringExtra("id"));
		assertEquals("Bayans", videos.getStringExtra("name"));
	}

	@Test
	public void withoutConnectionAlertsAndRequestsNothing() {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network is what ConnectionDetector reads as offline.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		MainActivity main = start("do=get_selected_category&cat_id=526");

		assertEquals("No Interenet Connection", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		assertFalse(ShadowDialog.getShownDialogs().contains(main.Dialog));
		assertNull(main.list.getAdapter());
	}

	@Test
	public void unknownCategoryGivesNoDataToast() throws Exception {
		MainActivity main = start("do=get_selected_category&cat_id=1");
		TestSupport.await(() -> ShadowToast.getTextOfLatestToast() != null, 5000);
		assertEquals("No Data Available", ShadowToast.getTextOfLatestToast());
		assertNull(main.list.getAdapter());
	}

	@Test
	public void closingTheScreenCancelsTheAdTimer() throws Exception {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
				new Intent().putExtra("url", "http://localhost:1/webservice.php?")).setup();
		// setup must already have started the timer.
		assertTrue(shadowOf(controller.get().mtimer).hasStarted());
		controller.pause().stop().destroy();
		assertTrue(shadowOf(controller.get().mtimer).isCancelled());
	}

	@Test
	public void failedRequestDismissesTheLoadingDialog() throws Exception {
		String url = "http://localhost:1/webservice.php?do=get_selected_category&cat_id=526";
		MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("url", url)).setup().get();
		// The await is the assertion: it fails with timed out unless the dialog has been shown and
		// is no longer showing.
		TestSupport.await(() -> ShadowDialog.getShownDialogs().contains(main.Dialog) && !main.Dialog.isShowing(), 5000);
	}
}
