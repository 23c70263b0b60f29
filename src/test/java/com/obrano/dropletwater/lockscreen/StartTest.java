/*
 * Checks under Robolectric that HomeActivity, once set up, starts the settings screen and finishes
 * itself, then builds that settings screen from the intent it was given.
 */
package com.obrano.dropletwater.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void homeOpensSettingsAndFinishes() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		Intent next = shadowOf(home).getNextStartedActivity();
		assertEquals(MainPreferenceActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(home.isFinishing());
		// Setting up the settings screen with the captured intent checks that it starts from that
		// intent without throwing.
		Robolectric.buildActivity(MainPreferenceActivity.class, next).setup();
	}
}
