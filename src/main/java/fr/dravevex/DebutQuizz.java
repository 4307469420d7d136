/*
 * Shows the start screen of one quiz. It reads the quiz name, label and category from the
 * launching intent and shows the player's coins and level. It counts the quiz's questions once. It
 * then gives the three normal and three survival difficulty buttons listeners built with this
 * activity; showPoorDialog offers coins when survival cannot be afforded.
 */
package fr.dravevex;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import fr.dravevex.classes.PlayerProgress;
import fr.dravevex.db.PlayerDao;
import fr.dravevex.db.QuestionDao;
import fr.dravevex.util.TextProgressBar;

// Écran de départ d'un quizz : choix du mode de jeu
public class DebutQuizz extends Activity {

	String quizzName;
	String label;
	String category;
	PlayerProgress player;
	int questionCount;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.debutquizz);
		Intent intent = getIntent();
		quizzName = intent.getStringExtra("QUIZZ_NAME");
		label = intent.getStringExtra("QUIZZ_LABEL");
		category = intent.getStringExtra("QUIZZ_CATEGORIE");
		((TextView) findViewById(R.id.Header)).setText(category);
		((TextView) findViewById(R.id.NomDuQuizz)).setText(label);

		// The player is read and the store closed at once. The coins and level shown are a
		// snapshot taken at creation and are not refreshed while the screen stays open.
		PlayerDao playerDao = new PlayerDao(this);
		playerDao.open();
		player = playerDao.getPlayer();
		playerDao.close();
		((TextView) findViewById(R.id.monnaieView)).setText(player.getCoinsText());
		TextProgressBar progress = (TextProgressBar) findViewById(R.id.expBar);
		progress.setText(getString(R.string.level).concat(" ").concat(player.getLevelText(this)));
		progress.setProgress(player.computePercent(this));

		QuestionDao questionDao = new QuestionDao(this);
		questionDao.open();
		// Only the size is kept and the list itself is dropped. A quiz with no stored questions
		// gives 0.
		questionCount = questionDao.getQuestions(quizzName).size();
		questionDao.close();

		findViewById(R.id.btnFacile).setOnClickListener(new DebutQuizzEasyClickListener(this));
		findViewById(R.id.btnMoyen).setOnClickListener(new DebutQuizzMediumClickListener(this));
		findViewById(R.id.btnDifficile).setOnClickListener(new DebutQuizzHardClickListener(this));
		findViewById(R.id.btnSurvieFacile).setOnClickListener(new DebutQuizzSurvivalEasyClickListener(this));
		findViewById(R.id.btnSurvieMoyen).setOnClickListener(new DebutQuizzSurvivalMediumClickListener(this));
		findViewById(R.id.btnSurvieDifficile).setOnClickListener(new SurvivalStartListener(this));
	}

	// Pas assez de pièces pour le mode survie : propose d'en acheter
	void showPoorDialog() {
		AlertDialog alertDialog = new AlertDialog.Builder(this).create();
		alertDialog.setTitle(label);
		alertDialog.setMessage(getString(R.string.tropPauvreSurvie));
		// Both buttons get listeners built with this activity. As with any AlertDialog button, a
		// click also dismisses the dialog.
		alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.achatargent), new BuyCoinsListener(this));
		alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.annuler), new CancelDialogListener(this));
		alertDialog.show();
	}

	Intent prepareIntent(Intent intent) {
		return intent;
	}
}
