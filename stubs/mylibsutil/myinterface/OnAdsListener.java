// Stand-in for the maker's utility library mylibsutil (not served): ad load events.
package mylibsutil.myinterface;

public interface OnAdsListener {
    void OnLoaded(AdNetworks networks);

    void OnCloseAds();

    void OnLoadFail();
}
