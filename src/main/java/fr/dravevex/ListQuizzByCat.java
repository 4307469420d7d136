/*
 * Lists the quizzes of the category named in the launching intent, one button each, after showing
 * the player's coins and level. Each button's text and listener are chosen from the player's owned
 * quiz names, level and coins. A click is handed to a listener built with this activity.
 */
package fr.dravevex;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import fr.dravevex.classes.PlayerProgress;
import fr.dravevex.classes.QuizData;
import fr.dravevex.db.PlayerDao;
import fr.dravevex.db.QuizzDao;
import fr.dravevex.util.TextProgressBar;

import java.util.ArrayList;

// Liste des quizz d'une catégorie ; l'id de chaque bouton est son indice dans quizzes
public class ListQuizzByCat extends Activity {

	QuizData currentQuizz;
	ArrayList<QuizData> quizzes;
	PlayerProgress player;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.listquizzbycat);
		String category = getIntent().getStringExtra("QUIZZ_CATEGORIE");
		((TextView) findViewById(R.id.Header)).setText(category);

		PlayerDao playerDao = new PlayerDao(this);
		playerDao.open();
		player = playerDao.getPlayer();
		playerDao.close();
		((TextView) findViewById(R.id.monnaieView)).setText(player.getCoinsText());
		TextProgressBar progress = (TextProgressBar) findViewById(R.id.expBar);
		progress.setText(getString(R.string.level).concat(" ").concat(player.getLevelText(this)));
		progress.setProgress(player.computePercent(this));

		QuizzDao quizzDao = new QuizzDao(this);
		quizzDao.open();
		quizzes = quizzDao.getByCategory(category);
		quizzDao.close();

		int level = player.getLevel(this);
		LinearLayout list = (LinearLayout) findViewById(R.id.listeQuizz);
		for (int i = 0; i < quizzes.size(); i++) {
			QuizData quizz = quizzes.get(i);
			Button b = new Button(this);
			b.setId(i);
			b.setText(quizz.getLabel());
			// Ownership is checked first, so an owned quiz stays playable even if its required
			// level is above the player's current one.
			if (player.getNames().contains(quizz.getName())) {
				// Quizz déjà acheté
				b.setOnClickListener(new QuizzItemClickListener(this));
			} else if (level < quizz.getRequiredLevel()) {
				// Niveau insuffisant
				b.setText(getString(R.string.quizzNiveau, quizz.getLabel(), quizz.getRequiredLevel()));
				// This button gets no listener and is disabled, so a click does nothing.
				b.setEnabled(false);
			} else {
				b.setText(getString(R.string.quizzPrix, quizz.getLabel(), quizz.getCost()));
				// Equal coins count as enough: with 1000 coins, a quiz costing 1000 gets the
				// purchase listener, while 999 coins bring the poor dialog instead.
				if (player.getCoins() >= quizz.getCost()) {
					b.setOnClickListener(new PurchaseClickListener(this));
				} else {
					b.setOnClickListener(new PoorDialogClickListener(this));
				}
			}
			list.addView(b);
		}
	}
}
