// Stand-in for the maker's ad manager library (an ad service, not rebuilt): keeps the interval
// between two full-screen ads.
package lib.bazookastudio.utils;

public class InterstitialAdTimer {

    private static final InterstitialAdTimer instance = new InterstitialAdTimer();
    private int intervalMillis;

    public static InterstitialAdTimer getInstance() {
        return instance;
    }

    public void init(int intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    public int getInterval() {
        return intervalMillis;
    }
}
