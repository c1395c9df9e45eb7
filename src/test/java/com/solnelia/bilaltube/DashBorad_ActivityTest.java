/*
 * Clicks the dashboard tiles under Robolectric and checks each started intent: the first tile
 * opens the video list for id 609 named ALIF RADIO, and six others all open the category screen
 * for 526.
 */
package com.solnelia.bilaltube;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import selvira.bilal.app.R;

@RunWith(RobolectricTestRunner.class)
public class DashBorad_ActivityTest {

	@Test
	public void firstTileOpensAlifRadioAndTheOthersCategory526() {
		DashBorad_Activity dash = Robolectric.buildActivity(DashBorad_Activity.class).setup().get();

		dash.findViewById(R.id.imgv_1).performClick();
		// Reading the next started activity also removes it, so every click in the loop is checked
		// against its own intent.
		Intent list = shadowOf(dash).getNextStartedActivity();
		assertEquals(Viedio_list_Activity.class.getName(), list.getComponent().getClassName());
		assertEquals("609", list.getStringExtra("id"));
		assertEquals("ALIF RADIO", list.getStringExtra("name"));

		String url = dash.getString(R.string.Webservice_url) + "do=get_selected_category&cat_id=526";
		for (int tile : new int[] {R.id.imgv_2, R.id.imgv_3, R.id.imgv_4, R.id.imgv_5, R.id.imgv_7, R.id.imgv_radio}) {
			dash.findViewById(tile).performClick();
			Intent categories = shadowOf(dash).getNextStartedActivity();
			assertEquals(MainActivity.class.getName(), categories.getComponent().getClassName());
			assertEquals(url, categories.getStringExtra("url"));
		}
	}
}
