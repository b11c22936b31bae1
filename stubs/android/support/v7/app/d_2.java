// Stands in for the support library's AlertDialog (and its Builder, a_2) under shrunk names: a framework
// AlertDialog.
package android.support.v7.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class d_2 extends AlertDialog {

    d_2(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Builds a d_2 dialog.
     */
    public static class a_2 {

        private final d_2 dialog;

        public a_2(Context context, int theme) {
            dialog = new d_2(context, theme);
        }

        /** Sets the title. */
        public a_2 a(String title) {
            dialog.setTitle(title);
            return this;
        }

        /** Sets the message. */
        public a_2 b(String message) {
            dialog.setMessage(message);
            return this;
        }

        /** Sets the icon. */
        public a_2 a(int iconRes) {
            dialog.setIcon(iconRes);
            return this;
        }

        /** Adds the positive button; a click on it runs the listener (may be null) and dismisses. */
        public a_2 a(String text, DialogInterface.OnClickListener listener) {
            dialog.setButton(BUTTON_POSITIVE, text, listener);
            return this;
        }

        /** Adds the negative button; a click on it runs the listener (may be null) and dismisses. */
        public a_2 b(String text, DialogInterface.OnClickListener listener) {
            dialog.setButton(BUTTON_NEGATIVE, text, listener);
            return this;
        }

        /** Sets whether Back cancels the dialog. */
        public a_2 a(boolean cancelable) {
            dialog.setCancelable(cancelable);
            return this;
        }

        /** Sets the dialog's content view. */
        public a_2 b(View view) {
            dialog.setView(view);
            return this;
        }

        /** The dialog, not yet shown. */
        public d_2 b() {
            return dialog;
        }

        /** Shows the dialog and returns it. */
        public d_2 c() {
            dialog.show();
            return dialog;
        }
    }
}
