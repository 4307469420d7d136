/*
 * Runnable that sets the loading dialog text to the question-loading string, then quiz.progress,
 * then the percentage suffix.
 */
package fr.dravevex;

class QuestionLoadingMessage implements Runnable {
 final Dravevex quiz;
 QuestionLoadingMessage(Dravevex q){
	 quiz=q;
 }
public void run(){quiz.loadingDialog.setMessage (quiz.getString(R.string.chargementQuestion)+String.valueOf(quiz.progress)+
quiz.getString(R.string.chargementQuestionPourcentage));}
}
