// Stand-in for the ad SDK's client settings holder (not served by any registry).
package client;

public final class ClientSettings {
    public static final ClientSettings instance = new ClientSettings();

    public final FlagReader flagReader = new FlagReader();
}
