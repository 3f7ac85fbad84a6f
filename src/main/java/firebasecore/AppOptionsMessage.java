/*
 * authDomain has no field in CoreAppOptions; CorePluginHandler keeps auth domains in its own map,
 * keyed by app name.
 */
package firebasecore;

/** The app options as Dart sends them. */
public final class AppOptionsMessage {
    public String apiKey;
    public String appId;
    public String databaseUrl;
    public String senderId;
    public String projectId;
    public String storageBucket;
    public String trackingId;
    public String authDomain;
}
