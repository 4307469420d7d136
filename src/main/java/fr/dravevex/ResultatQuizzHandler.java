/*
 * Applies ResultatQuizz view updates posted by its runnables, dispatching on msg.what. Codes 1 and
 * 2 set the coin and gain texts, 3 and 4 set the experience bar's progress and text, 5 builds a
 * level-up alert, and 7 lets RateDialog decide whether to prompt. Any other code is ignored.
 */
package fr.dravevex;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import fr.dravevex.classes.QuizData;
import fr.dravevex.util.RateDialog;
import fr.dravevex.util.TextProgressBar;

import java.util.ArrayList;

class ResultatQuizzHandler extends Handler {
	private final ResultatQuizz owner;

	ResultatQuizzHandler(ResultatQuizz resultatQuizz) {
		this.owner = resultatQuizz;
	}

	@SuppressLint("CutPasteId")
	@Override
	public void handleMessage(Message msg) {
		// msg.obj must match the code: a String for 1, 2 and 4, an Integer for 3, and an ArrayList
		// of QuizData for 5. Any other type makes the cast throw ClassCastException.
		switch (msg.what) {
		// Cas du score la montée du score
		case 1:
			TextView playerCoin = (TextView) this.owner.findViewById(R.id.monnaieView);
			playerCoin.setText((String) msg.obj);
			break;
		case 2:
			TextView gainCoin = (TextView) this.owner.findViewById(R.id.gainMonnaie);
			gainCoin.setText((String) msg.obj);
			break;
		case 3:
			TextProgressBar progressBar = (TextProgressBar) this.owner.findViewById(R.id.expBar);
			progressBar.setProgress((Integer) msg.obj);
			break;
		case 4:
			TextProgressBar progressBarText = (TextProgressBar) this.owner.findViewById(R.id.expBar);
			progressBarText.setText((String) msg.obj);
			break;
		case 5:
			@SuppressWarnings("unchecked")
			ArrayList<QuizData> newQuizzList = (ArrayList<QuizData>) msg.obj;

			// On alerte le joueur qu'il vient de monter de niveau
			AlertDialog levelUpAlert = new AlertDialog.Builder(this.owner).create();
			levelUpAlert.setTitle(R.string.app_name);

			String message = this.owner.getResources().getString(R.string.lvlUp).concat(" ")
					.concat(String.valueOf(this.owner.oldLevel)).concat("\n");

			boolean first = false;

			// Adds "category : label" for each quiz whose required level equals oldLevel as read
			// at handling time. The lvlUpDebloque header is added once, before the first match.
			// With no match the message is only the level line.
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
					new ResultatQuizzLevelUpDialogListener(this));
			levelUpAlert.show();
			break;
		case 7:
			RateDialog rateDialog = new RateDialog();
			rateDialog.maybeShowRateDialog(this.owner);
			break;
		}
	}
}
