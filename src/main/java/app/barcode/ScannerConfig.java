package app.barcode;

import android.content.Context;

import messaging.CallCodec;
import messaging.ChannelMessenger;
import messaging.StandardCallCodec;

public final class ScannerConfig {
    public final CallCodec sessionStore;
    public final ChannelMessenger handler;

    public ScannerConfig(ChannelMessenger messenger) {
        // Every instance shares the standard codec; only the messenger differs.
        CallCodec codec = StandardCallCodec.INSTANCE;
        this.sessionStore = codec;
        this.handler = messenger;
    }

    // The platform-view factory: the engine creates each scanner view through it.
    public final BarcodeScannerView create(Context context, int viewId, Object args) {
        return new BarcodeScannerView(context, this.handler, viewId, args);
    }
}
