/*
 * Loads the quiz data into the Dravevex activity while its buttons are hidden, then shows them
 * again and dismisses the loading dialog. If loading throws, it empties the level, question and
 * quiz stores, finishes the activity and opens the home screen.
 */
package fr.dravevex;

import android.content.Intent;
import android.os.Message;

import fr.dravevex.db.LevelDao;
import fr.dravevex.db.QuestionDao;

class LoadQuizzTask implements Runnable {

	final Dravevex activity;
	
	LoadQuizzTask(Dravevex activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		// Masque les boutons pendant le chargement
		Message disableMessage = activity.uiHandler.obtainMessage(4);
		// Posting through the handler lets the view changes run on the handler's thread.
		activity.uiHandler.sendMessage(disableMessage);

		// On charge les données
		try
		{
			// Any exception from loading is caught below, so partly written data is not left in
			// the stores.
			activity.loadData(activity.quizzDatabase);
		}
		catch(Exception e)
		{
			// Nettoyage lorsqu'une erreur se produit durant l'enregistrement
			LevelDao levelDao = new LevelDao(activity);
			levelDao.open();
			levelDao.clear();
			levelDao.close();

			QuestionDao questionDao = new QuestionDao(activity);
			questionDao.open();
			questionDao.clear();
			questionDao.close();

			// The in-memory quiz store is emptied as well as the database tables.
			activity.quizzDatabase.clear();

			activity.finish();
			Intent intent = new Intent(Intent.ACTION_MAIN);
			intent.addCategory(Intent.CATEGORY_HOME);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			activity.startActivity(intent);

		}


		// The catch block does not return, so the UI messages, button display and dismissal still
		// run after a failure.
		activity.sendUiMessages();



		// Réaffiche les boutons
		Message enableMessage = activity.uiHandler.obtainMessage(5);
		activity.uiHandler.sendMessage(enableMessage);

		// The loading dialog is closed last, after the buttons are shown again.
		activity.loadingDialog.dismiss();

	}

}
