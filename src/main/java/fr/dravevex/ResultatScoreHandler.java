/*
 * Applies ResultatScore view updates posted by its runnables, dispatching on msg.what. Code 1 sets
 * the survival score text, 2 and 3 set the experience bar's progress and text, and 4 shows a
 * level-up alert. Any other code is ignored.
 */
package fr.dravevex;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import fr.dravevex.classes.QuizData;
import fr.dravevex.util.TextProgressBar;

import java.util.ArrayList;

class ResultatScoreHandler extends Handler {
	private final ResultatScore owner;

	ResultatScoreHandler(ResultatScore resultatScore) {
		this.owner = resultatScore;
	}

	@Override
	public void handleMessage(Message msg) {
		// msg.obj must be a String for 1 and 3, an Integer for 2, and an ArrayList of QuizData for
		// 4; any other type makes the cast throw ClassCastException.
		switch (msg.what) {
		// Cas du score la montée du score
		case 1:
			TextView scoreView = (TextView) this.owner.findViewById(R.id.ResultatsScoreSurvival);
			scoreView.setText((String) msg.obj);
			break;
		case 2:
			TextProgressBar progressBar = (TextProgressBar) this.owner.findViewById(R.id.expBar);
			progressBar.setProgress((Integer) msg.obj);
			break;
		case 3:
			TextProgressBar progressBarText = (TextProgressBar) this.owner.findViewById(R.id.expBar);
			progressBarText.setText((String) msg.obj);
			break;
		case 4:
			@SuppressWarnings("unchecked")
			ArrayList<QuizData> newQuizzList = (ArrayList<QuizData>) msg.obj;

			// On alerte le joueur qu'il vient de monter de niveau
			AlertDialog levelUpAlert = new AlertDialog.Builder(this.owner).create();
			levelUpAlert.setTitle(R.string.app_name);

			String message = this.owner.getResources().getString(R.string.lvlUp).concat(" ")
					.concat(String.valueOf(this.owner.oldLevel)).concat("\n");

			boolean first = false;

			// Adds "category : label" for each quiz whose required level equals owner.oldLevel as
			// read at handling time. The lvlUpDebloque header is added once, before the first
			// match. With no match the message is only the level line.
			for (int i = 0; i < newQuizzList.size(); i++) {
				if (newQuizzList.get(i).getRequiredLevel() == this.owner.oldLevel) {
					if (!first) {
						message = message.concat(this.owner.getResources().getString(R.string.lvlUpDebloque));
						first = true;
					}

					message = message.concat(newQuizzList.get(i).getCategory()).concat(" : ")
							.concat(newQuizzList.get(i).getLabel()).concat("\n");
				}
			}
			levelUpAlert.setMessage(message);
			levelUpAlert.setButton(DialogInterface.BUTTON_POSITIVE, this.owner.getString(R.string.ok),
					new ResultatScoreLevelUpDialogListener(this));
			levelUpAlert.show();
			break;
		}
	}
}
