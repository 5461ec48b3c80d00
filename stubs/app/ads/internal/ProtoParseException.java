// Stand-in for the ad SDK's protocol-buffer parse error (not served by any registry).
package app.ads.internal;

public class ProtoParseException extends Exception {
    public ProtoParseException(Throwable cause) {
        super(cause);
    }
}
