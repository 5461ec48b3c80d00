// Stand-in for the AdMob SDK's native ad (not served by any registry).
package p5;

public class b_2 {
    private final String unitId;

    public b_2(String unitId) {
        this.unitId = unitId;
    }

    /**
     * Fixed text; AdMob's native ad returns the served headline.
     */
    public String getHeadline() {
        return "Test ad";
    }

    public String getBody() {
        return "Stand-in native ad for " + unitId;
    }

    public Double getStarRating() {
        return null;
    }

    public MediaContent getMediaContent() {
        return null;
    }

    public NativeAdIcon getIcon() {
        return null;
    }

    public String getPrice() {
        return null;
    }

    public String getCallToAction() {
        return "Open";
    }
}
