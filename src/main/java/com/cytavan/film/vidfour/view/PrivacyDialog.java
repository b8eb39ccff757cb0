/*
 * Asks for consent once. The "agreed" flag in the private "privacy" preferences decides whether
 * the two-button dialog shows, and only the agree button sets that flag, before the listener hears
 * of the choice.
 */
package com.cytavan.film.vidfour.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.hao.kan.projec.R;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

/**
 * The consent dialog of the first start. An agreement is kept, so later starts skip it.
 */
public class PrivacyDialog {
    /**
     * Called after the dialog is dismissed, and exactly one of the two methods runs each time the
     * dialog shows.
     */
    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegtiveClick();
    }

    /**
     * Shows the dialog unless the user agreed before, and returns whether it showed.
     */
    public static boolean showPrivacy(Activity activity, OnClickBottomListener listener) {
        SharedPreferences preferences = activity.getSharedPreferences("privacy", Context.MODE_PRIVATE);
        if (preferences.getBoolean("agreed", false)) {
            return false;
        }
        // The dialog cannot be cancelled, so the listener is reached only through one of the two
        // buttons.
        new QMUIDialog.MessageDialogBuilder(activity)
                .setTitle("用户协议和隐私政策")
                .setMessage(activity.getString(R.string.privacy_dialog))
                .setCancelable(false)
                .addAction("不同意", (dialog, index) -> {
                    dialog.dismiss();
                    // Disagreeing stores nothing, so the next start shows the dialog again.
                    listener.onNegtiveClick();
                })
                .addAction("同意", (dialog, index) -> {
                    // apply writes to disk later, but the in-memory preferences already hold true,
                    // so another call in the same process returns false at once.
                    preferences.edit().putBoolean("agreed", true).apply();
                    dialog.dismiss();
                    listener.onPositiveClick();
                })
                .show();
        return true;
    }
}
