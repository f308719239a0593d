package com.dramelio.recoposorder.mvvm.view.activity;

/**
 * Cloud servers offered on the debug server-address screen. The URLs are the base URLs the app
 * uses elsewhere (MyApplication, SplashActivity, MultiScreenObserver, MyMqttService).
 */
public enum ServerAddress {
    ORDER_SERVER("Order server", "https://api.orderserver.example/pos/"),
    POS_SERVICE("POS service", "https://api.pos-service.example/pos/"),
    POS_SERVICE_MX("POS service MX", "https://api.mx.pos-service.example/pos/"),
    SHOP("Shop", "https://api.shop.example/pos/"),
    SHOP_MX("Shop MX", "https://api-mx.shop.example/pos/"),
    SHOP_MX_2("Shop-MX", "https://api.shop-mx.example/pos/");

    public final String label;
    public final String url;

    ServerAddress(String label, String url) {
        this.label = label;
        this.url = url;
    }
}
