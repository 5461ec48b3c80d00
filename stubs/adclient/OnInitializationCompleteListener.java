// Stand-in for the ad SDK's initialization-complete listener (not served by any registry).
package adclient;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(Object status);
}
