/*
 * Lets the Enter key or the D-pad centre key validate the current answer in QuizzDifficile.
 */
package fr.dravevex;

import android.view.KeyEvent;
import android.view.View;

class ReponseKeyListener implements View.OnKeyListener {
	final QuizzDifficile quiz;
	ReponseKeyListener(QuizzDifficile q){
		quiz=q;
	}
    public boolean onKey(View b, int keyCode, KeyEvent event) {
        // Enter or D-pad center validates the answer when the key is released
        if ((keyCode == KeyEvent.KEYCODE_ENTER) || (keyCode == KeyEvent.KEYCODE_DPAD_CENTER)) {
                if(event.getAction()==KeyEvent.ACTION_DOWN){
                                // Don't process down events

                        } else if(event.getAction()== KeyEvent.ACTION_UP){
                                quiz.validateQuestion(b);

                        }

                // Both key down and key up are consumed, but validation runs only on key up, so
                // one press validates once. Other keys return false and keep their default
                // handling.
                return true;
        }

        return false;
}
}
