// Small replacement for uk.co.deanwild.materialshowcaseview.MaterialShowcaseView (a plain stand-in,
// not the library).
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

/**
 * One step of a MaterialShowcaseSequence. It shows as a simple dialog with the content text and a
 * button with the dismiss text; it does not draw a highlight around the target view.
 */
public class MaterialShowcaseView {

    private final Activity activity;
    private boolean dismissOnTouch = false;
    private String dismissText;
    private String contentText;

    private MaterialShowcaseView(Activity activity) {
        this.activity = activity;
    }

    /**
     * Shows the step; onDismissed runs once the dialog is gone (button, touch outside when
     * dismissOnTouch is set, or back).
     */
    void show(final Runnable onDismissed) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage(contentText)
                .setPositiveButton(dismissText, null)
                .create();
        dialog.setCanceledOnTouchOutside(dismissOnTouch);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                onDismissed.run();
            }
        });
        dialog.show();
    }

    public static class Builder {

        private final MaterialShowcaseView showcaseView;

        public Builder(Activity activity) {
            showcaseView = new MaterialShowcaseView(activity);
        }

        /**
         * Accepted for the callers; the dialog does not point at the target.
         */
        public Builder setTarget(View target) {
            return this;
        }

        public Builder setDismissOnTouch(boolean dismissOnTouch) {
            showcaseView.dismissOnTouch = dismissOnTouch;
            return this;
        }

        public Builder setDismissText(String dismissText) {
            showcaseView.dismissText = dismissText;
            return this;
        }

        public Builder setContentText(String contentText) {
            showcaseView.contentText = contentText;
            return this;
        }

        public MaterialShowcaseView build() {
            return showcaseView;
        }
    }
}
