/*
 * Decides whether to ask the player to rate the app and, when it is due, shows a three-button
 * dialog. The player and PlayerDao are kept in fields so the three listeners can update the stored
 * rate after the dialog closes. A rate of 1 means yes, 2 means never, and 0 means later.
 */
package fr.dravevex.util;

import android.app.AlertDialog;
import android.content.Context;

import fr.dravevex.R;
import fr.dravevex.classes.PlayerProgress;
import fr.dravevex.db.PlayerDao;
import fr.dravevex.db.QuizzPlayerInfoDao;

public class RateDialog {


	PlayerProgress progress;
	Context context;
	PlayerDao db;



	public void maybeShowRateDialog(final Context ctx) {
		context = ctx;
		db = new PlayerDao(ctx);
		db.open();
		progress = db.getPlayer();
		db.close();
		
		// Rates 1 and 2 end the prompting; any other value, such as 0 from "later", still allows
		// it.
		if (progress.getRate() != 1 && progress.getRate() != 2){
			QuizzPlayerInfoDao qpi = new QuizzPlayerInfoDao(context);
			qpi.open();
			int quizPlayed = qpi.countGamesPlayed();
			// Asks at the fifth game and then at every multiple of 12 games, such as 12, 24 and
			// 36.
			if (quizPlayed == 5 || quizPlayed % 12 == 0){
				AlertDialog alertDialog = new AlertDialog.Builder(ctx).create();
				alertDialog.setTitle(ctx.getResources().getString(R.string.ratedialogtitle));
				alertDialog.setMessage(ctx.getResources().getString(R.string.ratedialogtext));
				alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, context.getResources().getString(R.string.oui), new RateYesListener(this));
				alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, context.getResources().getString(R.string.pasmaintenant), new RateLaterListener(this));
				alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, context.getResources().getString(R.string.jamais), new RateNeverListener(this));


				alertDialog.show();
			}
			qpi.close();
			
			
		}

	}
}
