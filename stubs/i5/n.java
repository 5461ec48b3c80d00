// Stand-in for the AdMob SDK's client-api holder (not served by any registry).
package i5;

public class n {
    public static final n f = new n();

    public final ClientApi b = new ClientApi();

    /** Makes the ad managers that load ads. */
    public static class ClientApi {
        public i0_2 newOpenAdManager(String unitId) {
            return new i0_2(unitId);
        }
    }
}
