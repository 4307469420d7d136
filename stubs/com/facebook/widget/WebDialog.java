/*
 * Stand-in for the Facebook SDK's web dialogs (requests, feed): a plain Dialog that shows what
 * would be sent and reports completion, with no error, to its listener when dismissed. Nothing
 * is sent.
 */
package com.facebook.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.TextView;

import com.facebook.FacebookException;
import com.facebook.Session;

public class WebDialog extends Dialog {

	public interface OnCompleteListener {
		void onComplete(Bundle values, FacebookException error);
	}

	WebDialog(Context context, String action, final Bundle params, final OnCompleteListener listener) {
		super(context);
		setTitle(action);
		TextView text = new TextView(context);
		text.setText(params.toString());
		setContentView(text);
		setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				if (listener != null) {
					// Dismissing always reports success here; the SDK's dialog reports a user's
					// cancel as FacebookOperationCanceledException.
					listener.onComplete(params, null);
				}
			}
		});
	}

	public static class Builder {
		private final Context context;
		private final String action;
		private final Bundle params;
		private OnCompleteListener listener;

		/**
		 * The session is ignored in this stub, while the SDK's builder takes its access token from
		 * it.
		 */
		public Builder(Context context, Session session, String action, Bundle params) {
			this.context = context;
			this.action = action;
			this.params = params;
		}

		public Builder setOnCompleteListener(OnCompleteListener listener) {
			this.listener = listener;
			return this;
		}

		public WebDialog build() {
			return new WebDialog(context, action, params, listener);
		}
	}

	public static class FeedDialogBuilder extends Builder {
		public FeedDialogBuilder(Context context, Session session, Bundle params) {
			super(context, session, "feed", params);
		}
	}
}
