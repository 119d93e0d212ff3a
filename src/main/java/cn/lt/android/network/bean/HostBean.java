/*
 * Maps the JSON host field to a string that getHost returns.
 */
package cn.lt.android.network.bean;

/**
 * The body of the host config files: the host that the app's other calls go to.
 */
public class HostBean {
    private String host;

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }
}
