// Stand-in for the maker's ad manager library (an ad service, not rebuilt): the ad unit ids of a
// screen.
package lib.bazookastudio.admanager;

public class KeyManagerAd {

    final String adMobAdvanced;
    final String facebookAdvanced;
    final String adMobBanner;
    final String facebookBanner;

    public KeyManagerAd(String adMobAdvanced, String facebookAdvanced, String adMobBanner, String facebookBanner) {
        this.adMobAdvanced = adMobAdvanced;
        this.facebookAdvanced = facebookAdvanced;
        this.adMobBanner = adMobBanner;
        this.facebookBanner = facebookBanner;
    }
}
