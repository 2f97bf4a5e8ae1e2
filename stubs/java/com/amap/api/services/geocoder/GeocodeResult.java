// Stand-in for the Amap search SDK (not rebuilt here): a forward look-up's result (the stand-in's GeocodeSearch only answers reverse look-ups).
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
