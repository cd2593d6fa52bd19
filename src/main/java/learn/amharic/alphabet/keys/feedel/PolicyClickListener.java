package learn.amharic.alphabet.keys.feedel;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the privacy policy (politica_url) in an outside app, as the web clients open outside links.
 */
class PolicyClickListener implements View.OnClickListener {
    final MainActivity activity;

    PolicyClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(
                new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.politica_url))));
    }
}
