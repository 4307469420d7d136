package fr.dravevex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import fr.dravevex.classes.PlayerProgress;
import fr.dravevex.db.PlayerDao;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** Drives the app as a user would: starts it, follows the screens it opens, answers dialogs. */
final class Game {

	/** Starts the launcher and waits for the first-run loading, if any, to end. */
	static Dravevex start() throws InterruptedException {
		Dravevex menu = Robolectric.buildActivity(Dravevex.class).setup().get();
		while (menu.loadingDialog != null && menu.loadingDialog.isShowing()) {
			Thread.sleep(20);
			idle();
		}
		idle();
		return menu;
	}

	/** Starts the app, buys the free football1 in the Sport list and opens its start screen. */
	static DebutQuizz footballStart() throws InterruptedException {
		Dravevex menu = start();
		click(menu, "Sport");
		ListQuizzByCat list = next(menu, ListQuizzByCat.class);
		click(list, "Football français (0 pièces)");
		answer(AlertDialog.BUTTON_POSITIVE);
		list = next(list, ListQuizzByCat.class);
		click(list, "Football français");
		return next(list, DebutQuizz.class);
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Opens the screen that from started last, as the system would. */
	static <T extends Activity> T next(Activity from, Class<T> screen) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		T activity = Robolectric.buildActivity(screen, intent).setup().get();
		idle();
		return activity;
	}

	/** Clicks the first view in the screen whose text is the given one. */
	static void click(Activity screen, String text) {
		View view = find(screen.getWindow().getDecorView(), text);
		if (view == null) {
			throw new AssertionError("no view shows " + text);
		}
		view.performClick();
		idle();
	}

	static View find(View view, String text) {
		if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Answers the dialog shown last with the given button. */
	static AlertDialog answer(int button) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(button).performClick();
		idle();
		return dialog;
	}

	static PlayerProgress player(Context context) {
		PlayerDao dao = new PlayerDao(context);
		dao.open();
		PlayerProgress player = dao.getPlayer();
		dao.close();
		return player;
	}
}
