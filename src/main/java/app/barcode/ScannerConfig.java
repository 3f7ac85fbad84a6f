package app.barcode;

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
}
