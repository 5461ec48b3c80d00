// Stand-in for the Yandex Mobile Ads SDK's impression data (not served by any registry).
package com.yandex.mobile.ads.common;

/**
 * Lacks Yandex's getRawData.
 */
public class ImpressionData {
}
