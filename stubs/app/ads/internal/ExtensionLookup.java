// Stand-in for the ad SDK's protocol-buffer extension registry (not served by any registry).
package app.ads.internal;

public class ExtensionLookup {
}
