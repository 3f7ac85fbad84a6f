/*
 * Immutable holder of the seven option strings an app is built with.
 */
package appcore;

public final class CoreAppOptions {
    public final String apiKey;
    public final String appId;
    public final String databaseUrl;
    public final String trackingId;
    public final String senderId;
    public final String storageBucket;
    public final String projectId;

    /**
     * The argument order differs from the field order in AppOptionsMessage. Here trackingId comes
     * fourth, followed by senderId, storageBucket and projectId, so arguments are easy to
     * misplace.
     */
    public CoreAppOptions(String apiKey, String appId, String databaseUrl, String trackingId, String senderId, String storageBucket, String projectId) {
        this.apiKey = apiKey;
        this.appId = appId;
        this.databaseUrl = databaseUrl;
        this.trackingId = trackingId;
        this.senderId = senderId;
        this.storageBucket = storageBucket;
        this.projectId = projectId;
    }
}
