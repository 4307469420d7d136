/*
 * Applies UI changes to the Dravevex activity chosen by the message code: 1 adds a category button
 * built from a QuizData, 2 shows the coin balance, 3 updates the level bar, 4 and 5 hide and show
 * the purchase, statistics and social controls, 6 creates an ad banner, and 7 may show a rating
 * prompt. Codes outside 1 to 7 are ignored. The activity's actionButton field is reused by several
 * cases, so after any message it holds only the last button touched.
 */
package fr.dravevex;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import fr.dravevex.classes.QuizData;
import fr.dravevex.util.AdHelper;
import fr.dravevex.util.RateDialog;
import fr.dravevex.util.TextProgressBar;

class UiHandler extends Handler {

	final Dravevex activity;
	
	UiHandler(Dravevex activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg)
	{
		switch(msg.what)
		{
		case 1:
			// Ajout d'un bouton
			QuizData data = (QuizData)msg.obj;
			LinearLayout layout = (LinearLayout)activity.findViewById(R.id.layoutBtn);

			activity.actionButton = new Button(activity);
			activity.actionButton.setText(data.getCategory());

			// Définition du fond du bouton
			String imgName = "btn_".concat(data.getCategoryLabel());
			int idBackground = activity.getResources().getIdentifier(imgName, "drawable", activity.getPackageName());
			// getIdentifier returns 0 when no such drawable exists, so the default button
			// background is kept.
			if(idBackground > 0)
			{
				activity.actionButton.setBackgroundResource(idBackground);
			}

			// Définition des marges
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
			// Margins and padding are given in raw pixels, not density-independent units.
			params.setMargins(0, 5, 0,5);
			activity.actionButton.setLayoutParams(params);
			activity.actionButton.setPadding(0, 0, 0,10);
			// Each code 1 message adds one more button to the layout.
			layout.addView(activity.actionButton);

			// Définition de la taille de la police d'écriture
			activity.actionButton.setTextSize(25);

			// A click opens the quiz list for the category written on this button.
			activity.actionButton.setOnClickListener(new CategoryClickListener(this));
			break;

		case 2:
			// Affichage de la monnaie du joueur
			activity.messageView = (TextView)activity.findViewById(R.id.monnaieView);
			// The text comes ready-formatted from the player object.
			String message = activity.player.getCoinsText();
			activity.messageView.setText(message);
			break;			

		case 3:
			// Mise à jour de la barre d'expérience
			TextProgressBar progressView = (TextProgressBar) activity.findViewById(R.id.expBar);
			// The label reads the level string, a space, then the player's level text.
			progressView.setText(activity.getResources().getString(R.string.level).concat(" ").concat(activity.player.getLevelText(activity)));
			// The bar's progress comes from the player's percentage toward the next level.
			progressView.setProgress(activity.player.computePercent(activity));
			break;

		case 4:
			// Chargement en cours : masquage des boutons
			activity.actionButton = (Button)activity.findViewById(R.id.buttonPurchase);
			activity.actionButton.setVisibility(View.GONE);
			activity.actionButton = (Button)activity.findViewById(R.id.buttonStatistique);
			activity.actionButton.setVisibility(View.GONE);

			LinearLayout layoutSocial = (LinearLayout)activity.findViewById(R.id.social_btn);
			layoutSocial.setVisibility(View.GONE);
			break;

		case 5:
			// Fin du chargement : affichage des boutons
			activity.actionButton = (Button)activity.findViewById(R.id.buttonPurchase);
			activity.actionButton.setVisibility(View.VISIBLE);
			activity.actionButton = (Button)activity.findViewById(R.id.buttonStatistique);
			activity.actionButton.setVisibility(View.VISIBLE);

			LinearLayout layoutSocial2 = (LinearLayout)activity.findViewById(R.id.social_btn);
			layoutSocial2.setVisibility(View.VISIBLE);

			TextView socialTextView = (TextView)activity.findViewById(R.id.socialTextView);
			// Fills the social text resource's placeholder with the fixed value 2500.
			String described = activity.getResources().getString(R.string.social_texte, 2500);
			socialTextView.setText(described);
			break;

		case 6:
			AdHelper.createBanner(activity);
			break;

		case 7:
			// The rating dialog decides itself whether to appear.
			new RateDialog().maybeShowRateDialog(activity);
			break;
		}
	}
}
