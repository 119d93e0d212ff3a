package cn.lt.android.network.netdata.bean;

/**
 * Base of the beans that the network layer reads from the server's JSON.
 */
public class BaseBean {
}
