/*
 * Runnable that sets the loading dialog text to the information-loading string.
 */
package fr.dravevex;

class InfosLoadingMessage implements Runnable {
	final Dravevex quiz;
	InfosLoadingMessage(Dravevex q){
		quiz=q;
	}
	 public void run(){quiz.loadingDialog.setMessage (quiz.getString(R.string.chargementInfos));}
}
