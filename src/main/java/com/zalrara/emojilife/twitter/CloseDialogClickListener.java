/*
 * Closes the owning dialog activity by finishing it each time the attached view is clicked.
 */
package com.zalrara.emojilife.twitter;

import android.view.View;

class CloseDialogClickListener implements View.OnClickListener {
    final DialogActivity dialog;

    CloseDialogClickListener(DialogActivity dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.finish();
    }
}
