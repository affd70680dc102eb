// Stand-in for the maker's utility library mylibsutil (not served): the ad networks.
package mylibsutil.myinterface;

public enum AdNetworks {
    ADMOB,
    FACEBOOK
}
