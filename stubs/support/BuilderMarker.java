// Stand-in for the ad SDK's builder constructor marker (not served by any registry).
package support;

public final class BuilderMarker {
    private BuilderMarker() {
    }
}
