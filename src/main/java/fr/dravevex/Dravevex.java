/*
 * Drives the main menu. If both the quiz and player tables exist, it reads the player and queues
 * the menu-building messages on UiHandler. Otherwise it shows a progress dialog and fills the
 * databases from asset files on a new thread. loadData reports each step by posting runnables to
 * the UI thread, and stores the load percentage in progress before each question-batch message.
 */
package fr.dravevex;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.UiLifecycleHelper;

import fr.dravevex.classes.PlayerProgress;
import fr.dravevex.classes.QuizData;
import fr.dravevex.db.LevelDao;
import fr.dravevex.db.PlayerDao;
import fr.dravevex.db.QuestionDao;
import fr.dravevex.db.QuizzDao;
import fr.dravevex.util.AssetLineReader;
import fr.dravevex.util.FacebookSharer;

import java.util.ArrayList;

// Menu principal : catégories, pièces et niveau du joueur
public class Dravevex extends Activity {

	// Pièces et expérience d'un nouveau joueur
	static final int PIECES_DEPART = 1000;

	Button actionButton;
	TextView messageView;
	PlayerProgress player;
	ProgressDialog loadingDialog;
	UiHandler uiHandler;
	QuizzDao quizzDatabase;
	int progress;
	private UiLifecycleHelper uiHelper;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dravevex);
		uiHelper = new UiLifecycleHelper(this, new SessionStatusListener(this));
		uiHandler = new UiHandler(this);

		quizzDatabase = new QuizzDao(this);
		quizzDatabase.open();
		PlayerDao playerDao = new PlayerDao(this);
		playerDao.open();

		if (quizzDatabase.tableExists() && playerDao.tableExists()) {
			// Les données sont déjà chargées
			player = playerDao.getPlayer();
			playerDao.close();
			sendUiMessages();
			// This is sent only on this path, after every message sendUiMessages has queued, so
			// the handler receives it last.
			uiHandler.sendEmptyMessage(5);
		} else {
			// Premier lancement : chargement des données du jeu
			playerDao.close();
			loadingDialog = new ProgressDialog(this);
			// The dialog is not cancelable, so the user cannot dismiss it while the thread is
			// still writing.
			loadingDialog.setCancelable(false);
			loadingDialog.setMessage(getString(R.string.chargementQuizz));
			loadingDialog.show();
			new Thread(new LoadQuizzTask(this)).start();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		uiHelper.onActivityResult(requestCode, resultCode, data);
	}

	// Remplit la base : niveaux, quizz, questions et joueur
	void loadData(QuizzDao quizzDao) {
		runOnUiThread(new ShowLoadingRunnable(this));
		LevelDao levelDao = new LevelDao(this);
		levelDao.open();
		levelDao.populate();
		levelDao.close();
		for (String line : new AssetLineReader("data", "quizz.txt", this).getLines()) {
			quizzDao.insertQuizz(line);
		}

		// Questions par paquets, pour suivre la progression
		ArrayList<String> questions = new AssetLineReader("data", "questions.txt", this).getLines();
		QuestionDao questionDao = new QuestionDao(this);
		int size = 20;
		// Example with 45 lines: batches start at 0, 20 and 40, giving progress 44, 88 and then
		// 100. The last batch always ends at questions.size(), so it always gives 100. An empty
		// file skips the loop and leaves progress at 0, without dividing by zero.
		for (int i = 0; i < questions.size(); i += size) {
			questionDao.open();
			// The subList view is copied so the batch passed on is its own list rather than a
			// window onto the full one.
			questionDao.insertQuestions(new ArrayList<String>(questions.subList(i, Math.min(i + size, questions.size()))));
			progress = Math.min(i + size, questions.size()) * 100 / questions.size();
			runOnUiThread(new QuestionLoadingMessage(this));
		}

		runOnUiThread(new InfosLoadingMessage(this));
		PlayerDao playerDao = new PlayerDao(this);
		playerDao.open();
		// A new player starts with PIECES_DEPART coins and 0 experience.
		playerDao.insertPlayer(PIECES_DEPART, 0);
		player = playerDao.getPlayer();
		playerDao.close();
		runOnUiThread(new LoadingFinishedMessage(this));
	}

	// Un bouton par catégorie, puis les pièces, le niveau, la bannière et la demande de note
	void sendUiMessages() {
		ArrayList<String> categories = new ArrayList<String>();
		for (QuizData data : quizzDatabase.getAll()) {
			// Categories keep the order in which getAll returns them. Only the first quiz met for
			// each one is sent, as the obj of a message 1.
			if (!categories.contains(data.getCategory())) {
				categories.add(data.getCategory());
				uiHandler.sendMessage(uiHandler.obtainMessage(1, data));
			}
		}
		uiHandler.sendEmptyMessage(2);
		uiHandler.sendEmptyMessage(3);
		uiHandler.sendEmptyMessage(6);
		uiHandler.sendEmptyMessage(7);
	}

	public void achatArgent(View view) {
		startActivity(new Intent(this, AchatArgent.class));
	}

	public void statistique(View view) {
		startActivity(new Intent(this, Statistique.class));
	}

	public void inviter(View view) {
		new FacebookSharer().shareOnFacebook(this);
	}
}
