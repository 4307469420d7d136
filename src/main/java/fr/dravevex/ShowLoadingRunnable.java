package fr.dravevex;

// Met à jour le message de la popup de chargement
class ShowLoadingRunnable implements Runnable {

	final Dravevex activity;
	
	ShowLoadingRunnable(Dravevex activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.loadingDialog.setMessage(activity.getString(R.string.chargementQuizz));
	}

}
