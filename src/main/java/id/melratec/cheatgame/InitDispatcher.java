/*
 * Forwards the Mobile Ads initialization-complete callback to a static handler picked by the kind
 * given at construction; ViewCheat constructs it with 1.
 */
package id.melratec.cheatgame;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class InitDispatcher implements OnInitializationCompleteListener {
    public final int kind;

    public InitDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        switch (this.kind) {
            case 0:
                MyApplication.onAdsInitialized(initializationStatus);
                return;
            // Every kind except 0 reaches ViewCheat's handler, so 1 and any other value behave the
            // same.
            default:
                ViewCheat.onMobileAdsInitialized(initializationStatus);
                return;
        }
    }
}
