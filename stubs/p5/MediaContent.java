// Stand-in for the AdMob SDK's native ad media content (not served by any registry).
package p5;

public class MediaContent {
}
