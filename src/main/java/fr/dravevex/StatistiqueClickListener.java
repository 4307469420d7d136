package fr.dravevex;

import android.view.View;

import fr.dravevex.util.PhotoCodes;

class StatistiqueClickListener implements View.OnClickListener {
	private final Statistique owner;

	StatistiqueClickListener(Statistique statistique) {
		this.owner = statistique;
	}

	@Override
	public void onClick(View v) {
		if (v.getTag() != "") {
			String browserTag = PhotoCodes.photoCodes.get(v.getTag());

			if (browserTag != null) {
				int tagCount = (Integer) this.owner.scoresByName.get(v.getTag());

				if (tagCount > 0) {
					this.owner.gamesClient.setCount(browserTag, tagCount);
					this.owner.startActivityForResult(this.owner.gamesClient.createIntent(browserTag), 1);
				}
			}
		}
	}
}
