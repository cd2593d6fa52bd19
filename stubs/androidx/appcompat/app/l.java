// Stand-in for the AppCompat alert dialog, under the shortened name that MainActivity calls.
// Its builder a_2 hands on to android.app.AlertDialog.Builder.
package androidx.appcompat.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class l {

    public static class a_2 {
        private final AlertDialog.Builder builder;

        public a_2(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        /** The icon. */
        public a_2 a(int iconId) {
            builder.setIcon(iconId);
            return this;
        }

        /** The message. */
        public a_2 b(int messageId) {
            builder.setMessage(messageId);
            return this;
        }

        /** The negative button; a null listener just closes the dialog. */
        public a_2 a(int textId, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(textId, listener);
            return this;
        }

        /** The positive button. */
        public a_2 b(int textId, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(textId, listener);
            return this;
        }

        /** Creates the dialog and shows it. */
        public AlertDialog c() {
            return builder.show();
        }
    }
}
