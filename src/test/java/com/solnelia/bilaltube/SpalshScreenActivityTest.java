/*
 * Checks both exits from the splash screen, each opening the video list for id 616 named Selvira
 * Radio and finishing the splash: a touch down leaves early, and any other touch leaves the timer
 * to end it.
 */
package com.solnelia.bilaltube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpalshScreenActivityTest {

	@Test
	public void touchDownEndsTheSplashEarly() throws Exception {
		SpalshScreenActivity splash = Robolectric.buildActivity(SpalshScreenActivity.class).setup().get();
		splash.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		// 1500 ms is shorter than the three-second wait, so only the touch can account for the
		// start.
		assertOpensSelviraRadio(splash, TestSupport.awaitStarted(splash, 1500));
	}

	@Test
	public void afterThreeSecondsTheSplashEnds() throws Exception {
		SpalshScreenActivity splash = Robolectric.buildActivity(SpalshScreenActivity.class).setup().get();
		splash.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, 0, 0));
		// Nothing may start within two seconds; the await then allows three more, so the end falls
		// between two and five seconds.
		Thread.sleep(2000);
		assertNull(shadowOf(splash).getNextStartedActivity());
		assertOpensSelviraRadio(splash, TestSupport.awaitStarted(splash, 3000));
	}

	private static void assertOpensSelviraRadio(SpalshScreenActivity splash, Intent next) {
		assertEquals(Viedio_list_Activity.class.getName(), next.getComponent().getClassName());
		assertEquals("616", next.getStringExtra("id"));
		assertEquals("Selvira Radio", next.getStringExtra("name"));
		assertTrue(splash.isFinishing());
	}
}
