/*
 * Starts a Facebook friend invite. It loads the player from PlayerDao, then opens the Facebook
 * session. It leaves context, params and progress in package-visible fields for the callback
 * classes to read.
 */
package fr.dravevex.util;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.facebook.Session;

import fr.dravevex.classes.PlayerProgress;
import fr.dravevex.db.PlayerDao;

public class FacebookSharer {

	Context context;
	Bundle params;
	PlayerProgress progress;

	public void shareOnFacebook(Context ctx) {
		context = ctx;
        PlayerDao db = new PlayerDao(ctx);
        db.open();
        progress = db.getPlayer();
        db.close();
        
        // The Context must be an Activity, because openActiveSession takes one.
        Session.openActiveSession((Activity) context, true, 
        		new FacebookSessionCallback(this));

	}

}
