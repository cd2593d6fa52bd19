/*
 * Finishes MainActivity when the button it is attached to in showExitDialog is tapped; the other
 * button there has a null listener.
 */
package learn.amharic.alphabet.keys.feedel;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    ExitDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
