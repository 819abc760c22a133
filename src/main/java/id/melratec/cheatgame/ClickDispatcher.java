/*
 * Routes a click to one of three MainActivity handlers, chosen by the kind fixed at construction,
 * so one listener class can serve several views.
 */
package id.melratec.cheatgame;

import android.view.View;

public final class ClickDispatcher implements View.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public ClickDispatcher(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.activity.openStorePage(view);
                return;
            case 1:
                this.activity.showFourColumns(view);
                return;
            // Any kind other than 0 or 1, negatives included, goes to showThreeColumns.
            default:
                this.activity.showThreeColumns(view);
                return;
        }
    }
}
