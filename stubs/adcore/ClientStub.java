// Stand-in for the ad SDK's client stub (not served by any registry).
package adcore;

public class ClientStub {
}
