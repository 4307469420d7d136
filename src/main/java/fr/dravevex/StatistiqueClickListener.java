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
				int tagCount = (Integer) this.owner.tagCounts.get(v.getTag());

				if (tagCount > 0) {
					this.owner.tracker.setCount(browserTag, tagCount);
					this.owner.startActivityForResult(this.owner.tracker.createIntent(browserTag), 1);
				}
			}
		}
	}
}
