/*
 * Factory that remembers one messenger and the standard call codec. It builds every
 * BarcodeScannerView with that messenger, so every view it creates talks over the same messenger.
 */
package app.barcode;

import android.content.Context;

import messaging.CallCodec;
import messaging.ChannelMessenger;
import messaging.StandardCallCodec;

public final class ScannerConfig {
    public final CallCodec codec;
    public final ChannelMessenger messenger;

    public ScannerConfig(ChannelMessenger messenger) {
        this.codec = StandardCallCodec.INSTANCE;
        this.messenger = messenger;
    }

    // The platform-view factory: the engine creates each scanner view through it.
    public final BarcodeScannerView create(Context context, int viewId, Object args) {
        return new BarcodeScannerView(context, this.messenger, viewId, args);
    }
}
