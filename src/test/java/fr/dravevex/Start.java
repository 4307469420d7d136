/*
 * Native graphics and a fixed 360 × 640 dp screen give the drawn view real pixels at a known size.
 * The menu's coin counter, experience bar text, each category button and the social text are
 * printed in that order.
 */
package fr.dravevex;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import fr.dravevex.util.TextProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start (README): runs the launcher under Robolectric, lets the first-run loading finish,
 * prints what the main menu shows and saves a screenshot to target/dravevex.png. Not a test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class Start {

	@Test
	public void start() throws Exception {
		Dravevex menu = Game.start();
		System.out.println("Pièces : " + ((TextView) menu.findViewById(R.id.monnaieView)).getText());
		System.out.println("Barre : " + ((TextProgressBar) menu.findViewById(R.id.expBar)).getText());
		LinearLayout categories = (LinearLayout) menu.findViewById(R.id.layoutBtn);
		for (int i = 0; i < categories.getChildCount(); i++) {
			System.out.println("Catégorie : " + ((TextView) categories.getChildAt(i)).getText());
		}
		System.out.println(((TextView) menu.findViewById(R.id.socialTextView)).getText());

		// One simulated second lets work posted to the main looper run before the menu is drawn.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		View root = menu.getWindow().getDecorView();
		// The bitmap takes the decor view's laid-out size, and the whole view tree is drawn into
		// it through a Canvas.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// The file is written relative to the working directory, and try-with-resources closes the
		// stream even if compressing fails.
		try (FileOutputStream out = new FileOutputStream("target/dravevex.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Capture : target/dravevex.png");
	}
}
