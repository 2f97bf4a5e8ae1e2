// Small replacement for youth Banner 1.x's OnBannerListener, which isn't served: hears a tap on the banner image at a position.
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
