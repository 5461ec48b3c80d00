// Stand-in for the ad SDK's initialization status (not served by any registry).
package adclient;

public class InitializationStatus {
    private final boolean ready;

    public InitializationStatus(boolean ready) {
        this.ready = ready;
    }

    public boolean isReady() {
        return ready;
    }
}
