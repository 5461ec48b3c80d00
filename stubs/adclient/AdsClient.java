// Stand-in for the ad SDK's settings client (not served by any registry).
package adclient;

import adcore.ClientStub;
import android.os.RemoteException;

public class AdsClient {
    private InitializationCallback initializationCallback;
    private ClientStub clientStub;

    public void setInitializationCallback(InitializationCallback callback) throws RemoteException {
        this.initializationCallback = callback;
    }

    public void setClientStub(ClientStub stub) throws RemoteException {
        this.clientStub = stub;
    }
}
