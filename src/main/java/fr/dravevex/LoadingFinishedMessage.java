/*
 * Runnable that sets the loading dialog text to the loading-finished string.
 */
package fr.dravevex;

class LoadingFinishedMessage implements Runnable {
	final Dravevex quiz;
	LoadingFinishedMessage(Dravevex q){
		quiz=q;
	}
	 public void run(){quiz.loadingDialog.setMessage (quiz.getString(R.string.chargementFin));}
}
