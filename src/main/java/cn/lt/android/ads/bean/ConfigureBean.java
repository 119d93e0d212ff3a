/*
 * Data holder that adds three long values to BaseBean, each read and written through a plain
 * getter and setter pair with no checks, so any long, zero or negative included, is stored as
 * given.
 */
package cn.lt.android.ads.bean;

import cn.lt.android.network.netdata.bean.BaseBean;

public class ConfigureBean extends BaseBean {
    private long auto_install;
    private long client_update;
    private long spread;

    public long getAuto_install() {
        return auto_install;
    }

    public void setAuto_install(long auto_install) {
        this.auto_install = auto_install;
    }

    public long getClient_update() {
        return client_update;
    }

    public void setClient_update(long client_update) {
        this.client_update = client_update;
    }

    public long getSpread() {
        return spread;
    }

    public void setSpread(long spread) {
        this.spread = spread;
    }
}
