package polar.ad.polar;

public final class R {
    private R() {
    }
}
