/*
 * Starts the package's launcher activity as a launcher would, follows each screen that starts
 * another and finishes itself, then prints the visible text of the screen left standing. It
 * asserts nothing and only writes to standard output.
 */
package com.obrano.dropletwater.lockscreen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a launcher does, here under Robolectric, and prints the screen it shows.
 * Not a test: run it with `mvn -q test -Dtest=Launch`.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void start() throws Exception {
		String pkg = RuntimeEnvironment.getApplication().getPackageName();
		// Launcher intent limited to this package; get(0) takes the first match and throws if none
		// resolves.
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
		ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(main, 0).get(0);
		Intent intent = main.setClassName(pkg, launcher.activityInfo.name);
		Activity activity = Robolectric.buildActivity(
				Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), intent).setup().get();
		Intent next;
		// A screen that starts another but stays open ends the walk and is the one printed; its
		// started intent is still consumed by the check.
		while ((next = shadowOf(activity).getNextStartedActivity()) != null && activity.isFinishing()) {
			activity = Robolectric.buildActivity(
					Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
					.setup().get();
		}
		System.out.println("Screen: " + activity.getClass().getName());
		print(activity.getWindow().getDecorView(), "  ");
	}

	/**
	 * A hidden view is skipped with its whole subtree; a TextView with text is printed, with [on]
	 * or [off] for compound buttons. The indent is passed unchanged at every depth, so the output
	 * is a flat list in tree order.
	 */
	private static void print(View view, String indent) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			String state = view instanceof CompoundButton
					? (((CompoundButton) view).isChecked() ? " [on]" : " [off]") : "";
			System.out.println(indent + view.getClass().getSimpleName() + ": "
					+ ((TextView) view).getText() + state);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent);
			}
		}
	}
}
