// Stand-in for the maker's network library (not served): the navigate-ad answer. The server
// wraps the ad in an "advertisement" member; network is ADMOB or FACEBOOK; local is the country.
package com.bazooka.networklibs.core.model;

public class Advertisement {

    private Advertisement advertisement;
    private String network;
    private boolean advanced;
    private String local;

    public Advertisement getAdvertisement() {
        return advertisement;
    }

    public String getNetwork() {
        return network;
    }

    public boolean isAdvanced() {
        return advanced;
    }

    public String getLocal() {
        return local;
    }

    public void setLocal(String local) {
        this.local = local;
    }

    @Override
    public String toString() {
        return "Advertisement{network=" + network + ", advanced=" + advanced + ", local=" + local + "}";
    }
}
